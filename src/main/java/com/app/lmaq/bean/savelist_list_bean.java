/*
 * Response holder with state, msg and a list of entries. Each has id, source_id, title,
 * decribtion, desc, image_desc, ctime, create_time, source_num and a list of images.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class savelist_list_bean extends Entity {
    public class save{
        public String id;
        public String source_id;
        public String title;
        public String decribtion;
        public String image_desc;
        public String desc;
        public String ctime;
        public String create_time;
        public String source_num;
        public List<String> images;
        /**
         * file_url is a list of Strings here, unlike the single String file_url in login_bean.
         */
        public List<String> file_url;
    }
    public List<save> data;
    public String msg;
    public int state;
}
