/*
 * Response holder that uses status and desc in place of state and msg. Its data wraps a forecast
 * list whose items hold fengli, fengxiang, date, type, low and high as Strings.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class weather_bean extends Entity {
    public class weather_info_item{
        public String fengli;
        public String fengxiang;
        public String date;
        public String type;
        public String low;
        public String high;
    }
    public class weather_info{
        public List<weather_info_item> forecast;
    }
    public String desc;
    public weather_info data;
    public int status;
}
