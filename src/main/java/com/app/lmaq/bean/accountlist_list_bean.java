/*
 * Response holder that uses state rather than code, with msg and a list of accounts. Each account
 * gives id, mobile, company_name and group_name.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class accountlist_list_bean extends Entity {
    public class accountlist{
        public String id;
        public String mobile;
        public String company_name;
        public String group_name;
    }
    public List<accountlist> data;
    public String msg;
    public int state;
}
