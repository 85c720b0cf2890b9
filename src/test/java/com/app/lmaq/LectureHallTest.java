/*
 * Tests Fragment_lecturhall, the home tab of Activity_home. The study tab shows a recent-study
 * card, unit tiles grouped as in progress, not begun, finished and updated, and a banner. The
 * unit-test tab lists one row per test state. Every link is checked by the H5_url handed to the
 * web-view activity. Tests edit the fake server's JSON and post ACTION_reflash to reload, then
 * wait on view visibility because loading is asynchronous.
 */
package com.app.lmaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lmaq.fragment.Fragment_lecturhall;
import com.app.lmaq.view.Activity_home;
import com.app.lmaq.view1.Activity_dwebview_main;
import com.app.lmaq.view1.Activity_reg_login;
import com.app.lmaq.view1.Activity_stuing;
import com.common.AppUtils;
import com.common.Constant;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Activity_home's home tab, Fragment_lecturhall: the study tab and the unit-test tab. */
@Config(qualifiers = "h2000dp")
public class LectureHallTest extends AppTestSupport {
    /**
     * Each link is this base plus a suffix: unit/id/n, test/id/n, report/id/n or
     * enrollment/type/5.
     */
    private static final String HALL = "http://lecture-hall.example/daily/";
    private ActivityController<Activity_home> home;
    private View root;

    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    private void open() {
        home = start(Activity_home.class, null);
        // The lecture hall is the fragment tagged "home". Its view becomes the root that v() and
        // text() search.
        Fragment_lecturhall hall = (Fragment_lecturhall) home.get().getSupportFragmentManager().findFragmentByTag("home");
        root = hall.getView();
    }

