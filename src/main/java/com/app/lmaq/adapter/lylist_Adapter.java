/*
 * Binds each lylist entry's content, ly_name and bracketed create_time into the item_ly row
 * layout.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.lylist_list_bean;

public class lylist_Adapter extends ListBaseAdapter<lylist_list_bean.lylist> {
    Context context;
    int pic_view_width = 0;
    int pic_view_hight = 0;

    public lylist_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ly;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // create_time is wrapped as "[ " + value + " ]". A value "t" shows "[ t ]", and a null
        // value shows "[ null ]" by string concatenation.
        final lylist_list_bean.lylist itemData = mDataList.get(position);


        ((TextView) holder.getView(R.id.txt_content)).setText(itemData.content);

        ((TextView) holder.getView(R.id.txt_ly_name)).setText(itemData.ly_name);

        ((TextView) holder.getView(R.id.txt_create_time)).setText("[ "+itemData.create_time+" ]");


    }
}
