/*
 * Response holder whose data is a list of entries. Each entry has productId, productName, pmid,
 * startTime and endTime, plus a nested serviceElement list whose items give serviceImg,
 * serviceCode and serviceName.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

import java.util.List;

public class a1_myright_list_bean extends Entity {
    public class a1_myright_list_bean_data{
        public String endTime;
        public String startTime;
        public String productId;
        public String productName;
        public String pmid;
        public class serviceElement_data{
            public String serviceImg;
            public String serviceCode;
            public String serviceName;
        }
        public List<serviceElement_data> serviceElement;
    }
    public int icon;
    public List<a1_myright_list_bean_data> data;
    public int code;
    public String msg;
}
