/*
 * Response holder with lotID, msg and a single reading. Its temperature, pressure, humidity, wind,
 * rain and timestamp fields are all Strings, so numeric use needs parsing first.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class sensor_bean extends Entity {
    public class sensor{
        public String temperature;
        public String seaLevelPressure;
        public String windSpeed_level;
        public String rainDailyNew_mm;
        public String deviceID;
        public String humidity;
        public String windDirectionCN;
        public String windSpeed_mph;
        public String tsDateTime;
        public String windDirectionEN;
        public String windDirection;
        public String windGust_level;
        public String imageURL;
        public String dewpoint;
        public String pressure;
        public String rainRate_mm;
        public String ts;
    }
    public String lotID;
    /**
     * state is a String here, unlike the int state used in every other bean in this package.
     */
    public String state;
    public String msg;
    public sensor data;
}
