/*
 * Robolectric tests that fill list adapters from JSON, mount each on a RecyclerView inside a bare
 * Activity, and check what rows show, what clicks start and how rows behave when bound again.
 * mount parses the items into the adapter's bean through Gson, reads the bean's data field by
 * reflection and lays the list out at a fixed size so rows exist; row, text, clicked and rebound
 * all build on it. Intents started by clicks are read back through nextStarted, and toasts through
 * ShadowToast.
 */
package com.app.lmaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lmaq.adapter.*;
import com.app.lmaq.base.ListBaseAdapter;
import com.app.lmaq.base.SuperViewHolder;
import com.app.lmaq.bean.*;
import com.app.lmaq.view1.Activity_dwebview_main;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The adapters no screen mounts: each binds its rows as a RecyclerView shows them. */
public class AdaptersTest extends AppTestSupport {
    /**
     * A plain Activity built fresh for each test supplies the Context for adapters and their
     * views.
     */
    private Activity activity;
    /**
     * The list last mounted; layout and rebound act on it, so list.getChildAt in a test always
     * refers to the latest mount.
     */
    private RecyclerView list;

    @Before
    public void activity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Fills the adapter from its bean's data list (items as JSON), mounts it and lays it out. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private RecyclerView mount(ListBaseAdapter adapter, Class<?> bean, String items) throws Exception {
        // Items are wrapped as a data array so any bean with a list field named data can be
        // filled; the single-quoted JSON the tests write parses because Gson reads strings
        // leniently.
        Object parsed = new Gson().fromJson("{\"data\":[" + items + "]}", bean);
        // The field must be public and named data; the raw List cast lets one helper serve every
        // adapter and bean pair.
        adapter.addAll((List) bean.getField("data").get(parsed));
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layout();
        return list;
    }

    private void layout() {
        // A 1080 by 20000 exact size leaves room for every row of these short lists, so each item
        // gets a child view to inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /**
     * Returns the first bound row, so the item under test has to come first in the JSON.
     */
    private View row(ListBaseAdapter<?> adapter, Class<?> bean, String item) throws Exception {
        return mount(adapter, bean, item).getChildAt(0);
    }

    /**
     * A missing id or a view that is not a TextView throws, failing the test rather than returning
     * an empty string.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Resolves the color through the application context, giving the same int the adapter set on
     * its views.
     */
    private int color(int id) {
        return context.getColor(id);
    }

    /**
     * Performs the click and returns the Intent it started, or null when the click started
     * nothing.
     */
    private Intent clicked(View row, int id) {
        row.findViewById(id).performClick();
        return nextStarted();
    }

    @Test
    public void myRightTagsPerServiceAndNoneWhenNull() throws Exception {
        a1_myright_Adapter adapter = new a1_myright_Adapter(activity);
        mount(adapter, a1_myright_list_bean.class, "{'productName':'急救包','endTime':'2025-01-01',"
                + "'serviceElement':[{'serviceName':'培训'},{'serviceName':'复训'}]},{'productName':'空'}");
        // Tags are TextViews added to ll_serviceElement, one per serviceElement entry in order,
        // each with white text.
        ViewGroup tags = list.getChildAt(0).findViewById(R.id.ll_serviceElement);
        assertEquals(2, tags.getChildCount());
        assertEquals("复训", ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals(color(R.color.color_white), ((TextView) tags.getChildAt(1)).getCurrentTextColor());
        // The second item has no serviceElement list at all, yet binds with an empty container
        // instead of failing.
        assertEquals(0, ((ViewGroup) list.getChildAt(1).findViewById(R.id.ll_serviceElement)).getChildCount());
        adapter.notifyDataSetChanged();                       // a rebind does not pile tags up
        layout();
        assertEquals(2, ((ViewGroup) list.getChildAt(0).findViewById(R.id.ll_serviceElement)).getChildCount());
        // addviews can be called on its own and returns a tag view whose txt_serviceName carries
        // the given name.
        assertEquals("x", text(adapter.addviews("x"), R.id.txt_serviceName));
    }

    @Test
    public void unitTestRowsCollapseMarkNewAndOpenTheirLinks() throws Exception {
        View personal = row(new a1_unittest_personal_Adapter(activity), a1_unittest_list_bean.class,
                "{'name':'心肺复苏','correct_rate':'80%','create_time':'2024-05-06'}");
        assertEquals("80%", text(personal, R.id.txt_correct_rate));
        assertEquals("2024-05-06", text(personal, R.id.txt_unittest_time));

        // The row starts collapsed; clicking img_switch1 shows showview2 and sets the ic_take_up
        // icon, while rate details come from the datail object and is_new '1' shows the new mark.
        View r = row(new a1_unittest_Adapter_bak(activity), a1_unittest_list_bean.class,
                "{'name':'心肺复苏','correct_rate':'80%','is_new':'1','challenge_again':'http://h5.example/test/11',"
                        + "'jump_url':'','datail':{'correct_rate':'70%','weak_name':'按压','beyond_parents':'65%'}}");
        assertEquals(View.GONE, r.findViewById(R.id.showview1).getVisibility());
        r.findViewById(R.id.img_switch1).performClick();
        assertEquals(View.VISIBLE, r.findViewById(R.id.showview2).getVisibility());
        assertEquals(R.mipmap.ic_take_up,
                shadowOf(((ImageView) r.findViewById(R.id.img_switch1)).getDrawable()).getCreatedFromResId());
        assertEquals("70%", text(r, R.id.txt_correct_rate_));
        assertEquals(View.VISIBLE, r.findViewById(R.id.txt_timu_new).getVisibility());
        assertEquals(context.getString(R.string.txt_zaicitiaozhan_again), text(r, R.id.txt_challenge_again));
        // Since challenge_again holds a URL, the button shows the retry text and a click opens
        // Activity_dwebview_main with that URL as H5_url in DATA.
        Intent test = clicked(r, R.id.txt_challenge_again);
        assertEquals(Activity_dwebview_main.class.getName(), test.getComponent().getClassName());
        assertEquals("http://h5.example/test/11", test.getBundleExtra("DATA").getString("H5_url"));
        assertNull(clicked(r, R.id.txt_jump_url));            // no report yet: a hint only
        // The empty jump_url leads to the txt_test_alt2 toast, read as the latest one shown.
        assertEquals(context.getString(R.string.txt_test_alt2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plainListsShowTheirFields() throws Exception {
        // Three fields land in three views, joined here so one assertion checks all of them.
        View account = row(new accountlist_Adapter(activity), accountlist_list_bean.class,
                "{'mobile':'13800000000','company_name':'红会','group_name':'一组'}");
        assertEquals("13800000000|红会|一组", text(account, R.id.txt_mobile) + "|"
                + text(account, R.id.txt_company_name) + "|" + text(account, R.id.txt_group_name));
        // A numeric id is shown as its decimal text.
        assertEquals("7", text(row(new getregion_Adapter(activity), getregion_bean.class,
                "{'id':7,'name':'东区'}"), R.id.list_id));
        View person = row(new person_Adapter(activity), person_list_bean.class,
                "{'id':5,'username':'li','realname':'李','mobile':'139','company_name':'红会'}");
        assertEquals("5", text(person, R.id.txt_id));
        // username is shown after the txt_list_jiezhi string, the same prefix index_task rows put
        // before ctime.
        assertEquals(context.getString(R.string.txt_list_jiezhi) + "li", text(person, R.id.txt_username));
        // lylist shows create_time inside brackets with inner spaces.
        assertEquals("[ 2024-05-06 ]", text(row(new lylist_Adapter(activity), lylist_list_bean.class,
                "{'content':'好','ly_name':'王','create_time':'2024-05-06'}"), R.id.txt_create_time));
        View task = row(new index_task_Adapter(activity), index_list_task_bean.class,
                "{'name':'巡检','status_name':'进行中','ctime':'05-06'}");
        assertEquals(context.getString(R.string.txt_list_jiezhi) + "05-06", text(task, R.id.txt_taskDate));
        assertEquals("进行中", text(task, R.id.txt_taskStuts));
        View mine = row(new wtlist_my_Adapter(activity), index_list_bean.class,
                "{'name':'维护','status_name':'待审','ctime':'05-07'}");
        assertEquals("维护|待审", text(mine, R.id.txt_taskname) + "|" + text(mine, R.id.txt_taskStuts));
        // An item with only an id still binds: one item gives one child row.
        assertEquals(1, mount(new newlist_Adapter(activity), newlist_bean.class, "{'id':1}").getChildCount());
    }

    @Test
    public void photoRowsShowTheirImagesAndOpenThem() throws Exception {
        // One image view is shown per images entry: two entries make img_pic2 visible and leave
        // img_pic3 gone, and an empty image_desc hides txt_info_alert.
        View history = row(new history_Adapter(activity), history_list_bean.class,
                "{'ctime':'05-06','title':'巡检','image_desc':'','images':['/a.png','/b.png']}");
        assertEquals(View.GONE, history.findViewById(R.id.txt_info_alert).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.img_pic2).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.img_pic3).getVisibility());
        // Clicking an image starts an activity with that image's path as url in DATA.
        assertEquals("/b.png", clicked(history, R.id.img_pic2).getBundleExtra("DATA").getString("url"));

        // A non-empty image_desc shows the alert text and an item with no images hides img_pic1;
        // the second row must open its own image.
        View save = row(new save_Adapter(activity), savelist_list_bean.class,
                "{'ctime':'05-07','title':'急救','image_desc':'包扎'},{'images':['/c.png']}");
        assertEquals(View.VISIBLE, save.findViewById(R.id.txt_info_alert).getVisibility());
        assertEquals(View.GONE, save.findViewById(R.id.img_pic1).getVisibility());
        View second = list.getChildAt(1);
        assertEquals("/c.png", clicked(second, R.id.img_pic1).getBundleExtra("DATA").getString("url"));
    }

    @Test
    public void taskRowsColourTheirLevelAndNameTheirStatus() throws Exception {
        // task_level 2 maps to txt_level_1 on a red background and task_status 3 to
        // txt_tasklist_stuts3; the three zcsx names are joined with dashes after
        // txt_list_zichanleixing and a space.
        View wh = row(new wh_Adapter(activity), wh_list_bean.class, "{'task_name':'维护','task_level':2,"
                + "'task_status':3,'audit_member_name':'王','zcsx_one_name':'A','zcsx_two_name':'B','zcsx_three_name':'C'}");
        TextView level = wh.findViewById(R.id.txt_lev1);
        assertEquals(context.getString(R.string.txt_level_1), level.getText().toString());
        assertEquals(color(R.color.color_red), ((ColorDrawable) level.getBackground()).getColor());
        assertEquals(context.getString(R.string.txt_tasklist_stuts3), text(wh, R.id.txt_stuts));
        assertEquals(context.getString(R.string.txt_task_person1), text(wh, R.id.txt_person2));
        assertEquals(context.getString(R.string.txt_task_person2) + " 王", text(wh, R.id.txt_person3));
        assertEquals(context.getString(R.string.txt_list_zichanleixing) + " A-B-C", text(wh, R.id.txt_type));

        // An item with xj_num shows xj_level 1 as txt_level_2 in yellow and its number after
        // txt_task_no; an item whose level_name equals txt_level_1 is red, and with no zcsx names
        // its type text is the label alone.
        mount(new home_Adapter(activity), index_list_bean.class, "{'xj_num':'X1','xj_level':1,'xj_name':'巡检'},"
                + "{'name':'维护','num':'N2','level_name':'" + context.getString(R.string.txt_level_1) + "'}");
        TextView xj = list.getChildAt(0).findViewById(R.id.txt_stuts);
        assertEquals(context.getString(R.string.txt_level_2), xj.getText().toString());
        assertEquals(color(R.color.color_yellow), xj.getCurrentTextColor());
        assertEquals(context.getString(R.string.txt_task_no) + " X1", text(list.getChildAt(0), R.id.txt_NO));
        TextView task = list.getChildAt(1).findViewById(R.id.txt_stuts);
        assertEquals(color(R.color.color_red), task.getCurrentTextColor());
        assertEquals("维护", text(list.getChildAt(1), R.id.txt_title));
        assertEquals(context.getString(R.string.txt_list_zichanleixing), text(list.getChildAt(1), R.id.txt_type));
        // An item with only a name and no level gets the green content color.
        assertEquals(color(R.color.color_green_content),
                ((TextView) row(new home_Adapter(activity), index_list_bean.class, "{'name':'保养'}")
                        .findViewById(R.id.txt_stuts)).getCurrentTextColor());
    }

    @Test
    public void aRowBoundAgainKeepsNoStatusOrLinkOfTheItemBefore() throws Exception {
        xj_Adapter xj = new xj_Adapter(activity);
        mount(xj, xj_list_bean.class, "{'xj_name':'应急灯巡检','list_status':'1'},"
                + "{'xj_name':'配电箱巡检','list_status':'3','xj_status':'1','xj_status_name':'已巡检'}");
        // The second xj item carries xj_status_name yet its status text must end up empty, so the
        // first item's status may not linger.
        assertEquals("", text(rebound(xj), R.id.txt_stuts));

        a1_stuing_Adapter stuing = new a1_stuing_Adapter(activity);
        // This adapter is filled from data.state2 rather than through mount; rebound still needs
        // the list left by the xj mount above as its parent.
        stuing.addAll(new Gson().fromJson("{'data':{'state2':[{'name':'止血包扎','study_scale':'40%',"
                + "'jump_url':'http://lecture-hall.example/daily/unit/id/77'},{'name':'骨折固定','study_scale':'10%',"
                + "'jump_url':''}]}}", a1_auditoriumstudy_bean.class).data.state2);
        // The second item's jump_url is empty, so its button must start nothing even though the
        // first item's row had a link.
        assertNull(clicked(rebound(stuing), R.id.txt_studing_tostu));

        history_Adapter history = new history_Adapter(activity);
        mount(history, history_list_bean.class, "{'images':['/a.png','/b.png']},{'images':['/c.png']}");
        // The second item has one image, so img_pic2 must return to GONE after the first item's
        // two.
        assertEquals(View.GONE, rebound(history).findViewById(R.id.img_pic2).getVisibility());
        save_Adapter save = new save_Adapter(activity);
        mount(save, savelist_list_bean.class, "{'images':['/a.png']},{'title':'急救'}");
        // The second item has no images, so img_pic1 shown for the first item must be hidden
        // again.
        assertEquals(View.GONE, rebound(save).findViewById(R.id.img_pic1).getVisibility());
    }

    /** Binds item 0 and then item 1 into one row, as a scrolled list reuses it. */
    private View rebound(ListBaseAdapter<?> adapter) {
        // Uses list as the parent, so a mount must have run first; view type 0 is passed for every
        // adapter.
        SuperViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        return row.itemView;
    }
}
