/*
 * Response holder with state, msg and a list of entries, each with id, title, pic_url and
 * pic_link.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class wheellist_bean extends Entity {
    public class wheellist{
        public String id;
        public String title;
        public String pic_url;
        public String pic_link;
    }
    public List<wheellist> data;
    public String msg;
    public int state;
}
