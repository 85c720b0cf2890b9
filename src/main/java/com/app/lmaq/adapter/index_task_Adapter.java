/*
 * Binds the name, the ctime after the txt_list_jiezhi label, and status_name of each
 * index_list_task into the item_index row layout.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.index_list_task_bean;

public class index_task_Adapter extends ListBaseAdapter<index_list_task_bean.index_list_task> {
    Context context;
    int pic_view_width = 0;
    int pic_view_hight = 0;

    public index_task_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        // The same row layout id is returned by index_Adapter and wtlist_my_Adapter.
        return R.layout.item_index;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // The deadline text joins the label and ctime with no space between them, unlike
        // index_Adapter.
        final index_list_task_bean.index_list_task itemData = mDataList.get(position);


        ((TextView) holder.getView(R.id.txt_taskname)).setText(itemData.name);

        ((TextView) holder.getView(R.id.txt_taskDate)).setText(context.getResources().getString(R.string.txt_list_jiezhi) +itemData.ctime );


        ((TextView) holder.getView(R.id.txt_taskStuts)).setText(itemData.status_name);


    }
}