    private View v(int id) {
        return root.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void shows(int visibility, int... ids) {
        for (int id : ids) {
            assertEquals("view " + root.getResources().getResourceEntryName(id), visibility, v(id).getVisibility());
        }
    }

    private int res(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Clicks the view and gives the H5_url of the web page it opened (null when it opened none). */
    private String opens(View view) {
        view.performClick();
        // nextStarted gives null when the click started nothing. Any activity other than the web
        // view fails the test.
        Intent next = nextStarted();
        if (next == null) {
            return null;
        }
        assertEquals(Activity_dwebview_main.class.getName(), next.getComponent().getClassName());
        return next.getBundleExtra("DATA").getString("H5_url");
    }

    private String opens(int id) {
        return opens(v(id));
    }

    /** The unit tiles start visible in the layout, so the answer is seen by the names it sets. */
    private void unitsShown() {
        until(() -> !text(R.id.txt_ft1_typename1).isEmpty());
    }

    private JsonObject unit(int i) {
        // Returns the live object in the server's data, so changing it changes the next answer.
        return server.data.getAsJsonArray("units").get(i).getAsJsonObject();
    }

    @Test
    public void studyTabShowsMemberLearnRateUnitsBannerAndNewTestHint() {
        login();
        // The name is changed on the server before opening. The stored username only matches once
        // the member request has refreshed the stored login.
        server.memberFor(Constant.TEST_ACCOUNT).addProperty("username", "新名字");
        open();
        until(() -> "新名字".equals(AppUtils.getUsername(context)));
        until(() -> v(R.id.ll_zuijinstudy).getVisibility() == View.VISIBLE);
        assertEquals("心肺复苏", text(R.id.txt_zjs_title));
        assertEquals("您最近在学习【心肺复苏】，点击继续学习", text(R.id.txt_zjs_fuzhu));
        assertEquals(HALL + "unit/id/1", opens(R.id.ll_zuijinstudy));

        unitsShown();
        // in progress: the first state2 unit; not begun: state0; finished: state1; updated: state2 with is_new "1"
        assertEquals("心肺复苏", text(R.id.txt_stuing_name));
        // "12" and 45 come from the in-progress unit's course count and study scale in the server
        // data.
        assertEquals("12", text(R.id.txt_stuing_kecheng));
        assertEquals(45, ((NumberProgressBar) v(R.id.stuing_mNumberProgressBar)).getProgress());
        assertEquals(R.mipmap.bg_top4, res((ImageView) v(R.id.img_stuing_top)));
        assertEquals(R.mipmap.bg_main4, shadowOf(v(R.id.txt_stuing_kecheng).getBackground()).getCreatedFromResId());
        assertEquals(HALL + "unit/id/1", opens(R.id.txt_studing_tostu));
        assertEquals("创伤救护", text(R.id.txt_ft1_typename1));
        assertEquals(R.mipmap.bg_top3, res((ImageView) v(R.id.img_f1_pic1)));
        assertEquals("意外伤害", text(R.id.txt_ft1_typename2));
        assertEquals(R.mipmap.bg_bottom6, res((ImageView) v(R.id.img_f1_pic22)));
        assertEquals(HALL + "unit/id/5", opens(R.id.fl_type2));
        assertEquals("急救常识", text(R.id.txt_ft2_typename1));
        assertEquals(R.mipmap.bg_top8, res((ImageView) v(R.id.img_f2_pic1)));
        assertEquals("灾害避险", text(R.id.txt_ft2_typename2));
        assertEquals(100, ((NumberProgressBar) v(R.id.f2_mNumberProgressBar2)).getProgress());
        assertEquals(HALL + "unit/id/6", opens(R.id.fl2_type2));
        assertEquals("心肺复苏", text(R.id.txt_ft3_typename1));
        assertEquals(HALL + "unit/id/1", opens(R.id.fl3_type1));
        // Tiles without a unit are hidden. The second slot of the updated row is INVISIBLE, which
        // keeps its space, while third slots are GONE.
        shows(View.VISIBLE, R.id.rl_stuingtitleView, R.id.rl_nobeginView, R.id.fl_type2,
                R.id.rl_finishtitleView, R.id.rl_updatetitleView, R.id.udpateView, R.id.ll_is_new);
        shows(View.INVISIBLE, R.id.fl3_type2);
        shows(View.GONE, R.id.fl_type3, R.id.fl2_type3, R.id.ll_all_finish);

        // The banner's first child holds one view per page. Two pages and a loaded first image
        // mean the remote banners were shown.
        ViewGroup pages = (ViewGroup) ((ViewGroup) v(R.id.convenientBanner)).getChildAt(0);
        until(() -> pages.getChildCount() == 2);
        ImageView first = pages.getChildAt(0).findViewById(R.id.ivPost);
        until(() -> first.getDrawable() != null);

        v(R.id.toAllstuding).performClick();
        assertEquals(Activity_stuing.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void notEnrolledMemberIsSentToEnrolment() {
        // With is_entrance "0", every study link and the unit-test tab open the enrolment page
        // type 5. The first list stays on screen because the tab does not switch.
        server.memberFor(Constant.TEST_ACCOUNT).addProperty("is_entrance", "0");
        login();
        open();
        unitsShown();
        // Gives the remaining answers time to arrive before checking that the recent-study card
        // stays hidden.
        idle(1000);
        shows(View.GONE, R.id.ll_zuijinstudy);
        String enrol = HALL + "enrollment/type/5";
        for (int id : new int[]{R.id.txt_studing_tostu, R.id.fl_type1, R.id.fl2_type1, R.id.fl3_type1, R.id.ll_tab2}) {
            assertEquals(enrol, opens(id));
        }
        shows(View.VISIBLE, R.id.mLRecyclerView);
    }

    @Test
    public void refreshesShowOnlyTheSectionsOfTheLatestAnswer() {
        login();
        open();
        until(() -> v(R.id.rl_updatetitleView).getVisibility() == View.VISIBLE);
        // With no unit marked new, the updated section and the all-finished notice are hidden.
        for (JsonElement u : server.data.getAsJsonArray("units")) {
            u.getAsJsonObject().addProperty("is_new", "0");
        }
        EventBus.getDefault().post(new MessageEvent(Constant.ACTION_reflash));
        until(() -> v(R.id.ll_is_new).getVisibility() == View.GONE);
        idle(1000);
        shows(View.GONE, R.id.rl_updatetitleView, R.id.udpateView, R.id.ll_all_finish);
        for (JsonElement u : server.data.getAsJsonArray("units")) {
            // With every unit at 100% only the finished section shows, with the all-finished
            // notice. The card, in-progress and not-begun sections hide.
            u.getAsJsonObject().addProperty("study_scale", "100%");
        }
        EventBus.getDefault().post(new MessageEvent(Constant.ACTION_reflash));
        until(() -> v(R.id.ll_all_finish).getVisibility() == View.VISIBLE);
        idle(1000);
        shows(View.VISIBLE, R.id.fl2_type6, R.id.rl_finishtitleView);
        shows(View.GONE, R.id.ll_zuijinstudy, R.id.rl_stuingtitleView, R.id.rl_nobeginView, R.id.nobeginView);
        // One unit back at 35% restores the in-progress section and removes the notice. Each
        // refresh rebuilds the sections from the latest answer instead of adding to them.
        unit(3).addProperty("study_scale", "35%");
        EventBus.getDefault().post(new MessageEvent(Constant.ACTION_reflash));
        until(() -> v(R.id.rl_stuingtitleView).getVisibility() == View.VISIBLE);
        shows(View.GONE, R.id.ll_all_finish);
    }

    @Test
    public void failingServerHidesTheLearnRateAndShowsTheLocalBanner() {
        login();
        server.members.clear();                    // getmember answers icon 0: the stored login stays
        open();
        until(() -> v(R.id.ll_zuijinstudy).getVisibility() == View.VISIBLE);
        ViewGroup pages = (ViewGroup) ((ViewGroup) v(R.id.convenientBanner)).getChildAt(0);
        until(() -> pages.getChildCount() == 2);    // the first banner answer is in before the data changes
        // Without units and banners, the recent-study card hides and the banner drops to one local
        // default image. No toast appears and the stored mobile is kept.
        server.data.remove("units");
        server.data.remove("banners");
        EventBus.getDefault().post(new MessageEvent(Constant.ACTION_reflash));
        until(() -> v(R.id.ll_zuijinstudy).getVisibility() == View.GONE);
        until(() -> pages.getChildCount() == 1);
        assertEquals(R.mipmap.b_default_lecturehall2, res(pages.getChildAt(0).findViewById(R.id.ivPost)));
        assertEquals(Constant.TEST_ACCOUNT, AppUtils.getMobile(context));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private RecyclerView list() {
        return (RecyclerView) v(R.id.mLRecyclerView2);
    }

    private View row(int i) {
        return list().findViewHolderForAdapterPosition(i).itemView;
    }

    private void rowsShown(int n) {
        // For n rows the adapter reports n + 1 items. The wait also needs the holder at position
        // n, so every one of the n rows before it has been bound.
        until(() -> list().getAdapter().getItemCount() == n + 1 && list().findViewHolderForAdapterPosition(n) != null);
    }

    @Test
    public void unitTestTabListsEachStateWithItsButtonsAndLinks() {
        // The copy of the first test has an empty jump_url, which gives the sixth row: state "1"
        // with no report.
        JsonObject fresh = server.data.getAsJsonArray("unittests").get(0).getAsJsonObject().deepCopy();
        fresh.addProperty("jump_url", "");
        server.data.getAsJsonArray("unittests").add(fresh);
        login();
        open();
        // 7 items means six rows plus the extra item, counted before the tab is opened.
        until(() -> list().getAdapter().getItemCount() == 7);
        v(R.id.ll_tab2).performClick();
        shows(View.VISIBLE, R.id.mLRecyclerView2);
        shows(View.GONE, R.id.mLRecyclerView);
        // The selected tab's title turns the pinpaise colour while the second list replaces the
        // first.
        assertEquals(context.getColor(R.color.color_pinpaise), ((TextView) v(R.id.txt_tab2_title)).getCurrentTextColor());
        rowsShown(6);

        View r = row(0);
        assertEquals("心肺复苏单元测试", ((TextView) r.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("题目有更新，快来挑战吧", ((TextView) r.findViewById(R.id.txt_timu_new)).getText().toString());
        assertEquals("再次挑战", ((TextView) r.findViewById(R.id.txt_challenge_again)).getText().toString());
        assertEquals(View.GONE, r.findViewById(R.id.showview2).getVisibility());
        // img_switch1 toggles the detail views. The first click opens showview2, which holds the
        // parents-beyond percentage, the weak point and the report link, and the second click
        // closes it.
        r.findViewById(R.id.img_switch1).performClick();
        assertEquals(View.VISIBLE, r.findViewById(R.id.showview1).getVisibility());
        assertEquals(View.VISIBLE, r.findViewById(R.id.showview2).getVisibility());
        assertEquals("65%", ((TextView) r.findViewById(R.id.txt_beyond_parents)).getText().toString());
        assertEquals("胸外按压深度", ((TextView) r.findViewById(R.id.txt_weak_point)).getText().toString());
        assertEquals(HALL + "report/id/11", opens(r.findViewById(R.id.txt_jump_url)));
        assertEquals(HALL + "test/id/11", opens(r.findViewById(R.id.txt_challenge_again)));
        r.findViewById(R.id.img_switch1).performClick();
        assertEquals(View.GONE, r.findViewById(R.id.showview2).getVisibility());

        r = row(1);                                         // "2": content updated, learn first
        assertEquals("课程内容有更新，请先学习后再测试", ((TextView) r.findViewById(R.id.txt_timu_new)).getText().toString());
        assertEquals("点击去学习", ((TextView) r.findViewById(R.id.txt_challenge_again)).getText().toString());
        assertEquals(HALL + "unit/id/2", opens(r.findViewById(R.id.txt_challenge_again)));
        // Row 1 has no report, so the report link opens nothing and toasts "暂无答题解析" instead.
        assertNull(opens(r.findViewById(R.id.txt_jump_url)));
        assertEquals("暂无答题解析", ShadowToast.getTextOfLatestToast());

        r = row(2);                                         // "3": only the learn row
        assertEquals(View.GONE, r.findViewById(R.id.ll_view2).getVisibility());
        assertEquals("急救常识单元测试", ((TextView) r.findViewById(R.id.txt_name3)).getText().toString());
        assertEquals(HALL + "unit/id/3", opens(r.findViewById(R.id.ll_view3)));

        r = row(3);                                         // "4": only the challenge row
        assertEquals(View.GONE, r.findViewById(R.id.ll_view3).getVisibility());
        assertEquals(HALL + "test/id/14", opens(r.findViewById(R.id.ll_view4)));

        r = row(4);                                         // "5": result row without the banner
        assertEquals(View.VISIBLE, r.findViewById(R.id.ll_view2).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.txt_timu_new).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.topView).getVisibility());
        assertEquals(HALL + "report/id/15", opens(r.findViewById(R.id.txt_jump_url)));
        assertEquals(HALL + "test/id/15", opens(r.findViewById(R.id.txt_challenge_again)));

        r = row(5);                                         // "1" without a report: first try
        assertEquals("开始挑战", ((TextView) r.findViewById(R.id.txt_challenge_again)).getText().toString());
    }

    @Test
    public void loggedOutTabGoesToLoginThenEventsReloadAndSwitchTabs() {
        open();
        // Logged out, the test tab starts login with isService "nuitlist" and leaves the first
        // list on screen.
        v(R.id.ll_tab2).performClick();
        Intent login = nextStarted();
        assertEquals(Activity_reg_login.class.getName(), login.getComponent().getClassName());
        assertEquals("nuitlist", login.getBundleExtra("DATA").getString("isService"));
        shows(View.VISIBLE, R.id.mLRecyclerView);

        login();
        // The login-success event reloads the study tab. Setting the unit-list flag and posting
        // ACTION_lec_tounitlist switches to the test tab and resets the flag to "0".
        EventBus.getDefault().post(new MessageEvent(Constant.ACTION_login_success));
        until(() -> v(R.id.ll_zuijinstudy).getVisibility() == View.VISIBLE);
        AppUtils.putXML_enter_unitlist(context, "1");
        EventBus.getDefault().post(new MessageEvent(Constant.ACTION_lec_tounitlist));
        shows(View.VISIBLE, R.id.mLRecyclerView2);
        assertEquals("0", AppUtils.getXML_enter_unitlist(context));
        rowsShown(5);
    }

    @Test
    public void homeOpenedAfterTheUnitListWasAskedForShowsItOnce() {
        login();
        // The flag is set before the home opens, so the test tab is shown straight away.
        AppUtils.putXML_enter_unitlist(context, "1");
        open();
        shows(View.VISIBLE, R.id.mLRecyclerView2);
        until(() -> list().getAdapter().getItemCount() >= 6);
        idle(1000);                                         // both loads (create and tab switch) answered
        // Creation and the tab switch both load the list, yet it holds 6 items, five rows plus the
        // extra one. The second answer replaces the rows instead of appending to them.
        assertEquals(6, list().getAdapter().getItemCount());
    }
}
