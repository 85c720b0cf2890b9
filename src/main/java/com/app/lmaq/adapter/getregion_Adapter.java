/*
 * Binds region list rows, showing each getregion record's name as the title and its id as a second
 * text in item_area_list.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.getregion_bean;

public class getregion_Adapter extends ListBaseAdapter<getregion_bean.getregion> {

    Context context;
    public getregion_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {


        final getregion_bean.getregion area =mDataList.get(position);

        TextView txt_name = holder.getView(R.id.list_title);
        txt_name.setText(area.name);

        TextView list_id = holder.getView(R.id.list_id);
        // Appending "" hands setText a String; an int passed directly would be read as a string
        // resource id.
        list_id.setText(area.id+"");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_area_list;
    }

}
