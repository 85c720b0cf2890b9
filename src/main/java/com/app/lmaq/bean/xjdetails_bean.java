/*
 * Response holder with state, msg and one details record. It holds location names and text,
 * xj_name, xj_num, xj_time, an int status, desc, images, remark, mark, coordinates, zx_member_id
 * and three ques ids.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class xjdetails_bean extends Entity {

    public class details{
        public String id;
        public String province_name;
        public String region_name;
        public String city_name;
        public String build_location;
        public String location;
        public String xj_name;
        public String xj_num;
        public String xj_time;

        public int status;
        public String desc;
        public List<String> images;
        public String remark;
        public String mark;
        /**
         * Both coordinates are Strings and must be parsed before any numeric use.
         */
        public String latitude, longitude;


        public String zx_member_id;

        public String ques_one_id;
        public String ques_two_id;

        public String ques_three_id;
    }
    public details data;
    public String msg;
    public int state;
}
