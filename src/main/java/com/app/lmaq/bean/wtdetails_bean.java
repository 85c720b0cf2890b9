/*
 * Response holder with state, msg and one record of id, an int status, wt_dec, latitude,
 * longitude, remark, report_time and a list of image Strings.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class wtdetails_bean extends Entity {
    public class wtdetails{
        public String id;
        public int status;
        public String wt_dec;
        public String latitude;
        public String longitude;
        public String remark;
        public String report_time;
        public List<String> images;
    }
    public wtdetails data;
    public String msg;
    public int state;
}
