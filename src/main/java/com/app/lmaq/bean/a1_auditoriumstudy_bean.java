/*
 * Response holder with code, msg and an icon int. Its data splits course items into three lists,
 * state0 to state2, which all use the same nested item type.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class a1_auditoriumstudy_bean extends Entity {

    public int icon;
    public class a1_auditoriumstudy_bean_datas{
        public List<a1_auditoriumstudy_bean_data> state0;
        public List<a1_auditoriumstudy_bean_data> state1;
        public List<a1_auditoriumstudy_bean_data> state2;
        /**
         * Every item field is a String, so counts, scales and flags such as is_study and is_new
         * must be parsed before use.
         */
        public class a1_auditoriumstudy_bean_data{
            public String id;
            public String name;
            public String desc;
            public String study_scale;
            public String jump_url;
            public String courses_number;
            public String is_study;
            public String study_name;
            public String is_new;
        }
    }

    public a1_auditoriumstudy_bean_datas data;
    public int code;
    public String msg;
}
