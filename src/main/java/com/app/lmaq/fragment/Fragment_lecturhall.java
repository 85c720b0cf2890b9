/*
 * Shows a two-tab learning screen. The first tab is a pull-to-refresh list whose header is an
 * image banner and whose footer is one large inflated layout of learning units, grouped as in
 * progress, not started, finished and updated. The second tab lists unit tests. A refresh of the
 * first list fires five POST requests, and each one's StringCallback field parses the reply with
 * Gson and fills its own part of the footer; a refresh of the second list clears it and fires one
 * request. EventBus messages, tab clicks, onHiddenChanged and a stored enter_unitlist flag choose
 * the visible tab, and unit taps open a web view activity at a URL kept in the tapped view's tag.
 */
package com.app.lmaq.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lmaq.BaseFragment;
import com.app.lmaq.MessageEvent;
import com.app.lmaq.R;
import com.app.lmaq.adapter.a1_unittest_Adapter;
import com.app.lmaq.adapter.home_Adapter;
import com.app.lmaq.bean.a1_auditoriumstudy_bean;
import com.app.lmaq.bean.a1_getlearnrate_bean;
import com.app.lmaq.bean.a1_regin_bean;
import com.app.lmaq.bean.a1_unitnew_bean;
import com.app.lmaq.bean.a1_unittest_list_bean;
import com.app.lmaq.bean.index_list_bean;
import com.app.lmaq.bean.wheellist_bean;
import com.app.lmaq.view1.Activity_dwebview_main;
import com.app.lmaq.view1.Activity_reg_login;
import com.app.lmaq.view1.Activity_stuing;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.common.AppUtils;
import com.common.Constant;
import com.common.LocalImageHolderView;
import com.common.NetworkImageHolderView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.utils.ScreenUtils;
import com.utils.T;
import com.utils.okhttputils.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.a1_fragment_lecturehall)
public class Fragment_lecturhall extends BaseFragment {

    /**
     * Set in onAttach before any view work. It is used for every AppUtils lookup, inflater and
     * Intent in this class, so it is null until the fragment is attached.
     */
    Context context = null;

    @ViewInject(R.id.txt_title)
    TextView txt_title;

    /**
     * First-tab list. It shares the screen with mLRecyclerView2, and toTabs1 and toTabs2 keep
     * exactly one of the two VISIBLE.
     */
    @ViewInject(R.id.mLRecyclerView)
    LRecyclerView mLRecyclerView;

    /**
     * Second-tab list of unit tests, fed by do_URL_unittestnew and do_URL_unittest through
     * mDataAdapter2.
     */
    @ViewInject(R.id.mLRecyclerView2)
    LRecyclerView mLRecyclerView2;


    @ViewInject(R.id.txt_tab1_title)
    TextView txt_tab1_title;

    @ViewInject(R.id.txt_tab2_title)
    TextView txt_tab2_title;

    @ViewInject(R.id.ll_tab1_line)
    LinearLayout ll_tab1_line;

    @ViewInject(R.id.ll_tab2_line)
    LinearLayout ll_tab2_line;


    /**
     * Badge container that isHaveNew shows when the unitnew reply carries is_new greater than 0
     * and hides otherwise.
     */
    @ViewInject(R.id.ll_is_new)
    LinearLayout ll_is_new;

    /**
     * REQUEST_COUNT is the count passed to every refreshComplete call. The two counters are
     * static, so one value is shared by every instance of this fragment; each refresh resets its
     * counter to 0, and addItems or addItems2 raise it by the batch size.
     */
    private static final int TOTAL_COUNTER = 10000;//总数据
    private static int mCurrentCounter = 0;
    private static final int REQUEST_COUNT = 20;

    private static int mCurrentCounter2 = 0;


    private View topView_banner;

    /**
     * Drawable resource ids for the fallback banner. initTopView_banner adds one id, and
     * initBanner_loc shows these pages when the banner request fails or returns an empty list.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();
    private String[] images = {
            "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3074262499,2469545477&fm=26&gp=0.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1577112298590&di=b4fed17430bbb0f2cbb77e7b547aa079&imgtype=0&src=http%3A%2F%2Fimg0.ddove.com%2Fupload%2F20090227%2F270719008189.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1577112298590&di=1666d26d4e99aabfccea85db40337837&imgtype=0&src=http%3A%2F%2Fimg.pconline.com.cn%2Fimages%2Fupload%2Fupc%2Ftx%2Fitbbs%2F1401%2F06%2Fc25%2F30346685_1389015894781_mthumb.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1577112298588&di=268c5a46520c6c61a8ef6471b8039344&imgtype=0&src=http%3A%2F%2Fimg0.ddove.com%2Fupload%2F20081231%2F310356125152.jpg"
    };

    // items1
    private home_Adapter mDataAdapter = null;
    /**
     * Wraps mDataAdapter and carries the banner as its header and mainView as its footer. Because
     * the units live in the footer, the first list can show content while its data list stays
     * empty.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private View mainView;
    private View mainView2;

    /**
     * Page counter for the first list. do_Refresh resets it to 1, and do_wheellist lowers it by
     * one when the banner list comes back empty.
     */
    int page_num = 1;
    int page_size = 8;

    // items2
    private a1_unittest_Adapter mDataAdapter2 = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter2 = null;
    /**
     * Page counter for the second list. do_Refresh2 resets it to 1, and both unit-test callbacks
     * lower it by one when a reply holds no entries.
     */
    int page_num2 = 1;
    int page_size2 = 20;


    private View footView2;

    /**
     * Set in initViews to one eighth of the screen width, with the height equal to the width. For
     * a 1080 px wide screen both become 135. If the width lookup throws, both stay 0.
     */
    int pic_view_width = 0;
    int pic_view_hight = 0;


    // 1 轮播

    private List<String> networkImages;

    /**
     * Selects the tab. 0 is the learning tab and 1 is the unit-test tab. changeMenuView reads it
     * to colour the tab titles and underlines; any other value leaves the colours unchanged.
     */
    int page_isshow_index = 0;  // 0 我要学习；1 单元测试


    // base_str  begin

    String zjstu_URL_JUMP = "";


    /**
     * Reset to an empty string on every pass of the not-started and finished loops in
     * set_main_data.
     */
    String url_studing_tostu = "";

    //state0  没开始
    LinearLayout[] fl_type = new LinearLayout[6];
    /**
     * Not-started card widgets, six slots each, bound in initFooterView to the ids suffixed 1 to
     * 6. Slot i shows entry i of the state0 list, so entries beyond six have no slot to land in.
     */
    TextView[] txt_ft1_kecheng = new TextView[6];
    TextView[] txt_ft1_typename = new TextView[6];
    TextView[] txt_ft1_desc = new TextView[6];
    NumberProgressBar[] f1_mNumberProgressBar = new NumberProgressBar[6];
    ImageView[] img_f1_pic = new ImageView[6];
    /**
     * Bound to the ids img_f1_pic11 through img_f1_pic66. Each receives the third drawable from
     * AppUtils.getBg, while img_f1_pic gets the first.
     */
    ImageView[] img_f1_pic11 = new ImageView[6];


    //state1 已完成
    LinearLayout[] fl2_type = new LinearLayout[6];
    /**
     * Finished card widgets, laid out and filled like the not-started set. set_main_data writes
     * entry i of state1 into slot i and fixes the progress at 100.
     */
    TextView[] txt_ft2_kecheng = new TextView[6];
    TextView[] txt_ft2_typename = new TextView[6];
    TextView[] txt_ft2_desc = new TextView[6];
    NumberProgressBar[] f2_mNumberProgressBar = new NumberProgressBar[6];
    ImageView[] img_f2_pic = new ImageView[6];
    /**
     * Bound to the ids img_f2_pic11 through img_f2_pic66 despite the field's suffix. Each receives
     * the third drawable from getBg.
     */
    ImageView[] img_f2_pic22 = new ImageView[6];

