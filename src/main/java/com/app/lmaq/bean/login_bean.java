/*
 * Response holder with state, msg and one login_info record. It holds id, mobile, realname,
 * file_url, and the company and group ids, names and image, all as Strings.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class login_bean extends Entity {
    public class login_info{
        public String id;
        public String company_id;
        public String file_url;
        public String mobile;
        public String realname;
        public String company_name;
        public String company_img;
        public String group_name;
        public String group_id;
    }
    public login_info data;
    public String msg;
    public int state;
}
