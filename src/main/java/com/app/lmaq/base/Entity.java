/*
 * Abstract Serializable base that adds an int id and an int type to every bean subclass.
 */
package com.app.lmaq.base;

import java.io.Serializable;

public abstract class Entity implements Serializable {

    public int id;

    public int type;

}
