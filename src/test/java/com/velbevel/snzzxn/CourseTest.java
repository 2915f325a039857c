/*
 * Robolectric tests of the course tab (MainFragment2 inside MainActivity) covering its three
 * dropdown filters, the list/grid switch, load-more, course details, search and server error
 * replies, all run against the stub server. Before each test, reflection clears the fragment's
 * static mSingleton field, and the "course.list" and "home.search" handlers are wrapped so every
 * request's parameters are copied into `sent` before the original handler replies. The helpers
 * `last` and `waitIds` read that record to check what the screen asked for and when requesting has
 * stopped. openTab stores the activity controller in a field so the @After method can tear the
 * activity down.
 */
package com.velbevel.snzzxn;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velbevel.snzzxn.activity.course.CourseDetailsActivity;
import com.velbevel.snzzxn.activity.course.SearchActivity;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.adapter.Main2Adapter;
import com.velbevel.snzzxn.adapter.Main2Adapter2;
import com.velbevel.snzzxn.event.MainSendMoreEvent;
import com.velbevel.snzzxn.fragment.main.MainFragment2;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import fj.dropdownmenu.lib.pojo.DropdownItemObject;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class CourseTest extends ServerTestBase {
    /**
     * Copies of each request's parameters, in the order the requests arrived; `last` reads the
     * newest.
     */
    private final List<Map<String, String>> sent = new ArrayList<>();
    private ActivityController<MainActivity> controller;

    @Before
    public void freshTab() throws Exception {
        // Clears the static mSingleton field so a fragment left over from an earlier test is not
        // reused.
        Field f = MainFragment2.class.getDeclaredField("mSingleton");
        f.setAccessible(true);
        f.set(null, null);
        for (String name : new String[]{"course.list", "home.search"}) {
            StubServer.Handler h = handlers().get(name);
            // The map is copied so each entry keeps the parameters as they were sent, then the
            // request goes to the original handler h captured for this name.
            StubServer.register(name, r -> { sent.add(new HashMap<>(r.params)); return h.handle(r); });
        }
    }

    @After
    public void restore() throws Exception {
        // Only tests that opened the activity have a controller to tear down.
        if (controller != null) controller.pause().stop().destroy();
    }

    private MainFragment2 openTab() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // radio2 switches MainActivity to the course tab.
        controller.get().findViewById(R.id.radio2).performClick();
        MainFragment2 f = MainFragment2.getInstance();
        // The fragment is ready once its view exists, the list has items, and btn2 shows its
        // default label "课程分类".
        waitFor(() -> f.getView() != null && adapter(f).getItemCount() > 0 && text(f, R.id.btn2).equals("课程分类"));
        return f;
    }

    private static BaseQuickAdapter adapter(MainFragment2 f) {
        return (BaseQuickAdapter) ((RecyclerView) v(f, R.id.recyclerView)).getAdapter();
    }

    private String last(String... keys) {
        // Takes the newest request and joins the named values with spaces, e.g. last("page",
        // "sequence") gives "1 0" for the first request.
        Map<String, String> m = sent.get(sent.size() - 1);
        return Arrays.stream(keys).map(m::get).collect(Collectors.joining(" "));
    }

    // and waits out load-more
    private void waitIds(MainFragment2 f, String ids) throws Exception {
        // Waits until the adapter's ids equal the expected comma-separated list.
        waitFor(() -> ids.equals(ids(adapter(f))));
        // Repeats looper idles with 250 ms sleeps until one full pass adds no request to `sent`,
        // so any load-more set off by the new list has finished before the final check.
        for (int n = -1; n != sent.size(); ShadowLooper.idleMainLooper()) {
            n = sent.size();
            ShadowLooper.idleMainLooper();
            Thread.sleep(250);
        }
        assertEquals(ids, ids(adapter(f)));
    }

    private static <T extends View> T v(MainFragment2 f, int id) {
        return f.getView().findViewById(id);
    }

    private static String text(MainFragment2 f, int id) {
        return ((TextView) v(f, id)).getText().toString();
    }

    private static void pick(MainFragment2 f, int column, int list, String text) {
        // The dropdown column's first child holds the level lists: index 0 is the first level and
        // index 1 is the second level of lv2.
        ListView lv = (ListView) ((ViewGroup) ((ViewGroup) v(f, column)).getChildAt(0)).getChildAt(list);
        // Clicks the first row whose text matches; if no row matches, nothing is clicked.
        for (int p = 0; p < lv.getAdapter().getCount(); p++)
            if (((DropdownItemObject) lv.getAdapter().getItem(p)).text.equals(text)) {
                lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
                return;
            }
    }

    private static void scrollTo(MainFragment2 f, int position) {
        RecyclerView rv = v(f, R.id.recyclerView);
        rv.scrollToPosition(position);
        // Measuring and laying out at 480×800 binds rows around the new position, which is what
        // starts load-more and creates the view holders tests click.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
    }

    @Test
    public void tabListsCoursesAndOpensSearch() throws Exception {
        MainFragment2 f = openTab();
        waitIds(f, "1,2,3,4,5,6,7,8,9,10");
        // The first request asks for page 1 with sequence 0.
        assertEquals("1 0", last("page", "sequence"));
        assertTrue(shownText(f.getView()).contains("课堂\n搜索\n授课方式\n课程分类\n智能排序\n硬笔书法入门\n王老师 · 点播课\n免费"));
        // titleRight opens the search screen.
        v(f, R.id.titleRight).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reopenedAppListsPageOne() throws Exception {
        waitIds(openTab(), "1,2,3,4,5,6,7,8,9,10");
        controller.pause().stop().destroy();
        // Reopening the app after destroying it asks for page "1" again and shows the same first
        // ten courses.
        waitIds(openTab(), "1,2,3,4,5,6,7,8,9,10");
        assertEquals("1", last("page"));
    }

    @Test
    public void eachDropdownChangesTheList() throws Exception {
        MainFragment2 f = openTab();
        View mask = v(f, R.id.mask);
        // Opening a dropdown shows the mask, and picking a row hides it again.
        v(f, R.id.btn1).performClick();
        assertEquals(View.VISIBLE, mask.getVisibility());
        pick(f, R.id.lv1, 0, "直播课");
        assertEquals(View.GONE, mask.getVisibility());
        waitIds(f, "3,4,10");
        assertEquals("直播课", text(f, R.id.btn1));

        // The sort pick keeps the type filter and only reorders the same three courses.
        pick(f, R.id.lv3, 0, "价格降序");
        waitIds(f, "3,10,4");
        assertEquals("价格降序", text(f, R.id.btn3));

        v(f, R.id.btn2).performClick();
        // Picking a first-level category leaves the dropdown open; only a second-level pick closes
        // it.
        pick(f, R.id.lv2, 0, "国学");
        assertEquals(View.VISIBLE, mask.getVisibility());
        pick(f, R.id.lv2, 1, "诗词鉴赏");
        waitIds(f, "10");
        assertEquals("诗词鉴赏", text(f, R.id.btn2));
        // The last request carries all three picks together, as type, categoryid and sequence.
        assertEquals("2 6 4", last("type", "categoryid", "sequence"));

        // "全部" clears the type filter, and the button goes back to its default label "授课方式".
        pick(f, R.id.lv1, 0, "全部");
        waitIds(f, "10,6");
        assertEquals("授课方式", text(f, R.id.btn1));
        v(f, R.id.btn2).performClick();
        // "全部" in the second level widens the list to the whole parent category, and the button
        // then shows the parent's name.
        pick(f, R.id.lv2, 1, "全部");
        waitIds(f, "8,10,5,6,12");
        assertEquals("国学", text(f, R.id.btn2));

        v(f, R.id.btn3).performClick();
        assertEquals(View.VISIBLE, mask.getVisibility());
        // Tapping the mask closes an open dropdown.
        mask.performClick();
        assertEquals(View.GONE, mask.getVisibility());
    }

    @Test
    public void homeLevelsSendTypeZeroWithTheirCategory() throws Exception {
        MainFragment2 f = openTab();
        // The event's second value is not sent as is: "4" leads to categoryid 2 with type 0, and
        // "5" to categoryid 3.
        EventBus.getDefault().post(new MainSendMoreEvent("main", "4"));
        waitIds(f, "1,4,9");
        assertEquals("初阶", text(f, R.id.btn2));
        assertEquals("0 2", last("type", "categoryid"));
        EventBus.getDefault().post(new MainSendMoreEvent("main", "5"));
        waitIds(f, "2,3,7,11,13");
        assertEquals("高阶", text(f, R.id.btn2));
        assertEquals("0 3", last("type", "categoryid"));
    }

    @Test
    public void gridSwitchSwapsAdapterAndKeepsData() throws Exception {
        MainFragment2 f = openTab();
        RecyclerView rv = v(f, R.id.recyclerView);
        v(f, R.id.click_switchlist).performClick();
        // Switching swaps in Main2Adapter2 with a 2-span grid and one item decoration and keeps
        // the same 10 items.
        waitFor(() -> adapter(f) instanceof Main2Adapter2 && adapter(f).getItemCount() == 10);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(1, rv.getItemDecorationCount());
        v(f, R.id.click_switchlist).performClick();
        // Switching back restores Main2Adapter with a linear layout and removes the decoration.
        waitFor(() -> adapter(f).getClass() == Main2Adapter.class && adapter(f).getItemCount() == 10);
        assertEquals(LinearLayoutManager.class, rv.getLayoutManager().getClass());
        assertEquals(0, rv.getItemDecorationCount());
    }

    @Test
    public void loadMoreBringsPageTwoThenEnds() throws Exception {
        MainFragment2 f = openTab();
        // Reaching the last of the first 10 rows requests page 2, which adds 3 courses for 13 in
        // total.
        scrollTo(f, 9);
        waitFor(() -> adapter(f).getItemCount() == 13);
        assertEquals("2", last("page"));
        // At row 12 the page 3 request brings nothing, so load-more ends.
        scrollTo(f, 12);
        waitIds(f, "1,2,3,4,5,6,7,8,9,10,11,12,13");
        assertEquals("3", last("page"));
        int before = sent.size();
        scrollTo(f, 0);
        scrollTo(f, 12);
        waitIds(f, "1,2,3,4,5,6,7,8,9,10,11,12,13");
        // Scrolling back up and down again sends no more requests once the end is reached.
        assertEquals(before, sent.size());
    }

    @Test
    public void itemOpensItsCourseDetails() throws Exception {
        MainFragment2 f = openTab();
        // Laying out at the top makes a view holder for position 1 available to click.
        scrollTo(f, 0);
        ((RecyclerView) v(f, R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Details is built from the very intent the list started, so the id extra it carries is
        // what gets loaded.
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_title)).length() > 0);
        assertTrue(shownText(details).contains("课程详情\n楷书结构精讲\n王老师\n点播课\n￥99"));
        // The course description is loaded as HTML through loadDataWithBaseURL, which the shadow
        // records.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data.contains("<p>讲透楷书的间架结构。</p>"));
    }

    @Test
    public void searchNeedsAKeywordFindsByItAndOpensDetails() throws Exception {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_keyword)).setText("  ");
        a.findViewById(R.id.click_search).performClick();
        // A whitespace-only keyword is refused with a toast, and no search request reaches the
        // stub server.
        assertEquals("请输入搜索内容", getTextOfLatestToast());
        assertTrue(sent.isEmpty());
        ((EditText) a.findViewById(R.id.et_keyword)).setText("书法");
        a.findViewById(R.id.click_search).performClick();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        // Layout is needed so the result rows are bound and can be clicked.
        rv.layout(0, 0, 480, 800);
        assertTrue(shownText(a).contains("硬笔书法入门\n王老师 · 点播课\n免费\n"));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second result opens details for course id "7".
        assertEquals("7", shadowOf(a).getNextStartedActivity().getStringExtra("id"));

        ((EditText) a.findViewById(R.id.et_keyword)).setText("物理");
        a.findViewById(R.id.click_search).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        // A search with no matches shows the empty-state text.
        assertTrue(shownText(a).contains("没有找到相关课程"));
    }

    @Test
    public void errorRepliesOpenLoginOrShowTheirMessage() throws Exception {
        // Error code "999" makes the tab open the login screen instead of showing a message.
        StubServer.register("course.list", r -> { throw StubServer.Reply.fail("999", "请先登录"); });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.radio2).performClick();
        waitFor(() -> {
            // Each poll consumes the next started intent, so intents for other screens are skipped
            // until LoginActivity appears.
            Intent i = shadowOf(controller.get()).getNextStartedActivity();
            return i != null && String.valueOf(i.getComponent()).contains(LoginActivity.class.getName());
        });

        StubServer.register("course.list", r -> { throw StubServer.Reply.fail("500", "服务繁忙"); });
        // With code "500", switching the list sends a new request whose failure message is shown
        // as a toast.
        v(MainFragment2.getInstance(), R.id.click_switchlist).performClick();
        waitFor(() -> "服务繁忙".equals(getTextOfLatestToast()));

        // An unknown course id shows the server's message as a toast.
        Robolectric.buildActivity(CourseDetailsActivity.class, new Intent().putExtra("id", "99")).setup();
        waitFor(() -> "课程不存在".equals(getTextOfLatestToast()));
    }
}
