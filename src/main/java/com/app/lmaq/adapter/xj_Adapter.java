/*
 * Fills an item_work_xj row from each xj_list entry. The level badge takes its text from
 * xj_level_name and its colour from xj_level. The status text is chosen from list_status, which is
 * parsed as an integer, and xj_status. The deadline, remark, number, creation time, members and
 * asset type are bound as a label followed by the value, and the member and type views drop the
 * value when it is null.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.xj_list_bean;
import com.orhanobut.logger.Logger;

/**
 * Context is kept for resource strings and colours looked up on each bind.
 */
public class xj_Adapter extends ListBaseAdapter<xj_list_bean.xj_list> {
    Context context;
    int pic_view_width = 0;
    int pic_view_hight = 0;

    public xj_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_work_xj;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // position must be a valid index into the inherited mDataList.
        final xj_list_bean.xj_list itemData = mDataList.get(position);

        ((TextView) holder.getView(R.id.txt_title)).setText(itemData.xj_name);

        ((TextView) holder.getView(R.id.txt_ctime)).setText(context.getResources().getString(R.string.txt_list_jiezhi) + " " + itemData.xj_time);

        ((TextView) holder.getView(R.id.txt_info)).setText(context.getResources().getString(R.string.txt_task_remark) + " " + itemData.remark);


        TextView txt_lev1 = holder.getView(R.id.txt_lev1);

        // Badge text comes straight from xj_level_name. Only the background depends on the numeric
        // xj_level.
        txt_lev1.setText(itemData.xj_level_name);
        // 0 gives green, 1 yellow and 2 red. Other values leave the view's background as it was.
        switch (itemData.xj_level) {
            case 0:
                txt_lev1.setBackgroundColor(context.getResources().getColor(R.color.color_green_main));
                break;
            case 1:
                txt_lev1.setBackgroundColor(context.getResources().getColor(R.color.color_yellow));
                break;
            case 2:
                txt_lev1.setBackgroundColor(context.getResources().getColor(R.color.color_red));
                break;
            default:
                break;
        }
        // Logs the three status fields on every bind through the Logger library.
        Logger.i("item.list_status " + itemData.list_status);
        Logger.i("item.xj_status " + itemData.xj_status);
        Logger.i("item.xj_status_name " + itemData.xj_status_name);

        TextView txt_stuts = holder.getView(R.id.txt_stuts);
        // Empty unless a case below sets it, so a reused row shows no earlier row's status.
        // list_status is a string. A null or non-numeric value makes parseInt throw. The catch
        // prints the exception, the status text stays empty, and binding goes on with the
        // number and member views.
        txt_stuts.setText("");
        try {
            int status2 = Integer.parseInt(itemData.list_status);
            // Case 1 shows the fixed stuts1 string. Cases 2 to 4 show xj_status_name only when
            // xj_status is "0". With list_status "3" and xj_status "1", the view keeps the empty
            // text set above.
            switch (status2) {

                case 1:

                    txt_stuts.setText(context.getString(R.string.txt_tasklist_stuts1));


                    break;
                case 2:
                    // A null xj_status throws here, and the catch below handles that too, so the
                    // status text stays empty.
                    if (itemData.xj_status.equals("0")) {
                        txt_stuts.setText(itemData.xj_status_name);
                    }


                    break;
                case 3:
                    if (itemData.xj_status.equals("0")) {
                        txt_stuts.setText(itemData.xj_status_name);
                    }

                    break;
                case 4:
                    if (itemData.xj_status.equals("0")) {
                        txt_stuts.setText(itemData.xj_status_name);
                    }
                    break;

                default:
                    break;
            }

        } catch (Exception e) {
            // Handling the failure keeps one malformed item from stopping the bind of the views
            // below.
            e.printStackTrace();
        }



        ((TextView) holder.getView(R.id.txt_NO)).setText(context.getResources().getString(R.string.txt_task_no) + " " + itemData.xj_num);

        // A null execution_member_name shows only the txt_task_person1 label. Otherwise the name
        // follows after a space.
        TextView txt_person2 = holder.getView(R.id.txt_person2);

        if (itemData.execution_member_name == null) {
            txt_person2.setText(context.getResources().getString(R.string.txt_task_person1));
        } else {
            txt_person2.setText(context.getResources().getString(R.string.txt_task_person1) + " " + itemData.execution_member_name);
        }


        // Same rule for the auditor, using audit_member_name with the txt_task_person2 label.
        TextView txt_person3 = holder.getView(R.id.txt_person3);
        if (itemData.audit_member_name == null) {
            txt_person3.setText(context.getResources().getString(R.string.txt_task_person2));
        } else {
            txt_person3.setText(context.getResources().getString(R.string.txt_task_person2) + " " + itemData.audit_member_name);
        }


        ((TextView) holder.getView(R.id.txt_create_time)).setText(context.getResources().getString(R.string.txt_list_chuangjian) + " " + itemData.create_time);


        // Only zcsx_three_name decides. When it is set, the three names are joined with "-" after
        // the label and a space.
        TextView txt_type = holder.getView(R.id.txt_type);
        if (itemData.zcsx_three_name == null) {
            txt_type.setText(context.getResources().getString(R.string.txt_list_zichanleixing));
        } else {
            txt_type.setText(context.getResources().getString(R.string.txt_list_zichanleixing) + " " + itemData.zcsx_one_name + "-" + itemData.zcsx_two_name + "-" + itemData.zcsx_three_name);
        }




    }
}
