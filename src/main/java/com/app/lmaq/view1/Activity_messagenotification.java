/*
 * Shows a pull-to-refresh list of notices from Constant.URL_noticelist. The response is first
 * passed through AppUtils.getDecodeString and then parsed. Success here is signalled by icon being
 * 1, not by a state field. Tapping a notice whose is_jump is "1" opens Activity_dwebview_main with
 * that notice's jump_url as its H5_url; any other notice ignores the tap. The first load runs
 * through refresh, which fires the listener that sends the request.
 */
package com.app.lmaq.view1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.lmaq.BaseActivity;
import com.app.lmaq.R;
import com.app.lmaq.adapter.a1_messagenotification_Adapter;
import com.app.lmaq.bean.a1_messagenotification_list_bean;
import com.common.AppUtils;
import com.common.Constant;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.utils.T;
import com.utils.okhttputils.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.a1_activity_messagenotification)
public class Activity_messagenotification extends BaseActivity {

    @ViewInject(R.id.mLRecyclerView)
    LRecyclerView mLRecyclerView;

    /**
     * Only passed to refreshComplete; this request body carries no page or limit.
     */
    private static final int REQUEST_COUNT = 20;

    private a1_messagenotification_Adapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // The list view holds the LRecyclerViewAdapter wrapper, so the item-click listener is set
        // on the wrapper, not on the inner adapter.
        mDataAdapter = new a1_messagenotification_Adapter(context);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        //设置下拉刷新监听
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                toNet_URL_noticelist();
            }
        });
        mLRecyclerView.setLoadMoreEnabled(false);//禁止加载更多

        // is_jump 为 "1" 的通知打开 jump_url
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into the inner adapter's data list.
                a1_messagenotification_list_bean.a1_messagenotification_list_bean_data item = mDataAdapter.getDataList().get(position);
                // Only the exact string "1" opens a page; any other value leaves the tap without
                // effect.
                if (item.is_jump.equals("1")) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    bundle.putString("H5_url", item.jump_url);
                    // The key "DATA" and the inner key "H5_url" match what Activity_dwebview_main
                    // reads in onCreate.
                    intent.putExtra("DATA", bundle);
                    intent.setClass(context, Activity_dwebview_main.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        mLRecyclerView.refresh();
    }

    @Event(value = {R.id.toback})
    private void getEvent(View v) {
        closeActivity();
    }

    private void toNet_URL_noticelist() {
        hud.show();
        JSONObject jjo = new JSONObject();
        try {
            // Unlike the index request, this body sends device_number, a literal token and
            // member_id, with no company_id, group_id, page or limit.
            jjo.put("device_number", "99999android201704231312a0b9c8n6m3j5g2f5c6");
            jjo.put("device_type", "1");
            jjo.put("token", "token");
            jjo.put("member_id", AppUtils.getUserID(context));
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent.
            e.printStackTrace();
        }
        HttpUtils.http_post_string(Constant.URL_noticelist, jjo.toString(), do_URL_noticelist);
    }

    StringCallback do_URL_noticelist = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The refresh is ended here too, so the indicator stops on failure.
            mLRecyclerView.refreshComplete(REQUEST_COUNT);
            if (hud.isShowing()) {
                hud.dismiss();
            }
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            mLRecyclerView.refreshComplete(REQUEST_COUNT);
            if (hud.isShowing()) {
                hud.dismiss();
            }
            // The raw body is never parsed directly; Gson reads only the string returned by
            // getDecodeString.
            response = AppUtils.getDecodeString(response);
            try {
                Gson gson = new Gson();
                // A parse failure or a null bean is caught and only printed, which leaves the
                // earlier notices in place.
                a1_messagenotification_list_bean bean = gson.fromJson(response, a1_messagenotification_list_bean.class);
                // icon 1 replaces all rows with bean.data; any other value shows bean.msg and
                // keeps the current rows.
                if (bean.icon == 1) {
                    mDataAdapter.clear();
                    mDataAdapter.addAll(bean.data);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                } else {
                    T.show(context, bean.msg, Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
