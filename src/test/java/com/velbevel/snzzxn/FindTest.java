/*
 * Robolectric tests that walk the news, teacher and school lists into their details screens, and
 * check the web page screen, all against the stub server whose address ServerTestBase writes into
 * Constant.Base_Url. Rows are reached through the RecyclerView with id recyclerView. tap scrolls a
 * row into place, idles the main looper so the row gets bound, clicks it and takes the intent the
 * click started. open then builds the target activity from that same intent, so the details screen
 * gets exactly the extras the list sent. Checks go through waitFor and shownText, because replies
 * arrive off the main thread.
 */
package com.velbevel.snzzxn;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbevel.snzzxn.activity.course.CourseDetailsActivity;
import com.velbevel.snzzxn.activity.find.NewsDetailsActivity;
import com.velbevel.snzzxn.activity.find.NewsListActivity;
import com.velbevel.snzzxn.activity.school.SchoolDetailsActivity;
import com.velbevel.snzzxn.activity.school.SchoolListActivity;
import com.velbevel.snzzxn.activity.teacher.TeacherDetailsActivity1;
import com.velbevel.snzzxn.activity.teacher.TeacherListActivity;
import com.velbevel.snzzxn.activity.web.MyWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fixed screen size decides how many rows get laid out, and so which view holders exist when
 * tap looks one up.
 */
@Config(qualifiers = "w360dp-h640dp")
public class FindTest extends ServerTestBase {

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** Taps row i of the screen's list and returns the intent it started. */
    private static Intent tap(Activity a, int i) {
        RecyclerView rv = list(a);
        // scrollToPosition only requests a layout, and idling the looper lets it run; without
        // that, findViewHolderForAdapterPosition returns null for an unbound row and the click
        // throws NullPointerException.
        rv.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        // getNextStartedActivity consumes the recorded intent, so each tap's intent can be read
        // only once.
        return shadowOf(a).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Activity a, int i, Class<T> cls) {
        Intent intent = tap(a, i);
        // Checking the component first makes a wrong route fail as a class-name mismatch rather
        // than somewhere inside the other activity's setup.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void newsListPagesAndOpensTheNews() throws Exception {
        // Adds eight older articles with ids 5 to 12 so the list needs more than one page; for
        // example i = 6 gives title 旧闻6 with create_time 2024-01-16 08:00:00.
        for (int i = 5; i <= 12; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "" + i);
            o.addProperty("title", "旧闻" + i);
            o.addProperty("create_time", "2024-01-" + (10 + i) + " 08:00:00");
            StubServer.list("articles").add(o);
        }
        NewsListActivity a = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        // The first load shows 10 rows; scrolling to row 9, the last one, must fetch the next
        // page, after which the count is 12.
        waitFor(() -> list(a).getAdapter().getItemCount() == 10);
        String s = shownText(a);
        // Passing s as the message prints everything shown when the prefix does not match.
        assertTrue(s, s.startsWith("返回\n资讯\n诗词背诵的小窍门\n2024-05-15 08:00:00\n如何给孩子选字帖"));
        list(a).scrollToPosition(9);
        waitFor(() -> list(a).getAdapter().getItemCount() == 12);
        list(a).scrollToPosition(11);
        ShadowLooper.idleMainLooper();
        // The added articles come last and in descending order, 旧闻6 before 旧闻5, each title
        // followed by its date.
        assertTrue(shownText(a).contains("旧闻6\n2024-01-16 08:00:00\n旧闻5\n2024-01-15 08:00:00"));

        // Row 1 is 如何给孩子选字帖, the second title in the prefix checked above.
        NewsDetailsActivity d = open(a, 1, NewsDetailsActivity.class);
        waitFor(() -> shownText(d).contains("如何给孩子选字帖\n2024-05-10 08:00:00"));
        // The body reaches the WebView through loadDataWithBaseURL, so it is compared as the raw
        // HTML string and not as rendered text.
        assertEquals("<p>先楷后行，由易到难。</p>", shadowOf((WebView) d.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void teacherListOpensTheTeacherWithHisCourses() throws Exception {
        TeacherListActivity a = Robolectric.buildActivity(TeacherListActivity.class).setup().get();
        waitFor(() -> list(a).getAdapter().getItemCount() == 3);
        assertTrue(shownText(a).contains("名师\n王老师\n书法高级讲师\n李老师\n书法协会会员\n张老师\n国学讲师"));

        TeacherDetailsActivity1 d = open(a, 0, TeacherDetailsActivity1.class);
        // The teacher's fields and the course list fill in separately, so both the three courses
        // and the name are awaited before reading the text.
        waitFor(() -> list(d).getAdapter().getItemCount() == 3 && shownText(d).contains("王老师"));
        String s = shownText(d);
        assertTrue(s, s.contains("王老师\n从教十五年，擅长楷书与行书。\n硬笔书法入门") && s.contains("楷书结构精讲") && s.contains("书法线下集训营"));
        // Tapping the second course row must pass that course's id, "2", as the "id" extra.
        assertEquals("2", tap(d, 1).getStringExtra("id"));
    }

    @Test
    public void schoolListOpensTheSchoolWithItsCourses() throws Exception {
        SchoolListActivity a = Robolectric.buildActivity(SchoolListActivity.class).setup().get();
        waitFor(() -> list(a).getAdapter().getItemCount() == 2);
        assertTrue(shownText(a).contains("机构\n墨香书法学校\n北京市朝阳区建国门外大街1号\n明德国学堂"));

        SchoolDetailsActivity d = open(a, 1, SchoolDetailsActivity.class);
        // School 2's screen lists four courses, so both the count and the school name must be
        // present before the text is read.
        waitFor(() -> list(d).getAdapter().getItemCount() == 4 && shownText(d).contains("明德国学堂"));
        String s = shownText(d);
        assertTrue(s, s.contains("明德国学堂\n以经典育人，以书香传家。\n少儿毛笔字直播课") && s.contains("论语精读")
                && s.contains("唐诗三百首赏析") && s.contains("国学经典诵读营"));
        // Row 3 is the last course; its intent must open CourseDetailsActivity with id "8".
        Intent course = tap(d, 3);
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("8", course.getStringExtra("id"));
    }

    @Test
    public void unknownDetailsShowTheServersTip() throws Exception {
        // Id 99 matches no teacher, and the test passes once the latest toast is the server's
        // 内容不存在 text.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailsActivity1.class).putExtra("id", "99");
        Robolectric.buildActivity(TeacherDetailsActivity1.class, i).setup();
        waitFor(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void webPageShowsItsTitleLoadsItsUrlAndBackCloses() {
        // Base_Url carries the stub server's port, so the expected URL is built from it rather
        // than written out.
        String url = Constant.Base_Url + "index.single/about";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class).putExtra("title", "关于我们").putExtra("url", url);
        MyWebViewActivity a = Robolectric.buildActivity(MyWebViewActivity.class, i).setup().get();
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.titleContent)).getText().toString());
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl());
        // The titleLeft view is the back control; clicking it must finish the activity.
        a.findViewById(R.id.titleLeft).performClick();
        assertTrue(a.isFinishing());
    }
}
