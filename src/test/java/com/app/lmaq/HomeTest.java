/*
 * Drives Activity_home under Robolectric. While logged out, every tab click starts the login
 * screen. After login, the tabs switch between the lecture-hall and work fragments, and the choice
 * resets to home on recreation. The "+" tab opens a menu whose entries depend on the stored
 * company id. Back exits only on two presses within two seconds. The work tab lists inspections
 * from the fake server. Private fields pop, pop2 and index_dialog are read by reflection, and
 * shown() finds the single visible fragment.
 */
package com.app.lmaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lmaq.fragment.Fragment_lecturhall;
import com.app.lmaq.fragment.Fragment_work;
import com.app.lmaq.view.Activity_home;
import com.app.lmaq.view1.Activity_reg_login;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Activity_home: login gate, tabs, the "+" menu, back twice; the work tab's list. */
public class HomeTest extends AppTestSupport {

    /**
     * Looks only at fields declared by the object's own class, not its superclasses. A missing
     * field or blocked access fails the test as an AssertionError instead of a checked exception.
     */
    static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private RadioButton tab(Activity_home home, int i) {
        // Index 0, 1 and 2 map to the home, "+" and work radio buttons, in that order.
        return home.findViewById(new int[]{R.id.radioButton0, R.id.radioButton1, R.id.radioButton2}[i]);
    }

    /** Tab i is highlighted (selected icon, green text) and the others are not. */
    private void assertTab(Activity_home home, int on) {
        // Row i holds tab i's normal and selected icons, and sel picks column 1 only for the
        // highlighted tab. Comparing constant states checks that the top compound drawable (index
        // 1) came from that resource, even though the drawable instances differ.
        int[][] icons = {{R.mipmap.ic_home_normal, R.mipmap.ic_home_selected},
                {R.mipmap.ic_add_normal, R.mipmap.ic_add_selected}, {R.mipmap.ic_work_normal, R.mipmap.ic_work_selected}};
        for (int i = 0; i < 3; i++) {
            int sel = i == on ? 1 : 0;
            assertEquals(home.getColor(sel == 1 ? R.color.color_green_main : R.color.color_black),
                    tab(home, i).getCurrentTextColor());
            assertEquals(home.getDrawable(icons[i][sel]).getConstantState(),
                    tab(home, i).getCompoundDrawables()[1].getConstantState());
        }
    }

