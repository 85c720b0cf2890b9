/*
 * Minimal response holder with only a msg and an int state.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class normal extends Entity {
    public String msg;
    public int state;
}
