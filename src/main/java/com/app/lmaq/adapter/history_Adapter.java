/*
 * Binds task history rows: creation time, title and image description, plus up to six thumbnails
 * in fixed slots. The constructor sizes the thumbnails once from the screen width, and every bind
 * reuses that size. A bind hides all six slots, then loads each image path of the record under a
 * fixed host prefix into the slot with the same index. It shows that slot and tags it with the
 * path. Clicking a thumbnail starts an Intent carrying that path as "url" in a Bundle under
 * "DATA".
 */
package com.app.lmaq.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.lmaq.R;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.history_list_bean;
import com.common.AppUtils;
import com.orhanobut.logger.Logger;
import com.utils.ScreenUtils;
import com.utils.picasso.PicassoUtils;

import java.util.List;

public class history_Adapter extends ListBaseAdapter<history_list_bean.history> {

    Context context;
    /**
     * Thumbnail size in pixels, set once in the constructor; width and height are equal, so
     * thumbnails are square.
     */
    int pic_view_width=0;
    int pic_view_hight=0;
    public history_Adapter(Context context) {
        super(context);
        this.context = context;
        // Despite its name, this holds the screen width, and the slot size is derived from it.
        int view_height = ScreenUtils.getScreenWidth(context);


        // Six slots share the width left after AppUtils.dip2px(context, 60) is taken off,
        // truncated by integer division. For example, a 1080 px screen with that call returning
        // 180 gives (1080-180)/6 = 150 px per slot.
        pic_view_width=(view_height- AppUtils.dip2px(context, 60))/6;
        pic_view_hight=pic_view_width;
        Logger.i("屏幕 = "+view_height);
        Logger.i("宽 = "+pic_view_width);
        Logger.i("高 = "+pic_view_hight);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {


        final history_list_bean.history history =mDataList.get(position);

        TextView txt_name = holder.getView(R.id.txt_name);
        txt_name.setText(history.ctime);

        // txt_info_alert is the heading of the description, shown or hidden below depending on
        // whether txt_info ended up empty.
        TextView txt_info_alert = holder.getView(R.id.txt_info_alert);
        TextView txt_info = holder.getView(R.id.txt_info);
        txt_info.setText(history.image_desc);

        TextView txt_task_log_str=holder.getView(R.id.txt_task_log_str);
        txt_task_log_str.setText(history.title);



        //描述为空时隐藏描述标题
        if(txt_info.getText().toString().equals("")){
            txt_info_alert.setVisibility(View.GONE);
        }else{
            txt_info_alert.setVisibility(View.VISIBLE);
        }


        ImageView img_pic1=holder.getView(R.id.img_pic1);
        ImageView img_pic2=holder.getView(R.id.img_pic2);
        ImageView img_pic3=holder.getView(R.id.img_pic3);
        ImageView img_pic4=holder.getView(R.id.img_pic4);
        ImageView img_pic5=holder.getView(R.id.img_pic5);
        ImageView img_pic6=holder.getView(R.id.img_pic6);
        // Slots past this record's images stay hidden, also in a row that showed more before.
        for (ImageView img_pic : new ImageView[]{img_pic1, img_pic2, img_pic3, img_pic4, img_pic5, img_pic6}) {
            img_pic.setVisibility(View.GONE);
        }


        // Index i selects slot i+1. Paths past the sixth match no case and are skipped, and an
        // empty list leaves all slots hidden.
        List<String> List_pic=history.images;
        for(int i = 0;i<List_pic.size();i++){
            switch (i){
                case 0:
                    // The stored path is relative: the host prefix is added only for loading, at
                    // the square size computed in the constructor.
                    PicassoUtils.Picasso_displayImage(context, "http://host.example"+List_pic.get(0),pic_view_width,pic_view_hight,img_pic1);
                    img_pic1.setVisibility(View.VISIBLE);
                    // The tag keeps the path without the host, so the "url" extra sent on click is
                    // that relative path.
                    img_pic1.setTag(R.id.cb_item_tag,List_pic.get(0));
                    img_pic1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener reads the path from the clicked view's tag, so it stays
                            // correct after the holder is rebound with other images.
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", view.getTag(R.id.cb_item_tag)+"");
                            intent.putExtra("DATA", bundle);
                            context.startActivity(intent);
                        }
                    });
                    break;
                // Cases 1 to 5 repeat case 0 for the next slot, so a change to the loading or to
                // the click payload has to be made in all six.
                case 1:
                    PicassoUtils.Picasso_displayImage(context, "http://host.example"+List_pic.get(1),pic_view_width,pic_view_hight,img_pic2);
                    img_pic2.setVisibility(View.VISIBLE);
                    img_pic2.setTag(R.id.cb_item_tag,List_pic.get(1));
                    img_pic2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", view.getTag(R.id.cb_item_tag)+"");
                            intent.putExtra("DATA", bundle);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 2:
                    PicassoUtils.Picasso_displayImage(context, "http://host.example"+List_pic.get(2),pic_view_width,pic_view_hight,img_pic3);
                    img_pic3.setVisibility(View.VISIBLE);
                    img_pic3.setTag(R.id.cb_item_tag,List_pic.get(2));
                    img_pic3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", view.getTag(R.id.cb_item_tag)+"");
                            intent.putExtra("DATA", bundle);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 3:
                    PicassoUtils.Picasso_displayImage(context, "http://host.example"+List_pic.get(3),pic_view_width,pic_view_hight,img_pic4);
                    img_pic4.setVisibility(View.VISIBLE);
                    img_pic4.setTag(R.id.cb_item_tag,List_pic.get(3));
                    img_pic4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", view.getTag(R.id.cb_item_tag)+"");
                            intent.putExtra("DATA", bundle);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 4:
                    PicassoUtils.Picasso_displayImage(context, "http://host.example"+List_pic.get(4),pic_view_width,pic_view_hight,img_pic5);
                    img_pic5.setVisibility(View.VISIBLE);
                    img_pic5.setTag(R.id.cb_item_tag,List_pic.get(4));
                    img_pic5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", view.getTag(R.id.cb_item_tag)+"");
                            intent.putExtra("DATA", bundle);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 5:
                    PicassoUtils.Picasso_displayImage(context, "http://host.example"+List_pic.get(5),pic_view_width,pic_view_hight,img_pic6);
                    img_pic6.setVisibility(View.VISIBLE);
                    img_pic6.setTag(R.id.cb_item_tag,List_pic.get(5));
                    img_pic6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", view.getTag(R.id.cb_item_tag)+"");
                            intent.putExtra("DATA", bundle);
                            context.startActivity(intent);
                        }
                    });
                    break;

            }
        }
    }
    /**
     * item_task_history provides the six img_pic slots and the text ids looked up in
     * onBindItemHolder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_task_history;
    }

}
