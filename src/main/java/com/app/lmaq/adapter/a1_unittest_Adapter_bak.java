/*
 * Binds each unit-test result row: its name and correct rates, a weak point, a "new" marker, a
 * collapsible detail area and two action links. The records' challenge_again and jump_url values
 * decide what the two links do. Each bind first puts the row into a default state (collapsed
 * panels, down arrow, empty URL tags) and then applies the record, because a holder may still show
 * an earlier row. A click on an action link either passes a string resource to T.show or starts
 * Activity_dwebview_main with the address stored as "H5_url" in a Bundle under the "DATA" extra.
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

public class a1_unittest_Adapter_bak extends ListBaseAdapter<a1_unittest_list_bean.a1_unittest_list_bean_data>  {

    Context context;
    int pic_view_width=0;
    int pic_view_hight=0;
    /**
     * The context is kept for resource lookups, the T.show calls and starting activities from the
     * click listeners.
     */
    public a1_unittest_Adapter_bak(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {


        // The datail fields are read below without a check, so each record needs a non-null datail
        // object.
        final a1_unittest_list_bean.a1_unittest_list_bean_data lecturehall_info =mDataList.get(position);

        TextView txt_name = holder.getView(R.id.txt_name);
        TextView txt_correct_rate= holder.getView(R.id.txt_correct_rate);
        TextView txt_correct_rate_= holder.getView(R.id.txt_correct_rate_);
        TextView txt_beyond_parents= holder.getView(R.id.txt_beyond_parents);
        TextView txt_weak_point= holder.getView(R.id.txt_weak_point);
        TextView txt_weak_point2= holder.getView(R.id.txt_weak_point2);
        TextView txt_challenge_again= holder.getView(R.id.txt_challenge_again);
        TextView txt_jump_url= holder.getView(R.id.txt_jump_url);
        TextView txt_timu_new= holder.getView(R.id.txt_timu_new);
        ImageView img_switch1=holder.getView(R.id.img_switch1);
        LinearLayout showview1=holder.getView(R.id.showview1);
        RelativeLayout showview2=holder.getView(R.id.showview2);
        // Every bind starts collapsed with the down arrow, so a recycled holder that was expanded
        // for another row doesn't open this one. The toggle below keys off showview1 alone and
        // keeps showview2 in step with it.
        img_switch1.setImageResource(R.mipmap.ic_take_down);
        showview1.setVisibility(View.GONE);
        showview2.setVisibility(View.GONE);

        final View topview=holder.getView(R.id.topView);

        txt_name.setText(lecturehall_info.name);
        txt_correct_rate.setText(lecturehall_info.correct_rate);
        txt_correct_rate_.setText(lecturehall_info.datail.correct_rate);
        txt_beyond_parents.setText(lecturehall_info.datail.beyond_parents);

        // Toggle the detail panels
        img_switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(showview1.getVisibility()== View.GONE) {
                    img_switch1.setImageResource(R.mipmap.ic_take_up);
                    showview1.setVisibility(View.VISIBLE);
                    showview2.setVisibility(View.VISIBLE);
                }else {
                    img_switch1.setImageResource(R.mipmap.ic_take_down);
                    showview1.setVisibility(View.GONE);
                    showview2.setVisibility(View.GONE);
                }

            }
        });
        // Only the exact string "1" marks the record as new and shows both the top view and the
        // new label; "0", "" or any other value hides them.
        if(lecturehall_info.is_new.equals("1")){
            topview.setVisibility(View.VISIBLE);
            txt_timu_new.setVisibility(View.VISIBLE);
        }else{
            topview.setVisibility(View.GONE);
            txt_timu_new.setVisibility(View.GONE);
        }
        txt_weak_point.setText(lecturehall_info.datail.weak_name);
        // The tag is cleared before the branch below, so a holder reused from a row that had a URL
        // doesn't keep that URL when this record is "1" or "2".
        txt_challenge_again.setTag(R.id.cb_item_tag,"");

        // "1" and "2" pass different message resources to T.show; neither of them opens a page.
        if (lecturehall_info.challenge_again.equals("1")){
            txt_challenge_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    T.show(context, context.getResources().getString(R.string.txt_test_alt)+"", Toast.LENGTH_LONG);
                }
            });

        }else if (lecturehall_info.challenge_again.equals("2")){
            txt_challenge_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    T.show(context, context.getResources().getString(R.string.txt_test_update_alt)+"", Toast.LENGTH_LONG);
                }
            });
        }else{
            // Any other value is the URL to open
            txt_challenge_again.setTag(R.id.cb_item_tag,lecturehall_info.challenge_again);
            txt_challenge_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The address is read from the clicked view's tag at click time, and appending
                    // "" turns the Object tag into a String. An empty challenge_again leaves the
                    // tag as "", so the click does nothing.
                    if (!(view.getTag(R.id.cb_item_tag) +"").equals("")) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent();
                        bundle.putString("H5_url", view.getTag(R.id.cb_item_tag) + "");
                        intent.putExtra("DATA", bundle);
                        intent.setClass(context, Activity_dwebview_main.class);
                        context.startActivity(intent);
                    }

                }
            });
        }

        // Same reset as for the challenge link, done before jump_url decides whether a URL tag is
        // set.
        txt_jump_url.setTag(R.id.cb_item_tag,"");
        // A non-empty jump_url makes the jump link open that address in Activity_dwebview_main. It
        // also sets txt_zaicitiaozhan as the label of the challenge link, not of the jump link.
        if(!lecturehall_info.jump_url.isEmpty()){
            txt_challenge_again.setText(context.getResources().getString(R.string.txt_zaicitiaozhan)+"");
            txt_jump_url.setTag(R.id.cb_item_tag,lecturehall_info.jump_url);
            txt_jump_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!(view.getTag(R.id.cb_item_tag) +"").equals("")) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent();
                        bundle.putString("H5_url", view.getTag(R.id.cb_item_tag) + "");
                        intent.putExtra("DATA", bundle);
                        intent.setClass(context, Activity_dwebview_main.class);
                        context.startActivity(intent);
                    }

                }
            });
        }else{
            // With no jump_url the challenge link gets the txt_zaicitiaozhan_again label, and the
            // jump link only passes txt_test_alt2 to T.show. Its tag stays the empty string set
            // above.
            txt_challenge_again.setText(context.getResources().getString(R.string.txt_zaicitiaozhan_again)+"");
            txt_jump_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    T.show(context, context.getResources().getString(R.string.txt_test_alt2)+"", Toast.LENGTH_LONG);
                }
            });
        }
    }

    /**
     * Each row uses a1_common_lecturehall_main2, the layout whose ids onBindItemHolder looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.a1_common_lecturehall_main2;
    }

}
