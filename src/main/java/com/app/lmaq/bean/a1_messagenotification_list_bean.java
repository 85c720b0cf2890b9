/*
 * Response holder whose data is a list of notification entries. Each entry carries id, title,
 * content, create_time and read_time, the String flags is_jump and is_read, and a jump_url.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class a1_messagenotification_list_bean extends Entity {
    public class a1_messagenotification_list_bean_data{
        public String id;
        public String title;
        public String content;
        public String is_jump;
        public String jump_url;
        public String create_time;
        public String read_time;
        public String is_read;
    }
    public List<a1_messagenotification_list_bean_data> data;
    public int icon;
    public int code;
    public String msg;
}
