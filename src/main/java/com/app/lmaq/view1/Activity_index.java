/*
 * Shows a pull-to-refresh list filled from one POST to Constant.URL_index. initData calls refresh,
 * which fires the listener that sends the request. The StringCallback ends the refresh, dismisses
 * hud, and on state 1 clears the adapter and loads bean.data into it. The toback button only
 * closes the page.
 */
package com.app.lmaq.view1;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.lmaq.BaseActivity;
import com.app.lmaq.R;
import com.app.lmaq.adapter.index_Adapter;
import com.app.lmaq.bean.index_list_bean;
import com.common.AppUtils;
import com.common.Constant;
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

@ContentView(R.layout.a1_activity_index)
public class Activity_index extends BaseActivity {

    @ViewInject(R.id.mLRecyclerView)
    LRecyclerView mLRecyclerView;

    /**
     * Used both as the limit in the request body and as the count given to refreshComplete.
     */
    private static final int REQUEST_COUNT = 20;

    private index_Adapter mDataAdapter = null;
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
        // The adapter is wrapped in an LRecyclerViewAdapter, and the list view holds the wrapper.
        // Updates in onResponse therefore notify both.
        mDataAdapter = new index_Adapter(context);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        //设置下拉刷新监听
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                toNet_URL_index();
            }
        });
        mLRecyclerView.setLoadMoreEnabled(false);//禁止加载更多
    }

    @Override
    public void initData() {
        // The first load uses the same refresh path as a user pull instead of calling
        // toNet_URL_index directly.
        mLRecyclerView.refresh();
    }

    @Event(value = {R.id.toback})
    private void getEvent(View v) {
        closeActivity();
    }

    private void toNet_URL_index() {
        hud.show();
        JSONObject jjo = new JSONObject();
        try {
            jjo.put("device_type", "1");
            jjo.put("token", "123456");
            // Always requests page 1 with a limit of 20, so each refresh replaces the whole list
            // rather than appending to it.
            jjo.put("page", 1);
            jjo.put("limit", REQUEST_COUNT);
            jjo.put("member_id", AppUtils.getUserID(context));
            jjo.put("company_id", AppUtils.getCompany_id(context));
            jjo.put("group_id", AppUtils.getGroup_id(context));
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent with the fields already
            // added.
            e.printStackTrace();
        }
        HttpUtils.http_post_string(Constant.URL_index, jjo.toString(), do_URL_index);
    }

    StringCallback do_URL_index = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // refreshComplete is also called on error, so the refresh indicator stops even when
            // the request fails.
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
            try {
                Gson gson = new Gson();
                // A parse failure or a null bean throws inside the try and is only printed, which
                // leaves the previous rows shown.
                index_list_bean bean = gson.fromJson(response, index_list_bean.class);
                // Success is state 1. The old rows are cleared first, so repeated pulls never
                // duplicate them; any other state shows bean.msg.
                if (bean.state == 1) {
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
