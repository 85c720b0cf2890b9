/*
 * Robolectric tests that log in, open each list screen and check what it shows from the test
 * server's data. The rows helper waits for the adapter to hold items. It then forces a measure and
 * layout of the RecyclerView so child views exist, and flattens each child into one pipe-joined
 * string that the tests compare. The rv field keeps the last list so a test can click its rows
 * afterwards. The last test makes each screen's server call fail and expects that failure message
 * as a toast.
 */
package com.app.lmaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lmaq.view1.Activity_dwebview_main;
import com.app.lmaq.view1.Activity_index;
import com.app.lmaq.view1.Activity_messagenotification;
import com.app.lmaq.view1.Activity_myself;
import com.app.lmaq.view1.Activity_stuing;
import com.app.lmaq.view1.Activity_testhall;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My page and the list screens of the Test launcher, filled from the server stand-in. */
public class ListScreensTest extends AppTestSupport {

    /**
     * Returns a TextView's text; for a group, it joins each child's result and puts '|' after each
     * one, recursing. Example: a row holding TextView "A" and a group with "B" and "C" gives
     * "A|B|C||". A child that yields no text adds only its '|', which is where the "||" in the
     * expected rows comes from.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        // The instanceof test sits in the loop condition, so a view that is not a group skips the
        // loop and returns "".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i))).append('|');
        }
        return out.toString();
    }

    /**
     * Set by rows(), so a test can still reach the row views after reading their texts.
     */
    private RecyclerView rv;

    /** Starts the screen, waits for its rows and lays them out: the texts of each row. */
    private List<String> rows(Class<? extends Activity> screen) {
        // Logs in first so the screen's request is made for a logged-in member.
        login();
        rv = start(screen, null).get().findViewById(R.id.mLRecyclerView);
        // The items arrive after the screen starts; laying out an empty adapter would create no
        // child views to read.
        until(() -> rv.getAdapter().getItemCount() > 0);
        // A RecyclerView creates child views only for the positions laid out, so it gets a fixed
        // 1080x4000 size. Rows beyond that height would not be read.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        // getChildCount counts laid-out row views, not adapter items, so the size asserts depend
        // on every row fitting.
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(texts(rv.getChildAt(i)));
        }
        return rows;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myPageShowsTheMaskedMobileAndTheCounts() {
        login();
        Activity me = start(Activity_myself.class, null).get();
        // The expected mobile keeps its first three and last three digits and masks the middle.
        assertEquals("138*****000", text(me, R.id.txt_mobile));
        // Only the class count is awaited; the other two counts are read at once, so they must be
        // filled by the same response.
        until(() -> !text(me, R.id.txt_classcount).isEmpty());
        // 2 units at 100%, 12+8+5+10+9+6 lessons, 5 unit tests in data.json
        assertEquals("2|50|5", text(me, R.id.txt_unitcount) + "|" + text(me, R.id.txt_zsdcount)
                + "|" + text(me, R.id.txt_classcount));
    }

    @Test
    public void indexListsTheTasks() {
        List<String> rows = rows(Activity_index.class);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).contains("消防通道巡查 紧急"));
        assertTrue(rows.get(0).contains("消防-通道-一号楼"));
    }

    @Test
    public void testHallListsTheClassTests() {
        List<String> rows = rows(Activity_testhall.class);
        assertEquals(5, rows.size());
        // Each '|' ends one child's text. The empty field before the date is a child that yields
        // no text.
        assertEquals("心肺复苏单元测试|正确率 |80%||2024-05-06|", rows.get(0));
    }

    @Test
    public void studyingListsTheUnitsInProgress() {
        List<String> rows = rows(Activity_stuing.class);
        assertEquals(2, rows.size());
        // The leading '|' means the row's first child yields no text.
        assertTrue(rows.get(0).startsWith("|心肺复苏|学习成人"));
        assertTrue(rows.get(1).startsWith("|常见急症|"));
    }

    @Test
    public void notificationsListTheNoticesWithUnreadMarkedAndOpenTheirLinks() {
        List<String> rows = rows(Activity_messagenotification.class);
        assertEquals(2, rows.size());
        assertEquals("新单元上线.|2024-05-20 09:00|", rows.get(0));
        assertEquals("系统维护通知|2024-05-18 15:30|", rows.get(1));
        // The second notice does not jump, so clicking it must start nothing.
        rv.getChildAt(1).performClick();                      // is_jump "0"
        assertNull(nextStarted());
        rv.getChildAt(0).performClick();
        // Clicking the first notice starts the web screen with its link under H5_url in the DATA
        // bundle.
        Intent open = nextStarted();
        assertEquals(Activity_dwebview_main.class.getName(), open.getComponent().getClassName());
        assertEquals("http://lecture-hall.example/daily/unit/id/5", open.getBundleExtra("DATA").getString("H5_url"));
    }

    @Test
    public void failingAnswersShowTheirMsg() {
        login();
        // Parallel arrays: screens[i] makes the server call calls[i]. Numbering each message makes
        // every toast distinct.
        String[] calls = {"personal", "index", "classtest", "auditoriumstudy", "noticelist"};
        Class<?>[] screens = {Activity_myself.class, Activity_index.class, Activity_testhall.class,
                Activity_stuing.class, Activity_messagenotification.class};
        for (int i = 0; i < calls.length; i++) {
            // Entries added in earlier rounds stay in the map; each screen uses a different call,
            // so they do not interfere.
            server.failures.put(calls[i], "失败" + i);
            // Without the reset, the previous round's toast would satisfy the wait at once.
            ShadowToast.reset();
            // asSubclass turns the wildcard Class from the array into the Activity type start
            // needs.
            start(screens[i].asSubclass(Activity.class), null);
            until(() -> ShadowToast.getLatestToast() != null);
            assertEquals("失败" + i, ShadowToast.getTextOfLatestToast());
        }
    }
}
