/*
 * Shows a pull-to-refresh list in a fragment, filled from one POST to Constant.URL_xjlist. The
 * first load goes through mLRecyclerView.refresh, which fires the refresh listener set in
 * initViews, and that listener builds and sends the request. The StringCallback ends the refresh,
 * dismisses hud, and on state 1 replaces the adapter rows with the parsed data. The adapter, the
 * layout manager and the request all read context, so onAttach must run before onCreateView.
 */
package com.app.lmaq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.lmaq.BaseFragment;
import com.app.lmaq.R;
import com.app.lmaq.adapter.xj_Adapter;
import com.app.lmaq.bean.xj_list_bean;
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
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.a1_fragment_work)
public class Fragment_work extends BaseFragment {

    Context context = null;

    @ViewInject(R.id.mLRecyclerView)
    LRecyclerView mLRecyclerView;

    /**
     * Serves as both the limit sent to the server and the count passed to refreshComplete. Only
     * page 1 is ever asked for, because loading more is turned off.
     */
    private static final int REQUEST_COUNT = 20;

    private xj_Adapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before initViews, because it fills mLRecyclerView, which initViews
        // uses at once.
        View view = x.view().inject(this, inflater, container);
        initViews();
        initData();
        return view;
    }

    private void initViews() {
        mDataAdapter = new xj_Adapter(context);
        // The list view is given the LRecyclerViewAdapter wrapper, not xj_Adapter itself, so later
        // updates notify the wrapper as well.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        //设置下拉刷新监听
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                toNet_URL_xjlist();
            }
        });
        mLRecyclerView.setLoadMoreEnabled(false);//禁止加载更多
    }

    private void initData() {
        // Starts the first load through the same refresh path a user pull takes, so the header and
        // the listener behave the same in both cases.
        mLRecyclerView.refresh();
    }

    private void toNet_URL_xjlist() {
        hud.show();
        JSONObject jjo = new JSONObject();
        try {
            jjo.put("device_type", "1");
            jjo.put("token", "123456");
            // Page is fixed at 1 with a limit of 20, so each refresh fetches the first 20 rows and
            // replaces the whole list.
            jjo.put("page", 1);
            jjo.put("limit", REQUEST_COUNT);
            jjo.put("member_id", AppUtils.getUserID(context));
            jjo.put("company_id", AppUtils.getCompany_id(context));
            jjo.put("group_id", AppUtils.getGroup_id(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.http_post_string(Constant.URL_xjlist, jjo.toString(), do_URL_xjlist);
    }

    StringCallback do_URL_xjlist = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The refresh is ended on error as well, so the header leaves its loading state
            // whether or not the request succeeds.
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
                // A malformed body, or a null result, throws inside the try and is only printed.
                // In that case the earlier rows stay on screen.
                xj_list_bean bean = gson.fromJson(response, xj_list_bean.class);
                // State 1 means success: old rows are cleared before the new ones are added, so
                // repeated refreshes never pile up. Any other state shows bean.msg instead.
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
