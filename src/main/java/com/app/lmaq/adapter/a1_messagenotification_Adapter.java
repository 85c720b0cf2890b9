/*
 * Binds message-notification records to rows showing a title and creation time. Read messages show
 * the title as is. Any other message has a dot appended to its title, styled through spans, so a
 * row's unread state is visible from the title alone.
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.a1_messagenotification_list_bean;

public class a1_messagenotification_Adapter extends ListBaseAdapter<a1_messagenotification_list_bean.a1_messagenotification_list_bean_data> {

    /** view 的宽度 */
    int pic_view_width = 0;
    /** view 的高度 */
    int pic_view_hight = 0;

    Context context;

    public a1_messagenotification_Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a1_item_messagenotification;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {

        a1_messagenotification_list_bean.a1_messagenotification_list_bean_data item = mDataList.get(position);

        TextView txt_title = holder.getView(R.id.txt_title);
        TextView txt_create_time = holder.getView(R.id.txt_create_time);

        // The creation time is shown as stored, for both read and unread rows.
        txt_create_time.setText(item.create_time);

        // is_read must be non-null. Only "1" counts as read, and any other value, including "0" or
        // an empty string, takes the unread path.
        if (item.is_read.equals("1")){
            txt_title.setText(item.title);
        }else{
            // unread: append a large red superscript dot
            String str=item.title+".";
            SpannableString spannable = new SpannableString(str);
            // All three spans cover only the last character, the appended dot. For title "Hi", str
            // is "Hi." with length 3, so each span runs from 2 to 3 and the title text keeps its
            // normal style.
            spannable.setSpan(new SuperscriptSpan(),str.length()-1,str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(2f), str.length()-1,str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
            spannable.setSpan(fcs, str.length()-1,str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txt_title.setText(spannable);
        }

    }

}
