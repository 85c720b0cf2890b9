/*
 * Response holder with state, msg and one task record. The record holds names, number, time, desc,
 * remark, province, city and region names, locations, latitude, longitude, member ids and a list
 * of image Strings.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class taskdetails_bean extends Entity {
    public class taskdetails{
        public String build_location;
        public String member_id;
        public String longitude;
        public String province_name;
        public String region_name;
        public String task_time;
        public String task_name;
        public String desc;
        public String task_num;
        public String flow_id;
        public String zx_member_id;
        public List<String> images;
        public String location;
        public String remark;
        public String latitude;
        public String city_name;
    }
    public taskdetails data;
    public String msg;
    public int state;
}
