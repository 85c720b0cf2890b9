/*
 * Reads one value from the app's private preferences file named by Constant.SP_Name, picking the
 * getter from the runtime type of the default.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.Constant;

/**
 * SharedPreferences 读取，按默认值的类型取值
 */
public class SPUtils {

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP_Name, Context.MODE_PRIVATE);
        // The default fixes the type read: 5 reads an int, 5L a long; a null default or one of
        // another type returns null without reading. A stored value of a different type than the
        // default makes the getter throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }
}
