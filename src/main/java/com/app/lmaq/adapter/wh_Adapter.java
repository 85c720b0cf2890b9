/*
 * Fills an item_work_wh row from each wh_list entry. It binds the deadline, remark, title,
 * creation time and number as labelled text. It maps task_level to a coloured level badge and
 * task_status to one of four status strings. Member and asset-type views show their label alone
 * when the value is null, or the label followed by the value.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.wh_list_bean;

/**
 * Labels and colours are read from the stored context's resources on each bind.
 */
public class wh_Adapter extends ListBaseAdapter<wh_list_bean.wh_list> {
    Context context;
    int pic_view_width = 0;
    int pic_view_hight = 0;

    public wh_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_work_wh;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // position must be a valid index into the inherited mDataList.
        final wh_list_bean.wh_list itemData = mDataList.get(position);

        ((TextView) holder.getView(R.id.txt_ctime)).setText(context.getResources().getString(R.string.txt_list_jiezhi) + " " + itemData.task_time);
        ((TextView) holder.getView(R.id.txt_remark)).setText(itemData.remark);


        // Badge text and background are set together in each case, so a level's colour and label
        // stay paired.
        TextView txt_lev1 = holder.getView(R.id.txt_lev1);
        // 0 gives green with txt_level_3, 1 yellow with txt_level_2, and 2 red with txt_level_1.
        // Other values change neither the background nor the text of the view.
        switch (itemData.task_level) {
            case 0:
                txt_lev1.setBackgroundColor(context.getResources().getColor(R.color.color_green_main));
                txt_lev1.setText(context.getResources().getString(R.string.txt_level_3));
                break;
            case 1:
                txt_lev1.setBackgroundColor(context.getResources().getColor(R.color.color_yellow));
                txt_lev1.setText(context.getResources().getString(R.string.txt_level_2));
                break;
            case 2:
                txt_lev1.setBackgroundColor(context.getResources().getColor(R.color.color_red));
                txt_lev1.setText(context.getResources().getString(R.string.txt_level_1));
                break;
            default:
                break;
        }

        ((TextView) holder.getView(R.id.txt_title)).setText(itemData.task_name);
        ((TextView) holder.getView(R.id.txt_create_time)).setText(context.getResources().getString(R.string.txt_list_chuangjian) + " " + itemData.create_time);


        TextView txt_stuts = holder.getView(R.id.txt_stuts);

        // task_status 1 to 4 select txt_tasklist_stuts1 to stuts4 by the same number. Any other
        // value sets no status text.
        switch (itemData.task_status) {
            case 1:
                txt_stuts.setText(context.getResources().getString(R.string.txt_tasklist_stuts1));
                break;
            case 2:
                txt_stuts.setText(context.getResources().getString(R.string.txt_tasklist_stuts2));
                break;
            case 3:
                txt_stuts.setText(context.getResources().getString(R.string.txt_tasklist_stuts3));
                break;
            case 4:
                txt_stuts.setText(context.getResources().getString(R.string.txt_tasklist_stuts4));
                break;

            default:

                break;
        }



        ((TextView) holder.getView(R.id.txt_NO)).setText(context.getResources().getString(R.string.txt_task_no) + " " + itemData.task_num);

            // A null execution_member_name shows only the txt_task_person1 label. Otherwise the
            // name follows after a space.
            TextView person2 = holder.getView(R.id.txt_person2);
            if (itemData.execution_member_name == null) {
                person2.setText(context.getResources().getString(R.string.txt_task_person1));
            } else {
                person2.setText(context.getResources().getString(R.string.txt_task_person1) + " " + itemData.execution_member_name);
            }


        // Same rule as the executor view, using audit_member_name and txt_task_person2.
        TextView person3 = holder.getView(R.id.txt_person3);
            if (itemData.audit_member_name == null) {
                person3.setText(context.getResources().getString(R.string.txt_task_person2));
            } else {
                person3.setText(context.getResources().getString(R.string.txt_task_person2) + " " + itemData.audit_member_name);
            }


        // Only zcsx_three_name is tested. With names "a", "b" and "c", the view reads the label, a
        // space and "a-b-c".
        TextView txt_type = holder.getView(R.id.txt_type);
            if (itemData.zcsx_three_name == null) {
                txt_type.setText(context.getResources().getString(R.string.txt_list_zichanleixing));
            } else {
                txt_type.setText(context.getResources().getString(R.string.txt_list_zichanleixing) + " " + itemData.zcsx_one_name+"-"+itemData.zcsx_two_name+"-"+itemData.zcsx_three_name);
            }


    }
}
