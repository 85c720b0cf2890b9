/*
 * Response holder whose data describes a user: id, username, mobile, credit_value_total, and the
 * String flags is_entrance and is_read_msg.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class a1_regin_bean extends Entity {
    public class a1_regin_bean_data{
        public String id;
        public String username;
        public String mobile;
        public String credit_value_total;
        public String is_entrance;
        public String is_read_msg;
    }
    public a1_regin_bean_data data;
    public int icon;
    public String msg;
    public int code;
}
