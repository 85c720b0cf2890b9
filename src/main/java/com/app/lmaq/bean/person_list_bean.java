/*
 * Response holder with state, msg and a list of pserson_item entries. Each entry is an int id plus
 * username, realname, mobile and company_name.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class person_list_bean extends Entity {
    public class pserson_item{
        public int id;
        public String username;
        public String realname;
        public String mobile;
        public String company_name;
    }
    public List<pserson_item> data;
    public String msg;
    public int state;
}
