/*
 * Tests the home feed in MainActivity against the stub server: the consent and update dialogs,
 * banner routing, the section lists, pull-to-refresh, and the buttons that open other screens or
 * switch tabs. Each test calls start, which clears the EventBus default instance, optionally
 * stores consent, sets up the activity, waits for the featured-courses section and discards the
 * intent from the permission request. close in @After tears down the controller that start keeps
 * in c, so every test has to call start. Taps go through click or opened, which idle the main
 * looper around them. Tests that need different data edit StubServer's lists before start so the
 * first load already sees it.
 */
package com.velbevel.snzzxn;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.velbevel.snzzxn.Exams.examsactivity.ExamsCateListActivity;
import com.velbevel.snzzxn.activity.course.CourseDetailsActivity;
import com.velbevel.snzzxn.activity.course.SearchActivity;
import com.velbevel.snzzxn.activity.find.NewsDetailsActivity;
import com.velbevel.snzzxn.activity.find.NewsListActivity;
import com.velbevel.snzzxn.activity.school.SchoolDetailsActivity;
import com.velbevel.snzzxn.activity.school.SchoolListActivity;
import com.velbevel.snzzxn.activity.teacher.TeacherDetailsActivity1;
import com.velbevel.snzzxn.activity.teacher.TeacherListActivity;
import com.velbevel.snzzxn.activity.web.MyWebViewActivity;
import com.velbevel.snzzxn.fragment.main.MainFragment2;
import com.velbevel.snzzxn.signin.MyDaKa_Activity;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ServerTestBase {
    /**
     * Set by start and used by close; a test that never calls start would make close throw
     * NullPointerException.
     */
    private ActivityController<MainActivity> c;
    private MainActivity a;

    @After
    public void close() { c.pause().stop().destroy(); }

    private void start(boolean agreed) throws Exception {
        // MainActivities other tests left undestroyed would take the "more" events
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        // With the static field cleared, the next EventBus.getDefault() creates a new bus, so only
        // this test's activity is registered on it.
        f.set(null, null);
        // Storing "isshow" = "1" before setup means no consent dialog appears, which
        // feedShowsBannerAndSections checks with assertNull.
        if (agreed) SharedPreferencesUtil.putData("isshow", "1");
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        // The featured-courses section becoming visible is used as the sign that the feed has
        // loaded.
        waitFor(() -> shown(R.id.fragment1_jingxuankecheng_linearlayout));
        // Discarding this intent leaves later getNextStartedActivity calls with only the intents
        // that taps start.
        shadowOf(a).getNextStartedActivity(); // the permission request
    }

    private View v(int id) { return a.findViewById(id); }

    private boolean shown(int id) { return v(id).getVisibility() == View.VISIBLE; }

    // ButterKnife drops a click until the one before is idled
    private Intent opened(View view, Class<?> cls) {
        // The returned intent is checked against cls and handed back so callers can read its
        // extras.
        click(view);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Clicks a button in the consent dialog, which start(false) leaves showing because no consent
     * is stored.
     */
    private static void consent(int button) { ShadowDialog.getLatestDialog().findViewById(button).performClick(); }

    /**
     * pos indexes laid-out children, not adapter positions; the two agree here because the lists
     * are not scrolled.
     */
    private String item(int rv, int pos, Class<?> cls) { return opened(((RecyclerView) v(rv)).getChildAt(pos), cls).getStringExtra("id"); }

    @Test
    public void feedShowsBannerAndSections() throws Exception {
        start(true);
        assertNull(ShadowDialog.getLatestDialog());
        // The banner's first child is its ViewPager, and the test expects three pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) v(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        String s = shownText(a);
        // Passing t as the message names the text that is missing.
        for (String t : new String[]{"精选课程", "最近直播", "最新课程", "预约课程", "名师推荐", "机构推荐", "￥199", "书法高级讲师", "墨香书法学校"})
            assertTrue(t, s.contains(t));
        assertEquals("4", item(R.id.rv_latestlive, 1, CourseDetailsActivity.class));
        assertEquals("7", item(R.id.rv_makeappointmentcourse, 0, CourseDetailsActivity.class));
        assertEquals("1", item(R.id.rv_teachercommend, 0, TeacherDetailsActivity1.class));
        assertEquals("2", item(R.id.rv_agencyrecommend, 1, SchoolDetailsActivity.class));
    }

    @Test
    public void emptySectionHiddenPullReloads() throws Exception {
        // Removes "offline" from every course's home array so the appointment section has no
        // items; start must then hide it while the agency section stays visible.
        for (JsonElement e : StubServer.list("courses")) e.getAsJsonObject().getAsJsonArray("home").remove(new JsonPrimitive("offline"));
        start(true);
        assertFalse(shown(R.id.fragment1_yuyuekecheng_linearlayout));
        assertTrue(shown(R.id.fragment1_jigoutuijian_linearlayout));
        // Course 8 is put back only after the first load, so it can appear only after a reload.
        StubServer.byId("courses", "8").getAsJsonArray("home").add("offline");
        View r = v(R.id.refreshLayout);
        // Builds a synthetic drag on refreshLayout: action 0 (down) at y 100, action 2 (move) at
        // 120 and 500, then action 1 (up) at 500, with event times 0 to 3; that is a 400-pixel
        // pull down.
        int[] ys = {100, 120, 500, 500};
        for (int k = 0; k < 4; k++)
            r.dispatchTouchEvent(MotionEvent.obtain(0, k, k == 0 ? 0 : k == 3 ? 1 : 2, 100, ys[k], 0));
        // The reload must bring the appointment section back and show 国学经典诵读营.
        waitFor(() -> shown(R.id.fragment1_yuyuekecheng_linearlayout));
        assertTrue(shownText(a).contains("国学经典诵读营"));
    }

    @Test
    public void agreeStoresConsentAndShowsUpdate() throws Exception {
        start(false);
        // Agreeing must store the same "isshow" = "1" that start(true) writes.
        consent(R.id.btn_agree);
        assertEquals("1", SharedPreferencesUtil.getData("isshow", ""));
        // The update dialog is a fragment added with the tag "update", so the test waits for that
        // tag to appear.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("update") != null);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String s = shownText(d.getWindow().getDecorView());
        assertTrue(s, s.contains("发现新版本 1.1.0") && s.contains("新增打卡评论") && s.contains("以后再说"));
        // The positive button must start an ACTION_VIEW intent for the APK URL.
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://127.0.0.1/app/snzzxn-1.1.0.apk", i.getDataString());
    }

    @Test
    public void noUpdateDialogWhenCurrent() throws Exception {
        // With the configured version set to 1.0.0, the app must not offer an update.
        StubServer.db().getAsJsonObject("config").addProperty("version", "1.0.0");
        start(false);
        consent(R.id.btn_agree);
        // There is nothing to wait for when no dialog appears, so the looper is idled for 3
        // seconds of wall time to let the version reply arrive and be handled before checking for
        // absence.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("update"));
    }

    @Test
    public void decliningOrBackClosesTheApp() throws Exception {
        start(false);
        consent(R.id.btn_disagree);
        assertTrue(a.isFinishing());
        // The first activity is destroyed by hand; close in @After destroys the second one, which
        // start stores in c.
        c.pause().stop().destroy();
        start(false);
        // Pressing back on the consent dialog must also finish the activity.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void bannerClickRoutesByType() throws Exception {
        // Keeps only the first two banners, then appends four copies of banner 1 whose type and
        // value are "2" to "5", giving six banners.
        JsonArray b = StubServer.list("banners");
        while (b.size() > 2) b.remove(2);
        for (int t = 2; t < 6; t++) {
            JsonObject o = b.get(1).getAsJsonObject().deepCopy();
            o.addProperty("type", "" + t);
            o.addProperty("value", "" + t);
            b.add(o);
        }
        start(true);
        ViewPager p = (ViewPager) ((ViewGroup) v(R.id.banner)).getChildAt(0);
        // The expected target for each banner index: the web page for 0, course details for 1 and
        // 2, then teacher, school and news for types 3, 4 and 5.
        Class<?>[] to = {MyWebViewActivity.class, CourseDetailsActivity.class, CourseDetailsActivity.class, TeacherDetailsActivity1.class, SchoolDetailsActivity.class, NewsDetailsActivity.class};
        for (int t = 0; t < 6; t++) {
            p.setCurrentItem(t, false);
            ShadowLooper.idleMainLooper();
            // The pager also keeps neighbouring pages as children; only the one whose left edge
            // equals the pager's scrollX is on screen, so only that page is clicked.
            for (int k = 0; k < p.getChildCount(); k++) if (p.getChildAt(k).getLeft() == p.getScrollX()) p.getChildAt(k).performClick();
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(to[t].getName(), i.getComponent().getClassName());
            if (t == 0) assertEquals("资讯", i.getStringExtra("title"));
            // Banner 0 carries its page address as "url", while the others pass t as "id"; for
            // example t = 3 must send "3".
            assertEquals(t == 0 ? StubServer.url("/index.single/about") : "" + t, i.getStringExtra(t == 0 ? "url" : "id"));
        }
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        start(true);
        opened(v(R.id.et_search), SearchActivity.class);
        opened(v(R.id.click_teachercommend), TeacherListActivity.class);
        opened(v(R.id.clcik_agencyrecommend), SchoolListActivity.class);
        opened(v(R.id.click_history), NewsListActivity.class);
        opened(v(R.id.organizationly), MyDaKa_Activity.class);
        // click_exams and click_news are tapped only after switching to the third tab.
        click(v(R.id.radio3));
        opened(v(R.id.click_exams), ExamsCateListActivity.class);
        opened(v(R.id.click_news), NewsListActivity.class);
    }

    @Test
    public void moreSwitchesToCourseTabWithType() throws Exception {
        // Wraps the course.list handler to record the categoryid of every page-1 request, then
        // delegates to the original so the replies stay the same; ServerTestBase puts the original
        // handlers back after the test.
        StubServer.Handler list = handlers().get("course.list");
        List<String> firstPages = new ArrayList<>();
        StubServer.register("course.list", r -> {
            if ("1".equals(r.param("page"))) firstPages.add(r.param("categoryid"));
            return list.handle(r);
        });
        start(true);
        // The "more" link of the live section must switch to the course tab, MainFragment2.
        click(v(R.id.click_live));
        MainFragment2 f = MainFragment2.getInstance();
        assertTrue(f.isVisible());
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter courses = (BaseQuickAdapter) rv.getAdapter();
        // Waits for courses 1, 4 and 9 together with the 初阶 label, then idles one more second so
        // that any later reload would have time to change the list.
        waitFor(() -> ids(courses).equals("1,4,9") && shownText(a).contains("初阶"));
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("1,4,9", ids(courses));
        // Exactly one page-1 request, for category 2, is allowed; a second listener left
        // registered from another activity would add a second entry.
        assertEquals("[2]", firstPages.toString());
        // After going back to the first tab, click_select must also land on the course tab, with
        // 课程介绍 shown.
        click(v(R.id.radio1));
        click(v(R.id.click_select));
        assertTrue(shownText(a).contains("课程介绍"));
        assertTrue(MainFragment2.getInstance().isVisible());
    }
}
