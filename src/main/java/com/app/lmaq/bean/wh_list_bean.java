/*
 * Response holder with state, msg and a list of task rows. Each row carries ids, names, times,
 * member names, three zcsx names, a remark, and longitude and latitude as Strings.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class wh_list_bean extends Entity {
    public class wh_list{
        public String task_id;
        public String task_num;
        public String task_name;
        public String task_time;
        public String create_time;
        /**
         * task_level and task_status are ints, while their name fields are Strings.
         */
        public int task_level;
        public String task_level_name;
        public String audit_member_name;
        public int task_status;
        public String execution_member_name;
        public String zcsx_two_name;
        public String zcsx_three_name;
        public String zcsx_one_name;
        public String remark;
        public String longitude;
        public String latitude;
    }
    public List<wh_list> data;
    public String msg;
    public int state;
}
