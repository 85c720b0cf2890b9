/*
 * Response holder whose data is a single String, with msg and state.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class upload_bean extends Entity {
    public String data;
    public String msg;
    public int state;
}
