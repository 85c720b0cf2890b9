/*
 * Response holder with state, msg and a list of entries, each pairing an int id with a name.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class desc_list_bean extends Entity {
    public class desc_list{
        public int id;
        public String name;
    }
    public List<desc_list> data;
    public String msg;
    public int state;
}
