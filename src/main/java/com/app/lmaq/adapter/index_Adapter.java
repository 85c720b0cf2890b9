/*
 * Fills one item_index row per index_list entry, choosing between two sets of fields on the item.
 * When xj_num is present, the number, deadline and title come from the xj_ fields, and the title
 * gets a level label mapped from xj_level. Otherwise name, level_name, num and ctime are used.
 * Both branches then bind the same remark, creation time, member, asset-type and status views,
 * each shown as a resource label, a space and the value.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.index_list_bean;

/**
 * Binds rows from the inherited mDataList into the views of R.layout.item_index, looking up labels
 * through the stored context on every bind.
 */
public class index_Adapter extends ListBaseAdapter<index_list_bean.index_list> {
    Context context;
    int pic_view_width = 0;
    int pic_view_hight = 0;

    public index_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_index;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // position indexes straight into mDataList, so it must lie within the list's current size.
        final index_list_bean.index_list itemData = mDataList.get(position);

        // A non-null xj_num picks the xj_ branch even if name or num are also set. With xj_num
        // "A7" and xj_level 1, the number view reads the task_no label, a space and "A7", and the
        // title reads xj_name, a space and the txt_level_2 text.
        if (itemData.xj_num!=null){

            ((TextView) holder.getView(R.id.txt_NO)).setText(context.getResources().getString(R.string.txt_task_no) + " " + itemData.xj_num);


            ((TextView) holder.getView(R.id.txt_ctime)).setText(context.getResources().getString(R.string.txt_list_jiezhi) + " " + itemData.xj_time);
            // Stays empty for any xj_level other than 0, 1 or 2, so such a title ends in xj_name
            // followed by a single space.
            String level = "";
            // The mapping runs in reverse: 0 gives txt_level_3, 1 gives txt_level_2 and 2 gives
            // txt_level_1.
            switch (itemData.xj_level) {
                case 0:
                    level = context.getResources().getString(R.string.txt_level_3);
                    break;
                case 1:
                    level = context.getResources().getString(R.string.txt_level_2);
                    break;
                case 2:
                    level = context.getResources().getString(R.string.txt_level_1);


                    break;
                default:

                    break;
            }
            ((TextView) holder.getView(R.id.txt_title)).setText(itemData.xj_name + " " + level);
        }else {
            ((TextView) holder.getView(R.id.txt_title)).setText(itemData.name + " " + itemData.level_name);
            ((TextView) holder.getView(R.id.txt_NO)).setText(context.getResources().getString(R.string.txt_task_no) + " " + itemData.num);
            ((TextView) holder.getView(R.id.txt_ctime)).setText(context.getResources().getString(R.string.txt_list_jiezhi) + " " + itemData.ctime);
        }



        ((TextView) holder.getView(R.id.txt_info)).setText(context.getResources().getString(R.string.txt_task_remark) + " " + itemData.remark);


        ((TextView) holder.getView(R.id.txt_create_time)).setText(context.getResources().getString(R.string.txt_list_chuangjian) + " " + itemData.create_time);

        // A null member name shows the bare label. A non-null name, even an empty one, is appended
        // after a space.
        TextView person2 = holder.getView(R.id.txt_person2);

        if (itemData.execution_member_name == null) {
            person2.setText(context.getResources().getString(R.string.txt_task_person1));
        } else {
            person2.setText(context.getResources().getString(R.string.txt_task_person1) + " " + itemData.execution_member_name);
        }


        TextView person3 = holder.getView(R.id.txt_person3);
        if (itemData.audit_member_name == null) {
            person3.setText(context.getResources().getString(R.string.txt_task_person2));
        } else {
            person3.setText(context.getResources().getString(R.string.txt_task_person2) + " " + itemData.audit_member_name);
        }


        // Only zcsx_three_name decides the branch. When it is set, all three names are joined as
        // they stand, with "-" between them, after the label.
        TextView txt_type = holder.getView(R.id.txt_type);
        if (itemData.zcsx_three_name == null) {
            txt_type.setText(context.getResources().getString(R.string.txt_list_zichanleixing));
        } else {
            txt_type.setText(context.getResources().getString(R.string.txt_list_zichanleixing) + " " + itemData.zcsx_one_name+"-"+itemData.zcsx_two_name+"-"+itemData.zcsx_three_name);
        }

        ((TextView) holder.getView(R.id.txt_stuts)).setText(itemData.status);

    }
}
