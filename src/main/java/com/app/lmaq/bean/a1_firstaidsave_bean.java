/*
 * Response holder with code, msg, an icon int and a data object that carries only a String id.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class a1_firstaidsave_bean extends Entity {
    public class a1_firstaidsave_bean_data{
        public String id;
    }
    public a1_firstaidsave_bean_data data;
    public int icon;
    public int code;
    public String msg;
}
