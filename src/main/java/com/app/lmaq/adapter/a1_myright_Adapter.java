/*
 * Binds service records to rows showing a product name, an end time and a wrapping row of
 * service-name chips. For each bind the chip container is emptied and refilled with one styled
 * TextView per service element. A separate helper inflates a standalone row for a single service
 * name, but the bind path does not use it.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.a1_myright_list_bean;
import com.utils.WarpLinearLayout;

public class a1_myright_Adapter extends ListBaseAdapter<a1_myright_list_bean.a1_myright_list_bean_data> {

    /** view 的宽度 */
    int pic_view_width = 0;
    /** view 的高度 */
    int pic_view_hight = 0;

    Context context;

    public a1_myright_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a1_item_personalcenter_servicelist;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {

        a1_myright_list_bean.a1_myright_list_bean_data item = mDataList.get(position);

        TextView txt_productName = holder.getView(R.id.txt_productName);
        TextView txt_endTime = holder.getView(R.id.txt_endTime);
        WarpLinearLayout ll_serviceElement = holder.getView(R.id.ll_serviceElement);

        txt_productName.setText(item.productName);
        txt_endTime.setText(item.endTime);

        // Holders are recycled, so the container is emptied first. Without this, chips from the
        // item this holder showed before would pile up with the new ones.
        ll_serviceElement.removeAllViews();

        // A null serviceElement leaves the container empty. Otherwise one chip is added per entry,
        // in list order.
        if (item.serviceElement!=null){
            for (int i=0;i<item.serviceElement.size();i++) {

                TextView tv_view=new TextView(context);
                tv_view.setText(item.serviceElement.get(i).serviceName);
                tv_view.setBackgroundResource(R.drawable.a1_kuang_button_orange_orange_orange_bigbutton_style);
                tv_view.setTextColor(context.getResources().getColor(R.color.color_white));
                // Padding is given in raw pixels, 18 left and right and 10 top and bottom, so chip
                // size does not scale with screen density.
                tv_view.setPadding(18,10,18,10);
                ll_serviceElement.addView(tv_view);
            }
        }

    }

    /**
     * Inflates the row with no parent, so layout params are not applied from the XML. Full-width,
     * wrap-height RecyclerView params are set by hand, and the given string goes into
     * txt_serviceName.
     */
    public View addviews(String addviewsx) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.a1_item_item_myright, null, false);

        RecyclerView.LayoutParams layoutParam = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParam);

        TextView txt_serviceName = view.findViewById(R.id.txt_serviceName);

        txt_serviceName.setText(addviewsx);

        return view;
    }
}
