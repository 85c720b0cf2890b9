/*
 * Response holder with state, msg and a list of rows. Each row holds xj_ prefixed fields, generic
 * name, num and status fields, audit and execution member names, flow_id, level_name, list_status,
 * three zcsx names and a remark.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class index_list_bean extends Entity {
    public class index_list{
        public String id;
        public String ctime;
        public String xj_num;
        public String xj_name;
        public String xj_status;
        public String xj_time;
        public String xj_status_name;
        public String create_time;
        /**
         * xj_level is the only int in the row, while its matching xj_level_name is a String.
         */
        public int xj_level;
        public String xj_level_name;
        public String name;
        public String audit_member_name;
        public String execution_member_name;
        public String status_name;
        public String num;
        public String status;
        public String flow_id;
        public String level_name;
        public String list_status;
        public String zcsx_one_name;
        public String zcsx_two_name;
        public String zcsx_three_name;
        public String remark;
    }
    public List<index_list> data;
    public String msg;
    public int state;
}
