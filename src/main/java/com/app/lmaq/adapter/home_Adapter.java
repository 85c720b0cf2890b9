/*
 * Binds home task rows, choosing between two record shapes. When xj_num is present, the row shows
 * the inspection fields xj_name, xj_num and xj_time and colours the status from the numeric
 * xj_level. Otherwise it shows name, num and ctime and colours the status by matching level_name
 * against the localized level strings. Both shapes then share the remark, create time, executor,
 * auditor and asset type lines, each prefixed with a label resource.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.index_list_bean;
import com.orhanobut.logger.Logger;

public class home_Adapter extends ListBaseAdapter<index_list_bean.index_list>  {

    Context context;
    int pic_view_width=0;
    int pic_view_hight=0;
    public home_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {


        final index_list_bean.index_list indexlist =mDataList.get(position);

        TextView txt_stuts= holder.getView(R.id.txt_stuts);
        // Cleared first, so a recycled holder doesn't keep the previous row's status text when
        // xj_level matches no case.
        txt_stuts.setText("");

        if(indexlist.xj_num!=null){//有没有巡检编号

            String strimp = "" ;
            //判断是否重要
            int i = indexlist.xj_level;
            Logger.i("imp:"+ i);
            switch (i){
                case 0:
                    strimp = context.getResources().getString(R.string.txt_level_3);
                    txt_stuts.setTextColor(context.getResources().getColor(R.color.color_green_content));
                    break;
                case 1:
                    strimp = context.getResources().getString(R.string.txt_level_2);
                    txt_stuts.setTextColor(context.getResources().getColor(R.color.color_yellow));
                    break;
                case 2:
                    strimp = context.getResources().getString(R.string.txt_level_1);
                    txt_stuts.setTextColor(context.getResources().getColor(R.color.color_red));
                    break;
            }
            txt_stuts.setText(strimp);
            //巡检编号
            TextView txt_NO= holder.getView(R.id.txt_NO);
            // Each label and its value are joined with one space, here the txt_task_no text
            // followed by the xj_num value.
            txt_NO.setText(context.getResources().getString(R.string.txt_task_no) +" "+ indexlist.xj_num);
            //巡检截止时间
            TextView txt_ctime= holder.getView(R.id.txt_ctime);
            txt_ctime.setText(context.getResources().getString(R.string.txt_list_jiezhi) +" "+ indexlist.xj_time);
            //标题
            TextView txt_title= holder.getView(R.id.txt_title);
            txt_title.setText(indexlist.xj_name);
        }else{
            //标题
            TextView txt_title= holder.getView(R.id.txt_title);
            txt_title.setText(indexlist.name);
            //巡检编号
            TextView txt_NO= holder.getView(R.id.txt_NO);
            txt_NO.setText(context.getResources().getString(R.string.txt_task_no) +" "+ indexlist.num);
            //巡检截止时间
            TextView txt_ctime= holder.getView(R.id.txt_ctime);
            txt_ctime.setText(context.getResources().getString(R.string.txt_list_jiezhi)+" " + indexlist.ctime);
            txt_stuts.setText(indexlist.level_name);
            // Colour comes from comparing level_name with the localized level strings, so it only
            // matches when the text equals the current locale's resource. Anything else, a null
            // level_name too, is green.
            if(context.getResources().getString(R.string.txt_level_1).equals(indexlist.level_name)) {
                txt_stuts.setTextColor(context.getResources().getColor(R.color.color_red));
            }else if(context.getResources().getString(R.string.txt_level_2).equals(indexlist.level_name)){
                txt_stuts.setTextColor(context.getResources().getColor(R.color.color_yellow));
            }else {
                txt_stuts.setTextColor(context.getResources().getColor(R.color.color_green_content));
            }
        }
        //巡检描述
        TextView txt_info= holder.getView(R.id.txt_info);
        // Here and for create_time, string concatenation writes a null value as the word "null"
        // after the label.
        txt_info.setText(context.getResources().getString(R.string.txt_task_remark) +" "+ indexlist.remark);
        //创建时间
        TextView txt_create_time= holder.getView(R.id.txt_create_time);
        txt_create_time.setText(context.getResources().getString(R.string.txt_list_chuangjian)+" " + indexlist.create_time);


        //巡检人员
        TextView txt_person2= holder.getView(R.id.txt_person2);
        // A null executor shows only the label, with no trailing space; the auditor line below
        // follows the same rule.
        if(indexlist.execution_member_name == null){
            txt_person2.setText(context.getResources().getString(R.string.txt_task_person1));
        }else{
            txt_person2.setText(context.getResources().getString(R.string.txt_task_person1) +" "+ indexlist.execution_member_name);
        }

        //审核人员
        TextView txt_person3= holder.getView(R.id.txt_person3);
        if (indexlist.audit_member_name == null){
            txt_person3.setText(context.getResources().getString(R.string.txt_task_person2));
        }else {
            txt_person3.setText(context.getResources().getString(R.string.txt_task_person2) + " " +indexlist.audit_member_name );
        }


        TextView txt_type= holder.getView(R.id.txt_type);
        // Only zcsx_three_name is checked. When it is present, the three asset levels follow the
        // label joined by dashes, so names A, B and C give "A-B-C".
        if ( indexlist.zcsx_three_name ==null){
            txt_type.setText(context.getResources().getString(R.string.txt_list_zichanleixing));
        }else {
            txt_type.setText(context.getResources().getString(R.string.txt_list_zichanleixing) +" "+ indexlist.zcsx_one_name +"-"+indexlist.zcsx_two_name+"-"+ indexlist.zcsx_three_name);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_index;
    }

}
