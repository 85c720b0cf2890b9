/*
 * Response holder whose data is a list of test entries. Each entry holds ids, name, times,
 * correct_rate, jump and retry fields, and a nested datail object with correct_rate, weak_point,
 * weak_name and beyond_parents.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class a1_unittest_list_bean extends Entity {
    public class a1_unittest_list_bean_data{
        public String unit_url;
        public String id;
        public String create_time;
        public String name;
        public String correct_rate;
        public String jump_url;
        public String challenge_again;
        public String is_new;
        public String is_newnamwe;
        public class a1_unittest_list_bean_data_detail{
            public String correct_rate;
            public String weak_point;
            public String weak_name;
            public String beyond_parents;
        }
        /**
         * The field is spelled datail, so any mapping by field name must use that exact spelling.
         */
        public a1_unittest_list_bean_data_detail datail;
    }
    public List<a1_unittest_list_bean_data> data;
    public int icon;
    public int code;
    public String msg;
}
