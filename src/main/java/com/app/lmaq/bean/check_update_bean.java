/*
 * Holds a name, a url, an int version and a String meg, with no status field.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class check_update_bean extends Entity {
    public String name;
    public String url;
    public int version;
    public String meg;
}
