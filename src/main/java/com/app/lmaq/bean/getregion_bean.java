/*
 * Response holder with state, msg and a list of entries, each an int id and a name.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class getregion_bean extends Entity {

    public class getregion{
        public int id;
        public String name;
    }
    public List<getregion> data;
    public String msg;
    public int state;
}
