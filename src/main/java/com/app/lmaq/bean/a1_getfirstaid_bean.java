/*
 * Response holder whose data holds one person's profile and health fields as Strings, plus a
 * firstaid_contacts list. Each contact gives urgent_name, relationship, relationship_name and
 * urgent_mobile.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class a1_getfirstaid_bean extends Entity {
    public class firstaid_contacts_data{
        public String urgent_name;
        public String relationship_name;
        public String relationship;
        public String urgent_mobile;
    }
    /**
     * Both nested classes are non-static inner classes, so each of their instances is tied to an
     * enclosing bean instance.
     */
    public class a1_getfirstaid_bean_data{
        public String id;
        public String member_id;
        public String mobile;
        public String realname;
        public String birthday;
        public String sex;
        public String sex_name;
        public String age;
        public String address;
        public String idcard;
        public String blood_type;
        public String blood_type_name;
        public String height;
        public String weight;
        public String common_drugs;
        public String allergic_drugs;
        public String other;
        public String past_medical_history;
        public String surgical_history;
        /**
         * This field stays null unless it is assigned, so check it before iterating.
         */
        public List<firstaid_contacts_data> firstaid_contacts;

    }
    public a1_getfirstaid_bean_data data;
    public int icon;
    public int code;
    public String msg;
}
