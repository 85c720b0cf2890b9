/*
 * Supplies the a_home_list1 row layout for newlist entries and sizes thumbnails once, in the
 * constructor, from the screen width.
 */
package com.app.lmaq.adapter;

import android.content.Context;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.newlist_bean;
import com.common.AppUtils;
import com.utils.ScreenUtils;

public class newlist_Adapter extends ListBaseAdapter<newlist_bean.newlist> {
    Context context;
    int pic_view_width = 0;
    int pic_view_hight = 0;

    public newlist_Adapter(Context context) {
        super(context);
        this.context = context;
        // Three columns fit across the screen less a 20 dp margin. On a 1080 px screen where
        // dip2px returns 60, the width is (1080 - 60) / 3 = 340.
        pic_view_width = (ScreenUtils.getScreenWidth(context) - AppUtils.dip2px(context, 20.0F)) / 3;
        // Dividing by 4 before multiplying truncates first, giving 340 / 4 * 3 = 85 * 3 = 255. A
        // width of 341 also yields 255.
        pic_view_hight = pic_view_width / 4 * 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_home_list1;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
    }
}
