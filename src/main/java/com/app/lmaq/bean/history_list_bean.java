/*
 * Response holder with state, msg and a list of entries. Each entry has id, ctime, title, desc,
 * headimage, a list of image Strings and image_desc.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class history_list_bean extends Entity {
    public class history{
        public String id;
        public String ctime;
        public String title;
        public String desc;
        public String headimage;
        public List<String> images;
        public String image_desc;
    }
    public List<history> data;
    public String msg;
    public int state;
}