    //state2  有更新
    LinearLayout[] fl3_type = new LinearLayout[6];
    /**
     * Updated card widgets. Unlike the other two sets, slot k is filled in order of the state2
     * entries whose is_new is "1", not by list position.
     */
    TextView[] txt_ft3_kecheng = new TextView[6];
    TextView[] txt_ft3_typename = new TextView[6];
    TextView[] txt_ft3_desc = new TextView[6];
    NumberProgressBar[] f3_mNumberProgressBar = new NumberProgressBar[6];
    ImageView[] img_f3_pic = new ImageView[6];
    ImageView[] img_f3_pic33 = new ImageView[6];

    /**
     * Both flags are set while set_main_data handles the in-progress and not-started sections. The
     * finished section reads them afterwards to decide whether ll_all_finish appears, so those
     * sections must keep running first.
     */
    boolean isState0 = false;
    boolean isState2 = false;

    // base_str  end


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // ThreadMode.MAIN makes EventBus deliver on the main thread, so views may be touched here.
        // Each message type is tested separately, and a refresh or a login success both restart
        // the first list through initData.
        if (event.getMessageType() == Constant.ACTION_reflash) {
            initData();
        }
        if (event.getMessageType() == Constant.ACTION_login_success) {
            initData();
        }
        // Stores fresh member data through toNet_URL_getmember, then pulls both lists. The refresh
        // of the first list also re-requests the banner, the learn rate, the unit data and the
        // unit-new flag.
        if (event.getMessageType() == Constant.ACTION_reflash_lec) {
            // 更新用户登录信息
            toNet_URL_getmember();

            mLRecyclerView.refresh();
            mLRecyclerView2.refresh();
        }
        // Moves straight to the unit-test tab, without the login and enrollment checks that a tap
        // on that tab goes through.
        if (event.getMessageType() == Constant.ACTION_lec_tounitlist) {
            toTabs2();

        }
    }

    /**
     * xUtils binds this to clicks on both tab containers. The Intent and Bundle made here are
     * replaced inside each branch before use.
     */
    @Event(value = {R.id.ll_tab1, R.id.ll_tab2})
    private void getEvent(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_tab1:
                toTabs1();
                break;
            case R.id.ll_tab2:
                Logger.i("AppUtils.getIsEntrance(context) = " + AppUtils.getIsEntrance(context));

                // An empty stored user id counts as not logged in. The login activity is then
                // opened with isService set to "nuitlist" inside the DATA bundle.
                if (AppUtils.getUserID(context).equals("")) {
                    // 未登录
                    intent = new Intent();
                    bundle = new Bundle();
                    bundle.putString("isService", "nuitlist");
                    intent.setClass(context, Activity_reg_login.class);
                    intent.putExtra("DATA", bundle);
                    startActivity(intent);
                } else {
                    // Only the stored entrance value "1" counts as enrolled. Any other value,
                    // including an empty one, sends the user to the enrollment page in the web
                    // view activity instead of the unit-test tab.
                    if (!AppUtils.getIsEntrance(context).equals("1")) {
                        // 未入学
                        bundle = new Bundle();
                        intent = new Intent();
                        bundle.putString("H5_url", "http://lecture-hall.example/daily/enrollment/type/5");
                        intent.putExtra("DATA", bundle);
                        intent.setClass(context, Activity_dwebview_main.class);
                        startActivity(intent);
                    } else {
                        // 已入学
                        toTabs2();
                    }
                }
                break;
        }
    }

    /**
     * page_isshow_index must be set before changeMenuView, because that method reads it to paint
     * the tab bar. The refresh at the end runs do_Refresh, which re-sends all five first-tab
     * requests.
     */
    private void toTabs1() {
        page_isshow_index = 0;
        changeMenuView();
        mLRecyclerView.setVisibility(View.VISIBLE);
        mLRecyclerView2.setVisibility(View.GONE);
        mLRecyclerView.refresh();
    }

    private void toTabs2() {
        // Writing "0" clears the stored flag, so later calls to onCreateView and onHiddenChanged
        // no longer force the unit-test tab until the flag is set to "1" again.
        AppUtils.putXML_enter_unitlist(context, "0");

        page_isshow_index = 1;
        changeMenuView();
        mLRecyclerView.setVisibility(View.GONE);
        mLRecyclerView2.setVisibility(View.VISIBLE);
        mLRecyclerView2.refresh();
    }

    @Override
    public void onDestroyView() {
        // Balances the register call in onCreateView, so the subscription lasts only as long as
        // the view. Without it, events could reach handlers whose views have already been dropped.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        // Kept before the super call so that context is available to everything that runs from
        // onCreateView onwards.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. Injection must come first because initViews uses the injected fields.
        // initViews must build the adapters before initData starts a refresh. The flag check runs
        // last so that it can switch to the second tab. initViews2 already refreshes the second
        // list once, whichever tab ends up shown.
        View view = x.view().inject(this, inflater, container);
        EventBus.getDefault().register(this);
        initViews();
        initData();

        if(AppUtils.getXML_enter_unitlist(context).equals("1")){
            toTabs2();
        }

        return view;
    }

    private void initViews() {
        // Paints the tab bar with the default index 0 before any data arrives.
        changeMenuView();

        txt_title.setText("" + getResources().getString(R.string.txt_dajiangtangtitle));

        try {
            // Screen width divided by 8, for example 720 / 8 = 90, so both sizes become 90.
            // Integer division drops any remainder.
            pic_view_width = ScreenUtils.getScreenWidth(context) / 8;
            pic_view_hight = pic_view_width;
        } catch (Exception e) {
            e.printStackTrace();
        }


        //初始化底部

        initFooterView();


        //初始化顶部

        initTopView_banner();


        mDataAdapter = new home_Adapter(context);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mLRecyclerView.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        mLRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置下拉刷新箭头
        mLRecyclerView.setLoadingMoreProgressStyle(22);//设置加载更多Progress的样式

        // The banner is added as the header, so it scrolls with the list above the data rows and
        // the footer body.
        mLRecyclerViewAdapter.addHeaderView(topView_banner);

        //设置下拉刷新监听
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                do_Refresh();
            }
        });

        // Paging is switched off, so the list grows only on pull-to-refresh and the load-more
        // listener below is never needed.
        mLRecyclerView.setLoadMoreEnabled(false);//禁止加载更多
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });


        // body
        mLRecyclerViewAdapter.addFooterView(mainView);


        mLRecyclerView.setHeaderViewColor(R.color.color_pinpaise, R.color.color_gray, android.R.color.white);
        mLRecyclerView.setFooterViewColor(R.color.color_pinpaise, R.color.color_gray, android.R.color.white);
        // The three hint strings are the footer's loading, all-loaded and network-error texts,
        // shown in that order of the arguments.
        mLRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        //条目点击
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the clicked row from the data list, which addItems fills and do_Refresh
                // clears.
                index_list_bean.index_list item = mDataAdapter.getDataList().get(position);
            }
        });

        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });


        ///// 2
        initViews2();
    }


    ////////////// ////////////// ////////////// ////////////// ////////////// 2
    private void initViews2() {

        //初始化底部
        initFootView2();

        // Set up like the first list, but with no header and with the plain bottom layout as its
        // footer.
        mDataAdapter2 = new a1_unittest_Adapter(context);
        mLRecyclerViewAdapter2 = new LRecyclerViewAdapter(mDataAdapter2);

        mLRecyclerView2.setAdapter(mLRecyclerViewAdapter2);

        mLRecyclerView2.setLayoutManager(new LinearLayoutManager(context));

        //设置下拉刷新Progress的样式
        mLRecyclerView2.setRefreshProgressStyle(23);

        //设置下拉刷新箭头
        mLRecyclerView2.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        //设置加载更多Progress的样式
        mLRecyclerView2.setLoadingMoreProgressStyle(22);

        //设置下拉刷新监听
        mLRecyclerView2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                do_Refresh2();
            }
        });

        // Paging is off here as well. Only pull-to-refresh runs do_Refresh2.
        mLRecyclerView2.setLoadMoreEnabled(false);//禁止加载更多
        mLRecyclerView2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        });

        mLRecyclerViewAdapter2.addFooterView(footView2);

        mLRecyclerView2.setHeaderViewColor(R.color.color_pinpaise, R.color.color_gray, android.R.color.white);
        mLRecyclerView2.setFooterViewColor(R.color.color_pinpaise, R.color.color_gray, android.R.color.white);
        mLRecyclerView2.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Starts do_Refresh2 as soon as the view is built, so unit tests load even while the first
        // tab is showing.
        mLRecyclerView2.refresh();
        mLRecyclerViewAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        mLRecyclerViewAdapter2.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

    }

    //下拉刷新第1
    private void do_Refresh() {
        // All five requests run asynchronously and may return in any order. Each callback updates
        // only its own views. The clearing and refreshComplete below run at once without waiting
        // for them, so the pull indicator stops right away and do_wheellist stops it again when
        // the banner reply lands.
        toNet_URL_getmember();
        toNet_URL_getlearnrate();
        toNet_URL_auditoriumstudy();
        toNet_URL_unitnew();
        toNet_wheellist();
        // 原来部分
        mDataAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // Starts a fresh batch: the data list, the row counter and the page number all go back to
        // their starting values together.
        mCurrentCounter = 0;
        page_num = 1;
        mLRecyclerView.refreshComplete(REQUEST_COUNT);
    }

    //上拉加载更多  第1
    private void do_LoadMore() {
        page_num++;
    }


    //刷新适配器
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();//刷新适配器
    }

    private void addItems(ArrayList<index_list_bean.index_list> newList) {
        // mCurrentCounter tracks rows added since the last refresh. Two batches of 8 rows after a
        // refresh leave it at 16.
        mDataAdapter.addAll(newList);
        mCurrentCounter += newList.size();
    }


    //下拉刷新  第2
    private void do_Refresh2() {

        // 原来部分
        mDataAdapter2.clear();
        mLRecyclerViewAdapter2.notifyDataSetChanged();
        // Empties the list and resets the counter and page before the request goes out, so the
        // reply fills an empty list. do_URL_unittestnew clears the adapter again before adding.
        mCurrentCounter2 = 0;
        page_num2 = 1;
        mLRecyclerView2.refreshComplete(REQUEST_COUNT);

        toNet_URL_unittestnew();
    }

    //上拉加载更多  第2
    private void do_LoadMore2() {
        page_num2++;
    }


    //刷新适配器
    private void notifyDataSetChanged2() {
        mLRecyclerViewAdapter2.notifyDataSetChanged();//刷新适配器
    }

    private void addItems2(ArrayList<a1_unittest_list_bean.a1_unittest_list_bean_data> newList) {
        // mCurrentCounter2 counts unit-test rows added since the last do_Refresh2. A reply of 5
        // entries followed by one of 3 without a refresh leaves it at 8.
        mDataAdapter2.addAll(newList);
        mCurrentCounter2 += newList.size();
    }




    private void initData() {
        // Starts the pull-to-refresh of the first list, whose listener runs do_Refresh and so
        // reloads the banner and every footer section.
        mLRecyclerView.refresh();
    }


    private void initFooterView() {
        //初始化底部
        mainView = LayoutInflater.from(context).inflate(R.layout.a1_common_lecturehall_main,
                null, false);
        mainView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Each field below is looked up inside mainView, not the fragment layout, because these
        // widgets live in the footer body.
        ll_all_finish = (LinearLayout) mainView.findViewById(R.id.ll_all_finish);


        //zuijinstudy
        toAllstuding = (TextView) mainView.findViewById(R.id.toAllstuding);

        ll_zuijinstudy = (LinearLayout) mainView.findViewById(R.id.ll_zuijinstudy);
        txt_zjs_title = (TextView) mainView.findViewById(R.id.txt_zjs_title);
        txt_zjs_fuzhu = (TextView) mainView.findViewById(R.id.txt_zjs_fuzhu);

        // stuing

        rl_stuingtitleView = (RelativeLayout) mainView.findViewById(R.id.rl_stuingtitleView);

        ll_stuing_area = (LinearLayout) mainView.findViewById(R.id.ll_stuing_area);
        txt_stuing_name = (TextView) mainView.findViewById(R.id.txt_stuing_name);
        txt_stuing_desc = (TextView) mainView.findViewById(R.id.txt_stuing_desc);
        txt_studing_tostu = (TextView) mainView.findViewById(R.id.txt_studing_tostu);

        stuing_mNumberProgressBar = (NumberProgressBar) mainView.findViewById(R.id.stuing_mNumberProgressBar);
        txt_stuing_kecheng = (TextView) mainView.findViewById(R.id.txt_stuing_kecheng);
        img_stuing_top = (ImageView) mainView.findViewById(R.id.img_stuing_top);
        img_stuing_bottom = (ImageView) mainView.findViewById(R.id.img_stuing_bottom);


        // nobegin

        rl_nobeginView = (RelativeLayout) mainView.findViewById(R.id.rl_nobeginView);

        // The ids run from 1 to 6, so array index i holds the widget whose id ends in i + 1.
        fl_type[0] = (LinearLayout) mainView.findViewById(R.id.fl_type1);
        fl_type[1] = (LinearLayout) mainView.findViewById(R.id.fl_type2);
        fl_type[2] = (LinearLayout) mainView.findViewById(R.id.fl_type3);
        fl_type[3] = (LinearLayout) mainView.findViewById(R.id.fl_type4);
        fl_type[4] = (LinearLayout) mainView.findViewById(R.id.fl_type5);
        fl_type[5] = (LinearLayout) mainView.findViewById(R.id.fl_type6);
        nobeginView = mainView.findViewById(R.id.nobeginView);


        txt_ft1_kecheng[0] = (TextView) mainView.findViewById(R.id.txt_ft1_kecheng1);
        txt_ft1_kecheng[1] = (TextView) mainView.findViewById(R.id.txt_ft1_kecheng2);
        txt_ft1_kecheng[2] = (TextView) mainView.findViewById(R.id.txt_ft1_kecheng3);
        txt_ft1_kecheng[3] = (TextView) mainView.findViewById(R.id.txt_ft1_kecheng4);
        txt_ft1_kecheng[4] = (TextView) mainView.findViewById(R.id.txt_ft1_kecheng5);
        txt_ft1_kecheng[5] = (TextView) mainView.findViewById(R.id.txt_ft1_kecheng6);

        txt_ft1_typename[0] = (TextView) mainView.findViewById(R.id.txt_ft1_typename1);
        txt_ft1_typename[1] = (TextView) mainView.findViewById(R.id.txt_ft1_typename2);
        txt_ft1_typename[2] = (TextView) mainView.findViewById(R.id.txt_ft1_typename3);
        txt_ft1_typename[3] = (TextView) mainView.findViewById(R.id.txt_ft1_typename4);
        txt_ft1_typename[4] = (TextView) mainView.findViewById(R.id.txt_ft1_typename5);
        txt_ft1_typename[5] = (TextView) mainView.findViewById(R.id.txt_ft1_typename6);

        txt_ft1_desc[0] = (TextView) mainView.findViewById(R.id.txt_ft1_desc1);
        txt_ft1_desc[1] = (TextView) mainView.findViewById(R.id.txt_ft1_desc2);
        txt_ft1_desc[2] = (TextView) mainView.findViewById(R.id.txt_ft1_desc3);
        txt_ft1_desc[3] = (TextView) mainView.findViewById(R.id.txt_ft1_desc4);
        txt_ft1_desc[4] = (TextView) mainView.findViewById(R.id.txt_ft1_desc5);
        txt_ft1_desc[5] = (TextView) mainView.findViewById(R.id.txt_ft1_desc6);

        f1_mNumberProgressBar[0] = (NumberProgressBar) mainView.findViewById(R.id.f1_mNumberProgressBar1);
        f1_mNumberProgressBar[1] = (NumberProgressBar) mainView.findViewById(R.id.f1_mNumberProgressBar2);
        f1_mNumberProgressBar[2] = (NumberProgressBar) mainView.findViewById(R.id.f1_mNumberProgressBar3);
        f1_mNumberProgressBar[3] = (NumberProgressBar) mainView.findViewById(R.id.f1_mNumberProgressBar4);
        f1_mNumberProgressBar[4] = (NumberProgressBar) mainView.findViewById(R.id.f1_mNumberProgressBar5);
        f1_mNumberProgressBar[5] = (NumberProgressBar) mainView.findViewById(R.id.f1_mNumberProgressBar6);

        img_f1_pic[0] = (ImageView) mainView.findViewById(R.id.img_f1_pic1);
        img_f1_pic[1] = (ImageView) mainView.findViewById(R.id.img_f1_pic2);
        img_f1_pic[2] = (ImageView) mainView.findViewById(R.id.img_f1_pic3);
        img_f1_pic[3] = (ImageView) mainView.findViewById(R.id.img_f1_pic4);
        img_f1_pic[4] = (ImageView) mainView.findViewById(R.id.img_f1_pic5);
        img_f1_pic[5] = (ImageView) mainView.findViewById(R.id.img_f1_pic6);

        // The ids pic11 to pic66 fill indexes 0 to 5 in order.
        img_f1_pic11[0] = (ImageView) mainView.findViewById(R.id.img_f1_pic11);
        img_f1_pic11[1] = (ImageView) mainView.findViewById(R.id.img_f1_pic22);
        img_f1_pic11[2] = (ImageView) mainView.findViewById(R.id.img_f1_pic33);
        img_f1_pic11[3] = (ImageView) mainView.findViewById(R.id.img_f1_pic44);
        img_f1_pic11[4] = (ImageView) mainView.findViewById(R.id.img_f1_pic55);
        img_f1_pic11[5] = (ImageView) mainView.findViewById(R.id.img_f1_pic66);


        // finish
        rl_finishtitleView = (RelativeLayout) mainView.findViewById(R.id.rl_finishtitleView);

        // Container of the finished cards, shown or hidden as a whole by set_main_data.
        finishView = mainView.findViewById(R.id.finishView);

        fl2_type[0] = (LinearLayout) mainView.findViewById(R.id.fl2_type1);
        fl2_type[1] = (LinearLayout) mainView.findViewById(R.id.fl2_type2);
        fl2_type[2] = (LinearLayout) mainView.findViewById(R.id.fl2_type3);
        fl2_type[3] = (LinearLayout) mainView.findViewById(R.id.fl2_type4);
        fl2_type[4] = (LinearLayout) mainView.findViewById(R.id.fl2_type5);
        fl2_type[5] = (LinearLayout) mainView.findViewById(R.id.fl2_type6);
        nobeginView = mainView.findViewById(R.id.nobeginView);


        txt_ft2_kecheng[0] = (TextView) mainView.findViewById(R.id.txt_ft2_kecheng1);
        txt_ft2_kecheng[1] = (TextView) mainView.findViewById(R.id.txt_ft2_kecheng2);
        txt_ft2_kecheng[2] = (TextView) mainView.findViewById(R.id.txt_ft2_kecheng3);
        txt_ft2_kecheng[3] = (TextView) mainView.findViewById(R.id.txt_ft2_kecheng4);
        txt_ft2_kecheng[4] = (TextView) mainView.findViewById(R.id.txt_ft2_kecheng5);
        txt_ft2_kecheng[5] = (TextView) mainView.findViewById(R.id.txt_ft2_kecheng6);

        txt_ft2_typename[0] = (TextView) mainView.findViewById(R.id.txt_ft2_typename1);
        txt_ft2_typename[1] = (TextView) mainView.findViewById(R.id.txt_ft2_typename2);
        txt_ft2_typename[2] = (TextView) mainView.findViewById(R.id.txt_ft2_typename3);
        txt_ft2_typename[3] = (TextView) mainView.findViewById(R.id.txt_ft2_typename4);
        txt_ft2_typename[4] = (TextView) mainView.findViewById(R.id.txt_ft2_typename5);
        txt_ft2_typename[5] = (TextView) mainView.findViewById(R.id.txt_ft2_typename6);

        txt_ft2_desc[0] = (TextView) mainView.findViewById(R.id.txt_ft2_desc1);
        txt_ft2_desc[1] = (TextView) mainView.findViewById(R.id.txt_ft2_desc2);
        txt_ft2_desc[2] = (TextView) mainView.findViewById(R.id.txt_ft2_desc3);
        txt_ft2_desc[3] = (TextView) mainView.findViewById(R.id.txt_ft2_desc4);
        txt_ft2_desc[4] = (TextView) mainView.findViewById(R.id.txt_ft2_desc5);
        txt_ft2_desc[5] = (TextView) mainView.findViewById(R.id.txt_ft2_desc6);

        f2_mNumberProgressBar[0] = (NumberProgressBar) mainView.findViewById(R.id.f2_mNumberProgressBar1);
        f2_mNumberProgressBar[1] = (NumberProgressBar) mainView.findViewById(R.id.f2_mNumberProgressBar2);
        f2_mNumberProgressBar[2] = (NumberProgressBar) mainView.findViewById(R.id.f2_mNumberProgressBar3);
        f2_mNumberProgressBar[3] = (NumberProgressBar) mainView.findViewById(R.id.f2_mNumberProgressBar4);
        f2_mNumberProgressBar[4] = (NumberProgressBar) mainView.findViewById(R.id.f2_mNumberProgressBar5);
        f2_mNumberProgressBar[5] = (NumberProgressBar) mainView.findViewById(R.id.f2_mNumberProgressBar6);

        img_f2_pic[0] = (ImageView) mainView.findViewById(R.id.img_f2_pic1);
        img_f2_pic[1] = (ImageView) mainView.findViewById(R.id.img_f2_pic2);
        img_f2_pic[2] = (ImageView) mainView.findViewById(R.id.img_f2_pic3);
        img_f2_pic[3] = (ImageView) mainView.findViewById(R.id.img_f2_pic4);
        img_f2_pic[4] = (ImageView) mainView.findViewById(R.id.img_f2_pic5);
        img_f2_pic[5] = (ImageView) mainView.findViewById(R.id.img_f2_pic6);


        img_f2_pic22[0] = (ImageView) mainView.findViewById(R.id.img_f2_pic11);
        img_f2_pic22[1] = (ImageView) mainView.findViewById(R.id.img_f2_pic22);
        img_f2_pic22[2] = (ImageView) mainView.findViewById(R.id.img_f2_pic33);
        img_f2_pic22[3] = (ImageView) mainView.findViewById(R.id.img_f2_pic44);
        img_f2_pic22[4] = (ImageView) mainView.findViewById(R.id.img_f2_pic55);
        img_f2_pic22[5] = (ImageView) mainView.findViewById(R.id.img_f2_pic66);


        // udpate
        rl_updatetitleView = (RelativeLayout) mainView.findViewById(R.id.rl_updatetitleView);

        fl3_type[0] = (LinearLayout) mainView.findViewById(R.id.fl3_type1);
        fl3_type[1] = (LinearLayout) mainView.findViewById(R.id.fl3_type2);
        fl3_type[2] = (LinearLayout) mainView.findViewById(R.id.fl3_type3);
        fl3_type[3] = (LinearLayout) mainView.findViewById(R.id.fl3_type4);
        fl3_type[4] = (LinearLayout) mainView.findViewById(R.id.fl3_type5);
        fl3_type[5] = (LinearLayout) mainView.findViewById(R.id.fl3_type6);
        // Container of the updated cards. set_main_data hides it first and shows it only once an
        // is_new entry is found.
        udpateView = mainView.findViewById(R.id.udpateView);


        txt_ft3_kecheng[0] = (TextView) mainView.findViewById(R.id.txt_ft3_kecheng1);
        txt_ft3_kecheng[1] = (TextView) mainView.findViewById(R.id.txt_ft3_kecheng2);
        txt_ft3_kecheng[2] = (TextView) mainView.findViewById(R.id.txt_ft3_kecheng3);
        txt_ft3_kecheng[3] = (TextView) mainView.findViewById(R.id.txt_ft3_kecheng4);
        txt_ft3_kecheng[4] = (TextView) mainView.findViewById(R.id.txt_ft3_kecheng5);
        txt_ft3_kecheng[5] = (TextView) mainView.findViewById(R.id.txt_ft3_kecheng6);

        txt_ft3_typename[0] = (TextView) mainView.findViewById(R.id.txt_ft3_typename1);
        txt_ft3_typename[1] = (TextView) mainView.findViewById(R.id.txt_ft3_typename2);
        txt_ft3_typename[2] = (TextView) mainView.findViewById(R.id.txt_ft3_typename3);
        txt_ft3_typename[3] = (TextView) mainView.findViewById(R.id.txt_ft3_typename4);
        txt_ft3_typename[4] = (TextView) mainView.findViewById(R.id.txt_ft3_typename5);
        txt_ft3_typename[5] = (TextView) mainView.findViewById(R.id.txt_ft3_typename6);

        txt_ft3_desc[0] = (TextView) mainView.findViewById(R.id.txt_ft3_desc1);
        txt_ft3_desc[1] = (TextView) mainView.findViewById(R.id.txt_ft3_desc2);
        txt_ft3_desc[2] = (TextView) mainView.findViewById(R.id.txt_ft3_desc3);
        txt_ft3_desc[3] = (TextView) mainView.findViewById(R.id.txt_ft3_desc4);
        txt_ft3_desc[4] = (TextView) mainView.findViewById(R.id.txt_ft3_desc5);
        txt_ft3_desc[5] = (TextView) mainView.findViewById(R.id.txt_ft3_desc6);

        f3_mNumberProgressBar[0] = (NumberProgressBar) mainView.findViewById(R.id.f3_mNumberProgressBar1);
        f3_mNumberProgressBar[1] = (NumberProgressBar) mainView.findViewById(R.id.f3_mNumberProgressBar2);
        f3_mNumberProgressBar[2] = (NumberProgressBar) mainView.findViewById(R.id.f3_mNumberProgressBar3);
        f3_mNumberProgressBar[3] = (NumberProgressBar) mainView.findViewById(R.id.f3_mNumberProgressBar4);
        f3_mNumberProgressBar[4] = (NumberProgressBar) mainView.findViewById(R.id.f3_mNumberProgressBar5);
        f3_mNumberProgressBar[5] = (NumberProgressBar) mainView.findViewById(R.id.f3_mNumberProgressBar6);

        img_f3_pic[0] = (ImageView) mainView.findViewById(R.id.img_f3_pic1);
        img_f3_pic[1] = (ImageView) mainView.findViewById(R.id.img_f3_pic2);
        img_f3_pic[2] = (ImageView) mainView.findViewById(R.id.img_f3_pic3);
        img_f3_pic[3] = (ImageView) mainView.findViewById(R.id.img_f3_pic4);
        img_f3_pic[4] = (ImageView) mainView.findViewById(R.id.img_f3_pic5);
        img_f3_pic[5] = (ImageView) mainView.findViewById(R.id.img_f3_pic6);


        img_f3_pic33[0] = (ImageView) mainView.findViewById(R.id.img_f3_pic11);
        img_f3_pic33[1] = (ImageView) mainView.findViewById(R.id.img_f3_pic22);
        img_f3_pic33[2] = (ImageView) mainView.findViewById(R.id.img_f3_pic33);
        img_f3_pic33[3] = (ImageView) mainView.findViewById(R.id.img_f3_pic44);
        img_f3_pic33[4] = (ImageView) mainView.findViewById(R.id.img_f3_pic55);
        img_f3_pic33[5] = (ImageView) mainView.findViewById(R.id.img_f3_pic66);

        // Opens Activity_stuing with no extras, whatever the login or enrollment state.
        toAllstuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context,
                        Activity_stuing.class);
                startActivity(intent);
            }
        });

        // Starts hidden. set_main_data shows it only when the finished list has entries and
        // neither the in-progress nor the not-started list does.
        ll_all_finish.setVisibility(View.GONE);
    }


    private void initTopView_banner() {
        topView_banner = LayoutInflater.from(context).inflate(R.layout.a1_common_banner_rotation,
                null, false);
        topView_banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        convenientBanner = (ConvenientBanner) topView_banner.findViewById(R.id.convenientBanner);
        localImages.add(R.mipmap.b_default_lecturehall2);
    }


    private void initFootView2() {
        // Inflated with a null root, so the layout params are set by hand before the view is added
        // as the second list's footer.
        footView2 = LayoutInflater.from(context).inflate(R.layout.a1_common_bottom,
                null, false);
        footView2.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Banner callback. On error it ends the first list's refresh, dismisses hud and falls back to
     * the local image.
     */
    StringCallback do_wheellist = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            mLRecyclerView.refreshComplete(REQUEST_COUNT);
            if (hud.isShowing()) {
                hud.dismiss();
            }

            initBanner_loc();
        }

        @Override
        public void onResponse(String response, int id) {
            mLRecyclerView.refreshComplete(REQUEST_COUNT);
            if (hud.isShowing()) {
                hud.dismiss();
            }
            try {
                Gson gson = new Gson();
                // Unlike the other callbacks, the reply is parsed as received, without
                // AppUtils.getDecodeString, and success is read from state rather than icon.
                wheellist_bean bean = gson.fromJson(response, wheellist_bean.class);
                if (bean.state == 1) {
                    if (bean.data != null) {
                        // A non-empty list builds network pages. An empty one shows the local
                        // image and lowers page_num by one. A null data field changes nothing, so
                        // the banner keeps its earlier pages.
                        if (bean.data.size() > 0) {
                            initBanner_net(bean.data);
                        } else {
                            // loc
                            initBanner_loc();
                            page_num--;
                        }
                    }

                } else {
                    T.show(context, bean.msg, Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                // 解析失败时忽略
            }
        }
    };

    ///////////////////// 基础数据 开始
    StringCallback do_URL_getlearnrate = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
            set_zuijinstudy_data(false, null);
        }

        @Override
        public void onResponse(String response, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            // The body is passed through AppUtils.getDecodeString before Gson parses it. The
            // unitnew, auditoriumstudy, unittest and getmember callbacks do the same.
            response = AppUtils.getDecodeString(response);
            try {
                Gson gson = new Gson();
                a1_getlearnrate_bean bean = gson.fromJson(response, a1_getlearnrate_bean.class);
                // icon 1 fills the recent-study panel. Any other value shows the server's msg as a
                // toast and hides the panel.
                if (bean.icon == 1) {
                    set_zuijinstudy_data(true, bean);

                } else {
                    T.show(context, bean.msg, Toast.LENGTH_SHORT);
                    set_zuijinstudy_data(false, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Unit-data callback that feeds set_main_data, which rebuilds the footer's unit sections.
     */
    StringCallback do_URL_auditoriumstudy = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            response = AppUtils.getDecodeString(response);
            Logger.i("大讲堂数据 返回 =  " + response);
            try {
                Gson gson = new Gson();
                a1_auditoriumstudy_bean bean = gson.fromJson(response, a1_auditoriumstudy_bean.class);
                // Exceptions thrown inside set_main_data, such as a progress string that cannot be
                // parsed, land in the catch below. The footer is then left partly updated up to
                // the failing step.
                if (bean.icon == 1) {
                    // 显示数据；初始化数据
                    set_main_data(bean.data);
                } else {
                    T.show(context, bean.msg, Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Append variant for the unit-test list. It adds the reply to the rows already present without
     * clearing them. toNet_URL_unittest is the request that uses it.
     */
    StringCallback do_URL_unittest = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            response = AppUtils.getDecodeString(response);
            try {
                Gson gson = new Gson();
                a1_unittest_list_bean bean = gson.fromJson(response, a1_unittest_list_bean.class);
                if (bean.icon == 1) {
                    // An empty data list adds nothing and lowers page_num2 by one. The cast
                    // assumes Gson built the list field as an ArrayList.
                    if (bean.data.size() > 0) {
                        // 初始化数据 更新Listdata

                        addItems2((ArrayList<a1_unittest_list_bean.a1_unittest_list_bean_data>) bean.data);
                        notifyDataSetChanged2();
                    } else {
                        page_num2--;
                    }

                } else {
                    T.show(context, bean.msg, Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // 单元考试刷新
    StringCallback do_URL_unittestnew = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            response = AppUtils.getDecodeString(response);
            try {
                Gson gson = new Gson();
                a1_unittest_list_bean bean = gson.fromJson(response, a1_unittest_list_bean.class);
                if (bean.icon == 1) {
                    if (bean.data.size() > 0) {
                        // 初始化数据 更新Listdata
                        mDataAdapter2.clear();
                        addItems2((ArrayList<a1_unittest_list_bean.a1_unittest_list_bean_data>) bean.data);
                        notifyDataSetChanged2();
                    } else {
                        page_num2--;
                    }

                } else {
                    T.show(context, bean.msg, Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reply to the unit-new request. Its errors are not logged; they only dismiss hud.
     */
    StringCallback do_URL_unitnew = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            response = AppUtils.getDecodeString(response);
            try {
                Gson gson = new Gson();
                a1_unitnew_bean bean = gson.fromJson(response, a1_unitnew_bean.class);
                if (bean.icon == 1) {
                    // Passes the data to isHaveNew, which shows or hides the new-unit-test badge.
                    isHaveNew(bean.data);

                } else {
                    T.show(context, bean.msg, Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Member-data callback. With icon 1 the returned data is stored through
     * AppUtils.putXML_user_login. Any other icon is ignored without a toast.
     */
    StringCallback do_URL_getmember = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            response = AppUtils.getDecodeString(response);
            try {
                Gson gson = new Gson();
                a1_regin_bean bean = gson.fromJson(response, a1_regin_bean.class);
                if (bean.icon == 1) {
                    // Later entrance and user-id checks in this class read stored values through
                    // AppUtils, so they can pick up what is written here.
                    AppUtils.putXML_user_login(bean.data, context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    // nothing finished complete
    View finishView;
    View nobeginView;
    View udpateView;

    RelativeLayout rl_stuingtitleView;
    RelativeLayout rl_nobeginView;
    RelativeLayout rl_finishtitleView;
    RelativeLayout rl_updatetitleView;

    // zuijinstuding
    LinearLayout ll_zuijinstudy;
    TextView txt_zjs_fuzhu;
    TextView txt_zjs_title;


    // allstuding
    TextView toAllstuding;

    // stuing
    LinearLayout ll_stuing_area;
    TextView txt_stuing_name;
    TextView txt_stuing_desc;
    TextView txt_studing_tostu;
    NumberProgressBar stuing_mNumberProgressBar;
    TextView txt_stuing_kecheng;
    ImageView img_stuing_top;
    ImageView img_stuing_bottom;

    LinearLayout ll_all_finish;



    ////////////////  begin  listener
    private void set_zuijinstudy_data(boolean isyes, a1_getlearnrate_bean bean) {
        // Only an enrolled user, with the stored value "1", has the panel touched at all. For
        // anyone else it keeps the visibility it already had.
        if (AppUtils.getIsEntrance(context).equals("1")) {
            // 已经入学
            if (isyes) {
                // isyes is true only together with a non-null bean. An empty unit id hides the
                // panel, just as a failed request does.
                if (!bean.data.id.equals("")) {
                    ll_zuijinstudy.setVisibility(View.VISIBLE);
                    txt_zjs_title.setText(bean.data.unit_name);
                    txt_zjs_fuzhu.setText(getResources().getString(R.string.txt_zjstu_str1)
                            + bean.data.unit_name
                            + getResources().getString(R.string.txt_zjstu_str2));
                    // The full address is the fixed host plus the returned jump_url. It is kept in
                    // the tag and read again when tapped, so the click always opens the address
                    // from the latest reply.
                    ll_zuijinstudy.setTag(R.id.cb_item_tag, "http://lecture-hall.example" + bean.data.jump_url);
                    ll_zuijinstudy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent();
                            bundle.putString("H5_url", "" + v.getTag(R.id.cb_item_tag));
                            intent.putExtra("DATA", bundle);
                            intent.setClass(context,
                                    Activity_dwebview_main.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    ll_zuijinstudy.setVisibility(View.GONE);
                }
            } else {
                ll_zuijinstudy.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the footer from one reply. All 18 grid slots are hidden first, so cards from an
     * earlier reply never linger. The sections then run in order: in progress, not started,
     * finished, and finally the updated cards taken from the in-progress list.
     */
    private void set_main_data(final a1_auditoriumstudy_bean.a1_auditoriumstudy_bean_datas data) {

        // 隐藏
        ll_all_finish.setVisibility(View.GONE);
        for (int i = 0; i < 6; i++) {
            fl_type[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < 6; i++) {
            fl2_type[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < 6; i++) {
            fl3_type[i].setVisibility(View.GONE);
        }

        // state2 正在进行
        if (data.state2 != null) {
            if (data.state2.size() > 0) {
                rl_stuingtitleView.setVisibility(View.VISIBLE);
                ll_stuing_area.setVisibility(View.VISIBLE);
                isState2 = true;

                // Only the first in-progress entry is shown, even if state2 holds more.
                txt_stuing_name.setText(data.state2.get(0).name);
                // AppUtils.getBg is read at indexes 0 to 2. The first entry is the top image, the
                // second is the background behind the course count, and the third is the bottom
                // image.
                int[] bg2 = AppUtils.getBg(context, data.state2.get(0).name);
                img_stuing_top.setImageResource(bg2[0]);
                txt_stuing_kecheng.setBackgroundResource(bg2[1]);
                img_stuing_bottom.setImageResource(bg2[2]);
                // The same helper is called with 30 here and with 20 for the smaller grid cards.
                txt_stuing_desc.setText(AppUtils.getSubStrings(data.state2.get(0).desc, 30));

                // 去掉末尾的百分号
                String strp = data.state2.get(0).study_scale;
                // Drops the last character, for example "45%" becomes "45" and then the progress
                // value 45. An empty or non-numeric study_scale throws, and the exception reaches
                // the callback's catch.
                strp = strp.substring(0, strp.length() - 1);
                stuing_mNumberProgressBar.setProgress(Integer.parseInt(strp));
                txt_stuing_kecheng.setText(data.state2.get(0).courses_number);
                txt_studing_tostu.setTag(R.id.cb_item_tag, data.state2.get(0).jump_url);

                txt_studing_tostu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The enrollment check runs at tap time, not when the card is built, so an
                        // enrollment finished after this reply takes effect immediately.
                        if (!AppUtils.getIsEntrance(context).equals("1")) {
                            // 未入学 调用入学操作
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent();
                            bundle.putString("H5_url", "http://lecture-hall.example/daily/enrollment/type/5");
                            intent.putExtra("DATA", bundle);
                            intent.setClass(context, Activity_dwebview_main.class);
                            startActivity(intent);
                        } else {
                            // 已经入学 跳转
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent();
                            bundle.putString("H5_url", "" + v.getTag(R.id.cb_item_tag));
                            intent.putExtra("DATA", bundle);
                            intent.setClass(context, Activity_dwebview_main.class);

                            startActivity(intent);
                        }
                    }
                });

            } else {
                isState2 = false;
                rl_stuingtitleView.setVisibility(View.GONE);
                ll_stuing_area.setVisibility(View.GONE);
            }
        } else {
            isState2 = false;
            rl_stuingtitleView.setVisibility(View.GONE);
            ll_stuing_area.setVisibility(View.GONE);
        }


        // state0 没开始
        if (data.state0 != null) {
            if (data.state0.size() > 0) {
                nobeginView.setVisibility(View.VISIBLE);
                rl_nobeginView.setVisibility(View.VISIBLE);

                isState0 = true;
                // Cards sit in pairs. When i is even, the partner slot i + 1 is made INVISIBLE, so
                // it keeps its space and a lone card keeps its width. With 3 entries: i=0 shows
                // slot 0 and hides slot 1 invisibly; i=1 shows slot 1; i=2 shows slot 2 and hides
                // slot 3 invisibly; slots 4 and 5 stay GONE, so the third row collapses.
                for (int i = 0; i < (data.state0.size()); i++) {
                    url_studing_tostu = "";

                    fl_type[i].setVisibility(View.VISIBLE);

                    if (i == 0) {
                        fl_type[1].setVisibility(View.INVISIBLE);
                    }
                    if (i == 2) {
                        fl_type[3].setVisibility(View.INVISIBLE);
                    }
                    if (i == 4) {
                        fl_type[5].setVisibility(View.INVISIBLE);
                    }


                    txt_ft1_typename[i].setText(data.state0.get(i).name);

                    int[] bg1 = AppUtils.getBg(context, data.state0.get(i).name);

                    img_f1_pic[i].setImageResource(bg1[0]);
                    txt_ft1_kecheng[i].setBackgroundResource(bg1[1]);
                    img_f1_pic11[i].setImageResource(bg1[2]);

                    txt_ft1_desc[i].setText(AppUtils.getSubStrings(data.state0.get(i).desc, 20));

                    // Not-started cards always show 0 progress, whatever the server sent.
                    f1_mNumberProgressBar[i].setProgress(0);

                    txt_ft1_kecheng[i].setText(data.state0.get(i).courses_number);

                    // The tag carries the unit's jump_url for the click handler below. It is read
                    // when tapped, not captured when the listener is made.
                    fl_type[i].setTag(R.id.cb_item_tag, data.state0.get(i).jump_url);

                    fl_type[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.i("AppUtils.getIsEntrance(context) = " + AppUtils.getIsEntrance(context));
                            // An unenrolled user gets the fixed enrollment page. An enrolled user
                            // opens the URL stored in the tapped card's tag.
                            if (!AppUtils.getIsEntrance(context).equals("1")) {
                                // 未入学 调用入学操作
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent();
                                bundle.putString("H5_url", "http://lecture-hall.example/daily/enrollment/type/5");
                                intent.putExtra("DATA", bundle);
                                intent.setClass(context, Activity_dwebview_main.class);
                                startActivity(intent);
                            } else {
                                // 已经入学 跳转
                                //type=4

                                String url_type4 = "http://lecture-hall.example/daily/enrollment/type/4";
                                String tag_url = "" + v.getTag(R.id.cb_item_tag);

                                // 判断是否经由入学进入
                                if (AppUtils.getIsEntrance(context).equals("1")) {
                                    url_type4 = "" + v.getTag(R.id.cb_item_tag);
                                } else if (tag_url != null) {
                                    if (tag_url.indexOf("/dy/") >= 0) {
                                        url_type4 = "http://lecture-hall.example/daily/enrollment/type/4" + tag_url.substring(tag_url.indexOf("/dy/"), tag_url.length());
                                    }
                                }


                                Bundle bundle = new Bundle();
                                Intent intent = new Intent();
                                bundle.putString("H5_url", url_type4);
                                intent.putExtra("DATA", bundle);
                                intent.setClass(context, Activity_dwebview_main.class);
                                startActivity(intent);
                            }
                        }
                    });
                }

            } else {
                isState0 = false;
                rl_nobeginView.setVisibility(View.GONE);
                nobeginView.setVisibility(View.GONE);
            }
        } else {
            isState0 = false;
            rl_nobeginView.setVisibility(View.GONE);
            nobeginView.setVisibility(View.GONE);
        }

        // state1 已完成
        if (data.state1 != null) {
            if (data.state1.size() > 0) {
                rl_finishtitleView.setVisibility(View.VISIBLE);
                finishView.setVisibility(View.VISIBLE);

                // Relies on isState0 and isState2 having been set by the two sections above. For
                // example, a reply holding only finished units shows the all-finished block.
                if (!isState0 && !isState2) {
                    // 全部完成
                    ll_all_finish.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < (data.state1.size()); i++) {
                    url_studing_tostu = "";
                    fl2_type[i].setVisibility(View.VISIBLE);

                    // Same pairing rule as the not-started grid: an even index turns its
                    // right-hand partner INVISIBLE until the next entry makes it VISIBLE.
                    if (i == 0) {
                        fl2_type[1].setVisibility(View.INVISIBLE);
                    }
                    if (i == 2) {
                        fl2_type[3].setVisibility(View.INVISIBLE);
                    }
                    if (i == 4) {
                        fl2_type[5].setVisibility(View.INVISIBLE);
                    }


                    txt_ft2_typename[i].setText(data.state1.get(i).name);

                    int[] bg1 = AppUtils.getBg(context, data.state1.get(i).name);

                    img_f2_pic[i].setImageResource(bg1[0]);
                    txt_ft2_kecheng[i].setBackgroundResource(bg1[1]);
                    img_f2_pic22[i].setImageResource(bg1[2]);

                    txt_ft2_desc[i].setText(AppUtils.getSubStrings(data.state1.get(i).desc, 20));

                    // Finished cards always show full progress, whatever study_scale the server
                    // sent.
                    f2_mNumberProgressBar[i].setProgress(100);

                    txt_ft2_kecheng[i].setText(data.state1.get(i).courses_number);
                    fl2_type[i].setTag(R.id.cb_item_tag, data.state1.get(i).jump_url);

                    fl2_type[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!AppUtils.getIsEntrance(context).equals("1")) {
                                // 未入学 调用入学操作
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent();
                                bundle.putString("H5_url", "http://lecture-hall.example/daily/enrollment/type/5");
                                intent.putExtra("DATA", bundle);
                                intent.setClass(context, Activity_dwebview_main.class);
                                startActivity(intent);
                            } else {
                                // 已经入学 跳转
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent();
                                bundle.putString("H5_url", "" + v.getTag(R.id.cb_item_tag));
                                intent.putExtra("DATA", bundle);
                                intent.setClass(context, Activity_dwebview_main.class);
                                startActivity(intent);
                            }
                        }
                    });
                }


            } else {
                rl_finishtitleView.setVisibility(View.GONE);
                finishView.setVisibility(View.GONE);
            }
        } else {
            rl_finishtitleView.setVisibility(View.GONE);
            finishView.setVisibility(View.GONE);
        }

        // state2 中有更新的单元：is_new 为 "1"

        if (data.state2 != null) {
            if (data.state2.size() > 0) {
                // Both title views start hidden and turn visible on the first is_new match. If no
                // entry is new, the section stays hidden.
                rl_updatetitleView.setVisibility(View.GONE);
                udpateView.setVisibility(View.GONE);
                // k counts matches and packs them into the first slots. For is_new values "0",
                // "1", "1", entries 1 and 2 land in slots 0 and 1, and slot 1 becomes VISIBLE
                // after k=0 made it INVISIBLE.
                int k = 0;
                for (int i = 0; i < (data.state2.size()); i++) {
                    if (data.state2.get(i).is_new.equals("1")) {

                        udpateView.setVisibility(View.VISIBLE);
                        rl_updatetitleView.setVisibility(View.VISIBLE);
                        fl3_type[k].setVisibility(View.VISIBLE);

                        if (k == 0) {
                            fl3_type[1].setVisibility(View.INVISIBLE);
                        }
                        if (k == 2) {
                            fl3_type[3].setVisibility(View.INVISIBLE);
                        }
                        if (k == 4) {
                            fl3_type[5].setVisibility(View.INVISIBLE);
                        }

                        int[] bg1 = AppUtils.getBg(context, data.state2.get(i).name);

                        txt_ft3_typename[k].setText(data.state2.get(i).name);
                        img_f3_pic[k].setImageResource(bg1[0]);
                        txt_ft3_kecheng[k].setBackgroundResource(bg1[1]);
                        img_f3_pic33[k].setImageResource(bg1[2]);


                        txt_ft3_kecheng[k].setText(data.state2.get(i).courses_number);

                        // The description and the progress share one try block. A bad study_scale
                        // only logs, and the tag and click listener below are still set for this
                        // card.
                        try {
                            txt_ft3_desc[k].setText(AppUtils
                                    .getSubStrings(data.state2.get(i).desc, 20));

                            String strp = data.state2.get(i).study_scale;
                            strp = strp.substring(0, strp.length() - 1);
                            f3_mNumberProgressBar[k].setProgress(Integer.parseInt(strp));
                        } catch (Exception e) {
                            Logger.i("这里出错" + e.toString());
                        }

                        fl3_type[k].setTag(R.id.cb_item_tag, data.state2.get(i).jump_url);


                        fl3_type[k].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!AppUtils.getIsEntrance(context).equals("1")) {
                                    // 未入学 调用入学操作
                                    Bundle bundle = new Bundle();
                                    Intent intent = new Intent();
                                    bundle.putString("H5_url", "http://lecture-hall.example/daily/enrollment/type/5");
                                    intent.putExtra("DATA", bundle);
                                    intent.setClass(context, Activity_dwebview_main.class);
                                    startActivity(intent);
                                } else {
                                    // 已经入学 跳转
                                    Bundle bundle = new Bundle();
                                    Intent intent = new Intent();
                                    bundle.putString("H5_url", "" + v.getTag(R.id.cb_item_tag));
                                    intent.putExtra("DATA", bundle);
                                    intent.setClass(context, Activity_dwebview_main.class);
                                    startActivity(intent);
                                }
                            }
                        });


                        k = k + 1;
                    }
                }
            } else {
                rl_updatetitleView.setVisibility(View.GONE);
                udpateView.setVisibility(View.GONE);
            }
        } else {
            rl_updatetitleView.setVisibility(View.GONE);
            udpateView.setVisibility(View.GONE);
        }
    }

    public void changeMenuView() {
        // Index 0 highlights the first title and underline in the brand colour and greys the
        // second; index 1 reverses that.
        if (page_isshow_index == 0) {
            txt_tab1_title.setTextColor(getResources().getColor(R.color.color_pinpaise));
            txt_tab2_title.setTextColor(getResources().getColor(R.color.color_font_fuzhu));
            ll_tab1_line.setBackgroundColor(getResources().getColor(R.color.color_pinpaise));
            ll_tab2_line.setBackgroundColor(getResources().getColor(R.color.color_bg_gray));

        } else if (page_isshow_index == 1) {
            txt_tab1_title.setTextColor(getResources().getColor(R.color.color_font_fuzhu));
            txt_tab2_title.setTextColor(getResources().getColor(R.color.color_pinpaise));
            ll_tab1_line.setBackgroundColor(getResources().getColor(R.color.color_bg_gray));
            ll_tab2_line.setBackgroundColor(getResources().getColor(R.color.color_pinpaise));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when a hidden fragment is shown again. The first list always reloads, then the
        // stored flag picks the tab. Going through toTabs1 refreshes the first list a second time.
        if (!hidden) {
            mLRecyclerView.refresh();
            if (AppUtils.getXML_enter_unitlist(context).equals("1")) {
                toTabs2();
            } else {
                toTabs1();
            }
        }
    }


    ///////////////////// 基础数据 结束

    // initBanner_loc

    ConvenientBanner convenientBanner = null;

    private void initBanner_loc() {
        // Fills the banner from localImages using LocalImageHolderView, with two indicator dots,
        // centred indicators and looping pages.
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_localimage;
                    }
                }, localImages)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //显示指示器
                .setPointViewVisible(true)
                .setCanLoop(true);//循环翻页
    }


    private void initBanner_net(List<wheellist_bean.wheellist> data) {

        Logger.i("图片数量：" + data.size());
        // A new list is built on each call, so pages from an earlier reply are replaced, not
        // appended.
        networkImages = new ArrayList<>();

        String url_main = "http://lecture-hall.example";

        for (int i = 0; i < data.size(); i++) {
            // Each picture path is prefixed with the fixed host. A pic_url of "/a.jpg" becomes the
            // host followed by "/a.jpg", so the path must begin with its own slash.
            networkImages.add(url_main + data.get(i).pic_url);
        }
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new NetworkImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_localimage;
                    }
                }, networkImages)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //显示指示器
                .setPointViewVisible(true)
                .setCanLoop(true);//循环翻页

    }


    private void toNet_wheellist() {
        // hud is shown here and dismissed by do_wheellist on both success and error. The body asks
        // for page 1 with a limit of 10, together with the stored member, company and group ids.
        hud.show();
        JSONObject jjo = new JSONObject();
        try {
            jjo.put("device_type", "1");
            jjo.put("token", "123456");
            jjo.put("page", 1);
            jjo.put("limit", 10);
            jjo.put("member_id", AppUtils.getUserID(context));
            jjo.put("company_id", AppUtils.getCompany_id(context));
            jjo.put("group_id", AppUtils.getGroup_id(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts the JSON text, and the reply arrives in do_wheellist.
        HttpUtils.http_post_string("http://lecture-hall.example/interface/wheellist", jjo.toString(), do_wheellist);
    }


    private void toNet_URL_getlearnrate() {
        // hud is shown here and dismissed by do_URL_getlearnrate only on success, since its error
        // branch does not dismiss it. The body carries the fixed device fields and the stored
        // member id.
        hud.show();
        JSONObject jjo = new JSONObject();
        try {
            jjo.put("device_number", "99999android201704231312a0b9c8n6m3j5g2f5c6");
            jjo.put("device_type", "1");
            jjo.put("token", "token");
            jjo.put("member_id", AppUtils.getUserID(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.http_post_string("http://lecture-hall.example/interface/getlearnrate", jjo.toString(), do_URL_getlearnrate);
    }


    private void toNet_URL_auditoriumstudy() {
        // Same body as the other member requests. Only the endpoint and the callback,
        // do_URL_auditoriumstudy, differ.
        hud.show();
        JSONObject jjo = new JSONObject();
        try {
            jjo.put("device_number", "99999android201704231312a0b9c8n6m3j5g2f5c6");
            jjo.put("device_type", "1");
            jjo.put("token", "token");
            jjo.put("member_id", AppUtils.getUserID(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.http_post_string("http://lecture-hall.example/interface/auditoriumstudy", jjo.toString(), do_URL_auditoriumstudy);
    }

    private void toNet_URL_unittest() {
        // Pairs with do_URL_unittest, which appends its reply to the unit-test list instead of
        // replacing it.
        hud.show();
        JSONObject jjo = new JSONObject();
        try {
            jjo.put("device_number", "99999android201704231312a0b9c8n6m3j5g2f5c6");
            jjo.put("device_type", "1");
            jjo.put("token", "token");
            jjo.put("member_id", AppUtils.getUserID(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.http_post_string("http://lecture-hall.example/interface/unittest", jjo.toString(), do_URL_unittest);
    }


    // 单元考试列表
    private void toNet_URL_unittestnew() {
        // Pairs with do_URL_unittestnew, which replaces the unit-test list. do_Refresh2 is the
        // caller.
        hud.show();
        JSONObject jjo = new JSONObject();
        try {
            jjo.put("device_number", "99999android201704231312a0b9c8n6m3j5g2f5c6");
            jjo.put("device_type", "1");
            jjo.put("token", "token");
            jjo.put("member_id", AppUtils.getUserID(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.http_post_string("http://lecture-hall.example/interface/unittestnew", jjo.toString(), do_URL_unittestnew);
    }


    // 单元是否有新
    private void toNet_URL_unitnew() {
        // Its reply goes to do_URL_unitnew and from there to isHaveNew, which drives the ll_is_new
        // badge.
        hud.show();
        JSONObject jjo = new JSONObject();
        try {
            jjo.put("device_number", "99999android201704231312a0b9c8n6m3j5g2f5c6");
            jjo.put("device_type", "1");
            jjo.put("token", "token");
            jjo.put("member_id", AppUtils.getUserID(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.http_post_string("http://lecture-hall.example/interface/unitnew", jjo.toString(), do_URL_unitnew);
    }


    private void toNet_URL_getmember() {
        // Called from do_Refresh and from the reflash_lec event. The reply is stored by
        // do_URL_getmember.
        hud.show();
        JSONObject jjo = new JSONObject();
        try {
            jjo.put("device_number", "99999android201704231312a0b9c8n6m3j5g2f5c6");
            jjo.put("device_type", "1");
            jjo.put("token", "token");
            jjo.put("member_id", AppUtils.getUserID(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.http_post_string("http://lecture-hall.example/interface/getmember", jjo.toString(), do_URL_getmember);
    }

    private void isHaveNew(a1_unitnew_bean.a1_unitnew_bean_data data) {
        // 显示提示 新的单元测试开始
        try {
            // Any is_new above zero shows the badge. If data is null, the access throws inside the
            // try, the trace is printed, and the badge keeps its previous visibility.
            if (data.is_new > 0) {
                ll_is_new.setVisibility(View.VISIBLE);
            } else {
                ll_is_new.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
