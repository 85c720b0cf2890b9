/*
 * Binds a list of unit-test records to rows, writing each record's name, correct rate and creation
 * time into three text views. Nothing is carried from one row to the next except the context
 * passed to the constructor.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.a1_unittest_list_bean;

public class a1_classtest_Adapter extends ListBaseAdapter<a1_unittest_list_bean.a1_unittest_list_bean_data> {

    /** view 的宽度 */
    int pic_view_width = 0;
    /** view 的高度 */
    int pic_view_hight = 0;

    Context context;

    public a1_classtest_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a1_item_personal_unittest;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {

        // The position indexes straight into the base class's mDataList, so it must be within that
        // list's bounds.
        a1_unittest_list_bean.a1_unittest_list_bean_data item = mDataList.get(position);

        TextView txt_name = holder.getView(R.id.txt_name);
        TextView txt_correct_rate = holder.getView(R.id.txt_correct_rate);
        TextView txt_unittest_time = holder.getView(R.id.txt_unittest_time);

        // The three strings go into the views exactly as stored; nothing is formatted or checked
        // here.
        txt_unittest_time.setText(item.create_time);
        txt_name.setText(item.name);
        txt_correct_rate.setText(item.correct_rate);
    }

}