    private Fragment shown(Activity_home home) {
        // Returns the one non-hidden fragment, or null when all are hidden. A second visible
        // fragment fails the test.
        Fragment visible = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertNull("one fragment shown", visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsAskForLoginThenSwitchHomeAndWork() {
        // Logged out, each of the three tabs only starts the login activity. Home stays
        // highlighted and no popup is ever created.
        ActivityController<Activity_home> controller = start(Activity_home.class, null);
        Activity_home home = controller.get();
        assertTrue(shown(home) instanceof Fragment_lecturhall);
        for (int i = 0; i < 3; i++) {
            tab(home, i).performClick();
            assertEquals(Activity_reg_login.class.getName(), nextStarted().getComponent().getClassName());
        }
        assertTab(home, 0);
        assertNull(field(home, "pop"));

        login();
        tab(home, 2).performClick();
        idle(100);
        // After login the work tab is highlighted and its fragment replaces the lecture hall on
        // screen.
        assertTab(home, 2);
        assertTrue(shown(home) instanceof Fragment_work);
        home = controller.recreate().get();                    // turned: the home tab alone again
        idle(100);
        assertTab(home, 0);
        assertTrue(shown(home) instanceof Fragment_lecturhall);
        tab(home, 2).performClick();
        idle(100);
        assertTrue(shown(home) instanceof Fragment_work);
        tab(home, 0).performClick();
        idle(100);
        assertTab(home, 0);
        assertTrue(shown(home) instanceof Fragment_lecturhall);
        // After recreation and two switches there are still only two fragments, so switching
        // reuses the existing ones instead of adding more.
        assertEquals(2, home.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void plusMenuByCompany() {
        login();
        Activity_home home = start(Activity_home.class, null).get();
        // Work is selected first so the test can see which tab regains the highlight once the
        // popup closes.
        tab(home, 2).performClick();
        tab(home, 1).performClick();
        assertTab(home, 1);
        PopupWindow pop = (PopupWindow) field(home, "pop");
        assertTrue(pop.isShowing());
        View menu = pop.getContentView();
        // With no company id stored, the first popup is used, and it hides the problem entry.
        assertEquals(View.GONE, menu.findViewById(R.id.toAdd_porblem).getVisibility());
        menu.findViewById(R.id.toAdd_check).performClick();
        assertFalse(pop.isShowing());
        assertTab(home, 2);                                  // the work tab gets its highlight back
        Dialog pics = ShadowDialog.getLatestDialog();
        // The check entry closes the menu and opens a dialog with two choice buttons. index_dialog
        // records which entry opened it, 2 for check.
        assertTrue(pics.isShowing() && pics.findViewById(R.id.bt1) != null && pics.findViewById(R.id.bt2) != null);
        assertEquals(2, field(home, "index_dialog"));
        pics.findViewById(R.id.cancel).performClick();

        context.getSharedPreferences(com.common.Constant.SP_Name, 0).edit()
                .putString("XML_company_id", "2").commit();  // as AppUtils.putXML_user stores it
        // Company id "2" makes the "+" tab use the second popup pop2, which has no check entry.
        // Its problem entry returns the highlight to home and sets index_dialog to 1.
        tab(home, 0).performClick();
        tab(home, 1).performClick();
        PopupWindow pop2 = (PopupWindow) field(home, "pop2");
        assertTrue(pop2.isShowing() && !pop.isShowing());
        assertNull(pop2.getContentView().findViewById(R.id.toAdd_check));
        pop2.getContentView().findViewById(R.id.toAdd_porblem).performClick();
        assertFalse(pop2.isShowing());
        assertTab(home, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, field(home, "index_dialog"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        Activity_home home = start(Activity_home.class, null).get();
        // A second home is started so the final press can show that exiting finishes every open
        // home, not only the one pressed.
        Activity_home other = start(Activity_home.class, null).get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and only shows the hint toast.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2.1 s is past the two-second window, so the next press counts as a first press again.
        idle(2100);
        ShadowToast.reset();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);          // too late: the hint again
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 0.5 s is inside the window, so the following press exits.
        idle(500);
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing() && other.isFinishing());
    }

    /**
     * Switches to the work tab and returns the list inside whichever fragment is now visible.
     */
    private RecyclerView workList(Activity_home home) {
        tab(home, 2).performClick();
        idle(100);
        return shown(home).getView().findViewById(R.id.mLRecyclerView);
    }

    private String text(RecyclerView list, int row, int id) {
        // The holder is null until the row is bound, which is why callers first wait for the child
        // count.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void workTabListsTheInspections() {
        login();
        RecyclerView list = workList(start(Activity_home.class, null).get());
        until(() -> list.getChildCount() == 2);
        // Row 0 shows the title, the deadline and asset type with their labels, and the level "重要"
        // on a red background.
        assertEquals("AED设备巡检", text(list, 0, R.id.txt_title));
        assertEquals("截止时间： 2024-06-02", text(list, 0, R.id.txt_ctime));
        assertEquals("重要", text(list, 0, R.id.txt_lev1));
        assertEquals(context.getColor(R.color.color_red), ((ColorDrawable) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.txt_lev1).getBackground()).getColor());
        assertEquals("待执行", text(list, 0, R.id.txt_stuts));
        assertEquals("资产类型： 急救设备-AED-大厅", text(list, 0, R.id.txt_type));
        assertEquals("灭火器巡检", text(list, 1, R.id.txt_title));
        assertEquals("", text(list, 1, R.id.txt_stuts));     // status 2 shows its name only while xj_status is "0"
    }

    @Test
    public void workListFailureToastsTheMessage() {
        login();
        // The fake server fails the xjlist request with this message. The fragment must toast the
        // message exactly and leave the list empty.
        server.failures.put("xjlist", "没有巡检权限");
        RecyclerView list = workList(start(Activity_home.class, null).get());
        until(() -> "没有巡检权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
