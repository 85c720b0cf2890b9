/*
 * Binds each save entry into an item_task_save row: ctime, title and image_desc as text, plus up
 * to six thumbnails. The constructor fixes one square thumbnail size used for every image request.
 * During binding, all six image views are hidden first, and then one is revealed per image path by
 * index. Each revealed view stores its path as a tag and gets a click listener that reads the tag
 * and starts an activity with the path in a bundle.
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
import com.app.lmaq.bean.savelist_list_bean;
import com.common.AppUtils;
import com.utils.ScreenUtils;
import com.utils.picasso.PicassoUtils;

import java.util.List;

/**
 * Context is stored so it can load images and start activities from click listeners after the bind
 * returns.
 */
public class save_Adapter extends ListBaseAdapter<savelist_list_bean.save> {
    Context context;
    int pic_view_width = 0;
    int pic_view_hight = 0;

    public save_Adapter(Context context) {
        super(context);
        this.context = context;


        // 计算图片大小尺寸
        pic_view_width = (ScreenUtils.getScreenWidth(context) - AppUtils.dip2px(context, 60.0F)) / 6;
        // Square thumbnails, six across, after a 60 dp allowance. On a 1080 px screen where dip2px
        // returns 180, the size is (1080 - 180) / 6 = 150, so each image is requested at 150 by
        // 150.
        pic_view_hight = pic_view_width;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_save;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // position must be a valid index into the inherited mDataList.
        final savelist_list_bean.save itemData = mDataList.get(position);


        ((TextView) holder.getView(R.id.txt_name)).setText(itemData.ctime);
        // Label shown next to the description; its visibility follows whether txt_info ends up
        // with any text.
        TextView txt_info_alert = holder.getView(R.id.txt_info_alert);
        TextView txt_task_log_str_main = holder.getView(R.id.txt_task_log_str);

        txt_task_log_str_main.setText(itemData.title);
        TextView txt_info_main = holder.getView(R.id.txt_info);
        // A TextView given null shows empty text, so the check below hides the alert both for a
        // null and for an empty image_desc.
        txt_info_main.setText(itemData.image_desc);

        // Reads the text back from the view instead of image_desc itself, so the check never calls
        // equals on a null field.
        if (txt_info_main.getText().toString().equals("")) {
            txt_info_alert.setVisibility(View.GONE);
        } else {
            txt_info_alert.setVisibility(View.VISIBLE);
        }


        // Six fixed slots; the switch below maps list index 0 to pic1 through index 5 to pic6.
        ImageView pic1 = holder.getView(R.id.img_pic1);
        ImageView pic2 = holder.getView(R.id.img_pic2);
        ImageView pic3 = holder.getView(R.id.img_pic3);
        ImageView pic4 = holder.getView(R.id.img_pic4);
        ImageView pic5 = holder.getView(R.id.img_pic5);
        ImageView pic6 = holder.getView(R.id.img_pic6);
        // Slots past this item's images stay hidden, also in a row that showed more before.
        for (ImageView pic : new ImageView[]{pic1, pic2, pic3, pic4, pic5, pic6}) {
            pic.setVisibility(View.GONE);
        }

        // Up to six thumbnails; the tag keeps the image path for the click handler
        List<String> t = itemData.images;
        // A null images list leaves all six image views hidden. Entries past index 5 fall to
        // default and are not shown.
        if (t != null) {
            // With three paths, cases 0 to 2 reveal pic1 to pic3, and pic4 to pic6 stay hidden
            // from the reset above.
            for (int i = 0; i < t.size(); i++) {

                switch (i) {
                    case 0:
                        // The request URL is a fixed host prefix followed by the stored path,
                        // sized to the constructor's width and height.
                        PicassoUtils.Picasso_displayImage(context, "http://images.example" + t.get(0), pic_view_width, pic_view_hight, pic1);
                        pic1.setVisibility(View.VISIBLE);
                        // The tag holds the path without the prefix, under the cb_item_tag key
                        // that the click handler reads.
                        pic1.setTag(R.id.cb_item_tag, t.get(0));

                        // A new listener replaces any listener the recycled view had. It reads the
                        // tag from the clicked view at click time, not from t.
                        pic1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // Concatenation turns the tag into a string, so a missing tag
                                // would be passed as the text "null".
                                bundle.putString("url", v.getTag(R.id.cb_item_tag)+"");
                                // The receiving screen must read the bundle under the "DATA" extra
                                // key, and the path under "url" inside it.
                                intent.putExtra("DATA", bundle);
                                context.startActivity(intent);


                            }
                        });


                        break;
                    case 1:
                        // Cases 1 to 5 repeat case 0 with the next index and view, so any change
                        // to the URL, tag key or extras has to be made in all six.
                        PicassoUtils.Picasso_displayImage(context, "http://images.example" + t.get(1), pic_view_width, pic_view_hight, pic2);
                        pic2.setVisibility(View.VISIBLE);
                        pic2.setTag(R.id.cb_item_tag, t.get(1));
                        pic2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("url", v.getTag(R.id.cb_item_tag)+"");
                                intent.putExtra("DATA", bundle);
                                context.startActivity(intent);


                            }
                        });

                        break;
                    case 2:
                        PicassoUtils.Picasso_displayImage(context, "http://images.example" + t.get(2), pic_view_width, pic_view_hight, pic3);
                        pic3.setVisibility(View.VISIBLE);
                        pic3.setTag(R.id.cb_item_tag, t.get(2));
                        pic3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("url", v.getTag(R.id.cb_item_tag)+"");
                                intent.putExtra("DATA", bundle);
                                context.startActivity(intent);


                            }
                        });

                        break;
                    case 3:
                        PicassoUtils.Picasso_displayImage(context, "http://images.example" + t.get(3), pic_view_width, pic_view_hight, pic4);
                        pic4.setVisibility(View.VISIBLE);
                        pic4.setTag(R.id.cb_item_tag, t.get(3));
                        pic4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("url", v.getTag(R.id.cb_item_tag)+"");
                                intent.putExtra("DATA", bundle);
                                context.startActivity(intent);


                            }
                        });

                        break;
                    case 4:
                        PicassoUtils.Picasso_displayImage(context, "http://images.example" + t.get(4), pic_view_width, pic_view_hight, pic5);
                        pic5.setVisibility(View.VISIBLE);
                        pic5.setTag(R.id.cb_item_tag, t.get(4));
                        pic5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("url", v.getTag(R.id.cb_item_tag)+"");
                                intent.putExtra("DATA", bundle);
                                context.startActivity(intent);


                            }
                        });

                        break;
                    case 5:
                        PicassoUtils.Picasso_displayImage(context, "http://images.example" + t.get(5), pic_view_width, pic_view_hight, pic6);
                        // The sixth and last slot; list index 5 is the highest that gets shown.
                        pic6.setVisibility(View.VISIBLE);
                        pic6.setTag(R.id.cb_item_tag, t.get(5));
                        pic6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("url", v.getTag(R.id.cb_item_tag)+"");
                                intent.putExtra("DATA", bundle);
                                context.startActivity(intent);


                            }
                        });

                        break;
                    default:
                        break;
                }


            }
        }


    }
}
