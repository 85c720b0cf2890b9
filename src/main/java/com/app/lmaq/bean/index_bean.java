/*
 * Response holder with state, msg and a data object of six String counts. Three are w_ prefixed
 * and three are y_ prefixed, each set ending in gh, wt and xj.
 */
package com.app.lmaq.bean;

import com.app.lmaq.base.Entity;

public class index_bean extends Entity {
    public class index_Data{
        public String w_gh_count;
        public String w_wt_count;
        public String w_xj_count;
        public String y_gh_count;
        public String y_wt_count;
        public String y_xj_count;
    }

    public index_Data data;
    public String msg;
    public int state;
}
