/*
 * Carries an event payload whose meaning is chosen by messageType. Each constructor fills one
 * group of fields, either coordinates, two strings with an optional int, or three code-and-name
 * pairs for province, city and region, and leaves the rest at 0 or null. There are no setters, so
 * a receiver reads only the getters that match the type it checks.
 */
package com.app.lmaq;

public class MessageEvent {

    /**
     * Stays 0 when the single-String constructor is used, so such events cannot be told apart by
     * type.
     */
    private int messageType = 0;//用在判断是哪个消息类型
    private int p_int = 0;

    private String message = null;

    /**
     * Package-private and without getters for changing them, so they are set only by the
     * coordinate constructor; otherwise both read 0.0.
     */
    double lat;
    double lng;
    private String data1 = null;
    private String data2 = null;

    //地区数据
    private String province = null;
    private String province_str = null;
    private String city = null;
    private String city_str = null;
    private String region = null;
    private String region_str = null;


    public MessageEvent(int messageType) {
        this.messageType = messageType;
    }

    public MessageEvent(int messageType, double lat, double lng) {
        this.messageType = messageType;
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Like the two-string constructor, but also sets p_int, which otherwise stays 0.
     */
    public MessageEvent(int messageType, String s1, String s2, int p) {
        this.messageType = messageType;
        this.data1 = s1;
        this.data2 = s2;
        this.p_int = p;
    }

    public MessageEvent(int messageType, String s1, String s2) {
        this.messageType = messageType;
        this.data1 = s1;
        this.data2 = s2;
    }

    /**
     * Each location level comes as a pair of strings, filled in the order province, city, region;
     * data1, data2 and the coordinates stay unset.
     */
    public MessageEvent(int messageType, String province, String province_str, String city, String city_str, String region, String region_str) {
        this.messageType = messageType;
        this.province = province;
        this.province_str = province_str;
        this.city = city;
        this.city_str = city_str;
        this.region = region;
        this.region_str = region_str;
    }

    /**
     * Sets only the text; nothing shown here has a getter for message.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getP_int() {
        return p_int;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_str() {
        return province_str;
    }

    public String getCity() {
        return city;
    }

    public String getCity_str() {
        return city_str;
    }

    public String getRegion() {
        return region;
    }

    public String getRegion_str() {
        return region_str;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getData1() {
        return data1;
    }

    public String getData2() {
        return data2;
    }
}
