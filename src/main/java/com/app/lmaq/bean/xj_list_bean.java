/*
 * Response holder with state, msg and a list of rows close to index_list_bean's rows. These rows
 * add longitude and latitude but lack its ctime, name, num, status, status_name and level_name
 * fields.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class xj_list_bean extends Entity {
    public class xj_list{
        /**
         * id is an int here, while index_list_bean's rows hold id as a String.
         */
        public int id;

        public String flow_id;
        public String xj_num;
        public String create_time;
        public int xj_level;
        public String audit_member_name;

        public String execution_member_name;

        public String xj_status_name;
        public String xj_level_name;

        public String xj_time;

        public String xj_name;
        public String xj_status;
        public String zcsx_two_name;
       public String  zcsx_three_name;
        public String zcsx_one_name;
        public String remark;
        public String longitude;
        public String latitude;
        public String list_status;
    }
    public List<xj_list> data;
    public String msg;
    public int state;
}
