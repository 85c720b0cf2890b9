/*
 * Response holder with code, msg, icon and a data object giving a pmid and a url as Strings.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class a1_userrights_bean extends Entity {
    public class a1_userrights_bean_data{
        public String pmid;
        public String url;
    }
    public a1_userrights_bean_data data;
    public int icon;
    public String msg;
    public int code;
}
