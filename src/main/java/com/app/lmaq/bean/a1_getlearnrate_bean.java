/*
 * Response holder with code, msg, an icon int and a data object giving id, unit_name and jump_url
 * as Strings.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class a1_getlearnrate_bean extends Entity {
    public class a1_getlearnrate_bean_data{
        public String id;
        public String unit_name;
        public String jump_url;
    }
    public a1_getlearnrate_bean_data data;

    public int icon;
    public int code;
    public String msg;
}
