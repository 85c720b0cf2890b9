/*
 * Response holder with code, msg, icon and a data object of three counts, unitcount, zsdcount and
 * classcount, held as Strings.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class a1_personal_bean extends Entity {
    public class a1_personal_bean_data{
        public String unitcount;
        public String zsdcount;
        public String classcount;
    }
    public a1_personal_bean_data data;
    public int icon;
    public String msg;
    public int code;
}
