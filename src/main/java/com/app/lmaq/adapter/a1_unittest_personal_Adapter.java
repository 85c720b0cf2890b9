/*
 * Binds a personal unit-test history row by copying the record's name, correct rate and
 * create_time into three TextViews of a1_item_personal_unittest. It takes the same
 * a1_unittest_list_bean_data records as the lecture-hall adapter but shows only these three fields
 * and has no click handling.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.a1_unittest_list_bean;

public class a1_unittest_personal_Adapter extends ListBaseAdapter<a1_unittest_list_bean.a1_unittest_list_bean_data>  {

    Context context;
    int pic_view_width=0;
    int pic_view_hight=0;
    public a1_unittest_personal_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {


        // Values are set exactly as they come from the bean, with no formatting of the rate or the
        // time.
        final a1_unittest_list_bean.a1_unittest_list_bean_data lecturehall_info =mDataList.get(position);

        TextView txt_name = holder.getView(R.id.txt_name);
        TextView txt_correct_rate= holder.getView(R.id.txt_correct_rate);
        TextView txt_unittest_time= holder.getView(R.id.txt_unittest_time);
        txt_unittest_time.setText(lecturehall_info.create_time);
        txt_name.setText(lecturehall_info.name);
        txt_correct_rate.setText(lecturehall_info.correct_rate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a1_item_personal_unittest;
    }

}
