/*
 * Response holder with state, msg and one user record of id, company_id, file_url, mobile and
 * realname. These are the same leading fields as login_bean's login_info.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class forget_bean extends Entity {
    public class forget_info{
        public String id;
        public String company_id;
        public String file_url;
        public String mobile;
        public String realname;



    }

    public forget_info data;
    public String msg;
    public int state;
}
