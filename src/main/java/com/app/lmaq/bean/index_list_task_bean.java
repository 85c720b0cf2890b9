/*
 * Response holder with state, msg and a list of tasks. Each task has id, num, name and ctime,
 * status as an int, and status_name as a String.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class index_list_task_bean extends Entity {
    public class index_list_task{
        public String id;
        public String num;
        public String name;
        public int status;
        public String status_name;
        public String ctime;
    }
    public List<index_list_task> data;
    public String msg;
    public int state;
}
