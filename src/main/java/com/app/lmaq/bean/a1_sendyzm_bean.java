/*
 * Response holder carrying only an icon int, a code and a msg.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class a1_sendyzm_bean extends Entity {
    public int icon;
    public String msg;
    public int code;
}
