/*
 * Binds each pserson_item's realname, username, mobile, company_name and id into the text views of
 * the item_person row layout.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.person_list_bean;

public class person_Adapter extends ListBaseAdapter<person_list_bean.pserson_item> {
    Context context;
    int pic_view_width = 0;
    int pic_view_hight = 0;

    public person_Adapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_person;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // username follows the txt_list_jiezhi label with no space. The id is concatenated onto a
        // string literal, so setText receives text whatever type id has.
        final person_list_bean.pserson_item itemData = mDataList.get(position);


        ((TextView) holder.getView(R.id.txt_realname)).setText(itemData.realname);
        ((TextView) holder.getView(R.id.txt_username)).setText(context.getResources().getString(R.string.txt_list_jiezhi) +itemData.username );


        ((TextView) holder.getView(R.id.txt_mobile)).setText(itemData.mobile);

        ((TextView) holder.getView(R.id.txt_company_name)).setText(itemData.company_name);
        ((TextView) holder.getView(R.id.txt_id)).setText(""+itemData.id);


    }
}
