/*
 * Response holder with state, msg and a list of entries, each with id, create_time, ly_name and
 * content.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class lylist_list_bean extends Entity {
    public class lylist{
        public String id;
        public String create_time;
        public String ly_name;
        public String content;
    }
    public List<lylist> data;
    public String msg;
    public int state;
}
