/*
 * Binds unit-test records to expandable rows whose action area is chosen by the item's is_new
 * code. Each bind first hides the update notice, the top view and three action sections, then
 * shows at most one section. It attaches click listeners that read a URL from the view tag and
 * open Activity_dwebview_main with it under H5_url in a DATA bundle. A switch icon expands and
 * collapses two detail panels. The name, correct rates, parent comparison and weak point fill the
 * text views at the end.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.a1_unittest_list_bean;
import com.app.lmaq.view1.Activity_dwebview_main;
import com.utils.T;

public class a1_unittest_Adapter extends ListBaseAdapter<a1_unittest_list_bean.a1_unittest_list_bean_data> {

    /** view 的宽度 */
    int pic_view_width = 0;
    /** view 的高度 */
    int pic_view_hight = 0;

    Context context;

    public a1_unittest_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a1_common_lecturehall_main2;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {

        // The position must be within mDataList's bounds.
        a1_unittest_list_bean.a1_unittest_list_bean_data item = mDataList.get(position);

        TextView txt_name3 = holder.getView(R.id.txt_name3);
        TextView txt_name4 = holder.getView(R.id.txt_name4);
        TextView txt_name = holder.getView(R.id.txt_name);
        TextView txt_correct_rate = holder.getView(R.id.txt_correct_rate);
        TextView txt_correct_rate_ = holder.getView(R.id.txt_correct_rate_);
        TextView txt_beyond_parents = holder.getView(R.id.txt_beyond_parents);
        TextView txt_weak_point = holder.getView(R.id.txt_weak_point);
        TextView txt_weak_point2 = holder.getView(R.id.txt_weak_point2);
        TextView txt_challenge_again = holder.getView(R.id.txt_challenge_again);
        TextView txt_jump_url = holder.getView(R.id.txt_jump_url);
        TextView txt_timu_new = holder.getView(R.id.txt_timu_new);
        ImageView img_switch1 = holder.getView(R.id.img_switch1);
        LinearLayout showview1 = holder.getView(R.id.showview1);
        RelativeLayout showview2 = holder.getView(R.id.showview2);
        View topView = holder.getView(R.id.topView);

        // Every bind starts from a hidden state because holders are recycled. Without this reset,
        // a row could keep the notice or a section that was shown for a previous item's is_new.
        txt_timu_new.setVisibility(View.GONE);
        topView.setVisibility(View.GONE);
        LinearLayout ll_view2 = holder.getView(R.id.ll_view2);
        LinearLayout ll_view3 = holder.getView(R.id.ll_view3);
        LinearLayout ll_view4 = holder.getView(R.id.ll_view4);
        ll_view2.setVisibility(View.GONE);
        ll_view3.setVisibility(View.GONE);
        ll_view4.setVisibility(View.GONE);

        // is_new must be non-null. Codes 1, 2 and 5 show ll_view2 with its two buttons, 3 shows
        // ll_view3, and 4 shows ll_view4. Any other value leaves all three sections hidden.
        if (item.is_new.equals("1")){

            ll_view2.setVisibility(View.VISIBLE);
            txt_timu_new.setText(context.getResources().getString(R.string.txt_timuyougengxin));
            txt_challenge_again.setText(context.getResources().getString(R.string.txt_zaicitiaozhan));
            txt_timu_new.setVisibility(View.VISIBLE);
            topView.setVisibility(View.VISIBLE);

            // jump_url must be non-null here. An empty value picks txt_zaicitiaozhan_again and
            // anything else picks txt_zaicitiaozhan, replacing the text set a few lines above.
            if(item.jump_url.equals("")){
                txt_challenge_again.setText(context.getResources().getString(R.string.txt_zaicitiaozhan_again));
            }else{
                txt_challenge_again.setText(context.getResources().getString(R.string.txt_zaicitiaozhan));
            }

            txt_jump_url.setTag(R.id.cb_item_tag, "");
            // The link travels on the view tag under cb_item_tag, and the listener reads it back
            // when tapped.
            txt_jump_url.setTag(R.id.cb_item_tag, item.jump_url);
            txt_jump_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Prefixing "" turns the tag into a String, so a null tag becomes "null" and
                    // launches the page. Only an empty URL shows the txt_test_alt2 toast instead
                    // of opening the web view.
                    String url=""+v.getTag(R.id.cb_item_tag);
                    if (!url.equals("")) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent();
                        bundle.putString("H5_url", "" + v.getTag(R.id.cb_item_tag));
                        intent.putExtra("DATA", bundle);
                        intent.setClass(context, Activity_dwebview_main.class);
                        context.startActivity(intent);
                    }else{
                        T.show(context,""+context.getResources().getString(R.string.txt_test_alt2), Toast.LENGTH_LONG);
                    }
                }
            });

            txt_challenge_again.setTag(R.id.cb_item_tag, "");
            // For code 1 the challenge button opens challenge_again. Unlike the jump_url listener,
            // this one launches even when the URL is empty.
            txt_challenge_again.setTag(R.id.cb_item_tag, item.challenge_again);
            txt_challenge_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    bundle.putString("H5_url",""+v.getTag(R.id.cb_item_tag));
                    intent.putExtra("DATA", bundle);
                    intent.setClass(context, Activity_dwebview_main.class);
                    context.startActivity(intent);
                }
            });

        }else if ((item.is_new.equals("2"))){

            ll_view2.setVisibility(View.VISIBLE);
            txt_timu_new.setText(context.getResources().getString(R.string.txt_timuyougengxin_content));
            txt_challenge_again.setText(context.getResources().getString(R.string.txt_dianjiquxuex_bt));
            txt_timu_new.setVisibility(View.VISIBLE);
            topView.setVisibility(View.VISIBLE);

            // The jump_url link works as in code 1: an empty value shows the toast, and anything
            // else opens the web view.
            txt_jump_url.setTag(R.id.cb_item_tag, "");
            txt_jump_url.setTag(R.id.cb_item_tag, item.jump_url);
            txt_jump_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String url=""+v.getTag(R.id.cb_item_tag);
                    if (!url.equals("")) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent();
                        bundle.putString("H5_url", "" + v.getTag(R.id.cb_item_tag));
                        intent.putExtra("DATA", bundle);
                        intent.setClass(context, Activity_dwebview_main.class);
                        context.startActivity(intent);
                    }else{
                        T.show(context,""+context.getResources().getString(R.string.txt_test_alt2), Toast.LENGTH_LONG);
                    }
                }
            });

            txt_challenge_again.setTag(R.id.cb_item_tag, "");
            txt_challenge_again.setTag(R.id.cb_item_tag, item.unit_url);
            txt_challenge_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    bundle.putString("H5_url",""+v.getTag(R.id.cb_item_tag));
                    intent.putExtra("DATA", bundle);
                    intent.setClass(context, Activity_dwebview_main.class);
                    context.startActivity(intent);
                }
            });

        }else if (item.is_new.equals("3")){
            ll_view3.setVisibility(View.VISIBLE);

            ll_view3.setTag(R.id.cb_item_tag, "");
            ll_view3.setTag(R.id.cb_item_tag, item.unit_url);
            ll_view3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    bundle.putString("H5_url",""+v.getTag(R.id.cb_item_tag));
                    intent.putExtra("DATA", bundle);
                    intent.setClass(context, Activity_dwebview_main.class);
                    context.startActivity(intent);
                }
            });

        }else if (item.is_new.equals("4")){
            ll_view4.setVisibility(View.VISIBLE);

            ll_view4.setTag(R.id.cb_item_tag, "");
            ll_view4.setTag(R.id.cb_item_tag, item.challenge_again);
            ll_view4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    bundle.putString("H5_url",""+v.getTag(R.id.cb_item_tag));
                    intent.putExtra("DATA", bundle);
                    intent.setClass(context, Activity_dwebview_main.class);
                    context.startActivity(intent);
                }
            });

        }else if (item.is_new.equals("5")){

            ll_view2.setVisibility(View.VISIBLE);

            txt_challenge_again.setText(context.getResources().getString(R.string.txt_zaicitiaozhan));

            txt_jump_url.setTag(R.id.cb_item_tag, "");
            txt_jump_url.setTag(R.id.cb_item_tag, item.jump_url);
            txt_jump_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String url=""+v.getTag(R.id.cb_item_tag);
                    if (!url.equals("")) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent();
                        bundle.putString("H5_url", "" + v.getTag(R.id.cb_item_tag));
                        intent.putExtra("DATA", bundle);
                        intent.setClass(context, Activity_dwebview_main.class);
                        context.startActivity(intent);
                    }else{
                        T.show(context,""+context.getResources().getString(R.string.txt_test_alt2), Toast.LENGTH_LONG);
                    }
                }
            });

            txt_challenge_again.setTag(R.id.cb_item_tag, "");
            txt_challenge_again.setTag(R.id.cb_item_tag, item.challenge_again);
            txt_challenge_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    bundle.putString("H5_url",""+v.getTag(R.id.cb_item_tag));
                    intent.putExtra("DATA", bundle);
                    intent.setClass(context, Activity_dwebview_main.class);
                    context.startActivity(intent);
                }
            });
        }

        // details start collapsed; the switch icon toggles them
        img_switch1.setImageResource(R.mipmap.ic_take_down);
        // Collapsing on every bind keeps a recycled holder from showing its panels expanded for an
        // earlier item.
        showview1.setVisibility(View.GONE);
        showview2.setVisibility(View.GONE);
        img_switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The state is read from showview1 alone. Both panels and the icon flip together,
                // so they stay in step.
                if (showview1.getVisibility()==View.GONE) {
                    img_switch1.setImageResource(R.mipmap.ic_take_up);
                    showview1.setVisibility(View.VISIBLE);
                    showview2.setVisibility(View.VISIBLE);
                }else{
                    img_switch1.setImageResource(R.mipmap.ic_take_down);
                    showview1.setVisibility(View.GONE);
                    showview2.setVisibility(View.GONE);
                }
            }
        });

        // The same name goes into three views, one in each layout area that shows it.
        txt_name3.setText(item.name);
        txt_name4.setText(item.name);
        txt_name.setText(item.name);
        txt_correct_rate.setText(item.correct_rate);
        // datail must be non-null, or this line throws NullPointerException before the last two
        // fields are set.
        txt_correct_rate_.setText(item.datail.correct_rate);
        txt_beyond_parents.setText(item.datail.beyond_parents);
        txt_weak_point.setText(item.datail.weak_name);

    }

}
