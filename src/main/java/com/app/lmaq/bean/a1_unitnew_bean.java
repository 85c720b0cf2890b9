/*
 * Response holder whose data has a single is_new, held as an int rather than the String used in
 * the other beans.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class a1_unitnew_bean extends Entity {
    public class a1_unitnew_bean_data{
        public int is_new;
    }
    public a1_unitnew_bean_data data;
    public int icon;
    public int code;
    public String msg;
}
