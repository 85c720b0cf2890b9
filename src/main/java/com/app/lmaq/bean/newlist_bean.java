/*
 * Response holder with state, msg and a list of entries that carry only an int id.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class newlist_bean extends Entity {
    public class newlist{
        public int id;
    }
    public List<newlist> data;
    public String msg;
    public int state;
}
