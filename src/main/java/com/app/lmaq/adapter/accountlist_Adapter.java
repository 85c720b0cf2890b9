/*
 * Binds account rows: each accountlist record's mobile number, company name and group name are
 * written unchanged into the matching TextViews of item_account. There is no click handling or
 * per-row state, so a rebind simply overwrites all three texts.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.accountlist_list_bean;

public class accountlist_Adapter extends ListBaseAdapter<accountlist_list_bean.accountlist>  {

    Context context;
    int pic_view_width=0;
    int pic_view_hight=0;
    public accountlist_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {


        // All three texts are set on every bind, so a recycled holder keeps nothing from its
        // previous row.
        final accountlist_list_bean.accountlist mAccountlist =mDataList.get(position);

        TextView txt_mobile = holder.getView(R.id.txt_mobile);
        txt_mobile.setText(mAccountlist.mobile);

        TextView  txt_company_name= holder.getView(R.id.txt_company_name);
        txt_company_name.setText(mAccountlist.company_name);


        TextView  txt_group_name= holder.getView(R.id.txt_group_name);
        txt_group_name.setText(mAccountlist.group_name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_account;
    }

}
