/*
 * Binds lecture-hall study records to rows showing a course name, a shortened description, a
 * course count and a study-progress bar, with colours picked from the course name. A tap on the
 * study button passes the item's jump_url through the view tag to Activity_dwebview_main, which
 * receives it under H5_url inside a DATA bundle. Rows whose jump_url is empty get no click
 * handler.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.a1_auditoriumstudy_bean;
import com.app.lmaq.view1.Activity_dwebview_main;
import com.common.AppUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;

public class a1_stuing_Adapter extends ListBaseAdapter<a1_auditoriumstudy_bean.a1_auditoriumstudy_bean_datas.a1_auditoriumstudy_bean_data> {

    /** view 的宽度 */
    int pic_view_width = 0;
    /** view 的高度 */
    int pic_view_hight = 0;

    Context context;

    public a1_stuing_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a1_item_lecturhall_stuing;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {

        a1_auditoriumstudy_bean.a1_auditoriumstudy_bean_datas.a1_auditoriumstudy_bean_data item = mDataList.get(position);

        TextView txt_stuing_name = holder.getView(R.id.txt_stuing_name);
        TextView txt_stuing_desc = holder.getView(R.id.txt_stuing_desc);
        NumberProgressBar stuing_mNumberProgressBar = holder.getView(R.id.stuing_mNumberProgressBar);
        TextView txt_stuing_kecheng = holder.getView(R.id.txt_stuing_kecheng);

        TextView txt_studing_tostu = holder.getView(R.id.txt_studing_tostu);

        ImageView img_stuing_top = holder.getView(R.id.img_stuing_top);
        ImageView img_stuing_bottom = holder.getView(R.id.img_stuing_bottom);

        // AppUtils.getBg must return at least three resource ids for this name. Index 0 is the top
        // image, 1 the course-count background and 2 the bottom image.
        int [] colorArr = AppUtils.getBg(context,item.name);
        img_stuing_top.setImageResource(colorArr[0]);
        txt_stuing_kecheng.setBackgroundResource(colorArr[1]);
        img_stuing_bottom.setImageResource(colorArr[2]);

        txt_stuing_name.setText(item.name);
        // The description passes through AppUtils.getSubStrings with 30 as the limit before
        // display.
        txt_stuing_desc.setText(AppUtils.getSubStrings(item.desc,30));
        txt_stuing_kecheng.setText(item.courses_number);

        // study_scale ends with a percent sign; strip it before parsing
        String sxx=item.study_scale;
        // For "45%", substring(0, 2) gives "45" and the bar shows 45. A value without a trailing
        // percent sign loses its last digit, so "45" becomes 4. An empty string throws
        // StringIndexOutOfBoundsException, and a non-numeric value throws NumberFormatException.
        stuing_mNumberProgressBar.setProgress(Integer.parseInt(sxx.substring(0,sxx.length()-1)));

        // jump_url must be non-null. An empty value removes the click handler, so the row opens nothing.
        if ( !item.jump_url.equals("")){
            // The URL rides on the view tag, so the listener reads the value bound to this view at
            // click time.
            txt_studing_tostu.setTag(R.id.cb_item_tag, item.jump_url);
            txt_studing_tostu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    // Prefixing "" turns the tag Object into a String before it is put under
                    // H5_url.
                    bundle.putString("H5_url",""+v.getTag(R.id.cb_item_tag));
                    intent.putExtra("DATA", bundle);
                    intent.setClass(context, Activity_dwebview_main.class);
                    context.startActivity(intent);
                }
            });
        } else {
            // Clearing matters because a recycled holder may still carry the listener set for an
            // earlier item.
            txt_studing_tostu.setOnClickListener(null);
        }

    }

}
