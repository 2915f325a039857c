/*
 * Robolectric tests of the check-in screens (my check-ins, my comments, check-in details with
 * commenting, and publishing) run against the stub server's "clocks" and "clock_comments" tables.
 * Each test opens an activity with optional "id" and "type" extras, reads the text it displays and
 * the intents it starts, then checks the stub tables to confirm what was stored. One test wraps a
 * registered handler so it records each requested page before passing the request on to the
 * original handler. Tests that skip login expect LoginActivity to be started and the stub tables
 * to keep their seeded row counts.
 */
package com.velbevel.snzzxn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.signin.FaBuDaKa_Activity;
import com.velbevel.snzzxn.signin.MyDaKa_Activity;
import com.velbevel.snzzxn.signin.MyPingLun_Activity;
import com.velbevel.snzzxn.signin.SigninXiangQing_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits the login, waitFor, shownText, click and handlers helpers plus the stub server setup
 * from ServerTestBase.
 */
public class CheckInTest extends ServerTestBase {
    /**
     * Gives each test its own folder for the picked image files, which JUnit deletes after the
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Both extras may be null for the list screens; setup drives the activity through create,
     * start and resume before the instance is returned.
     */
    private static <T extends Activity> T open(Class<T> cls, String id, String type) {
        return Robolectric.buildActivity(cls, new Intent().putExtra("id", id).putExtra("type", type)).setup().get();
    }

    private static RecyclerView rows(Activity a) throws Exception {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The condition needs at least one item and a child view for every item, so getChildAt(0)
        // and shownText see fully bound rows; a list that stays empty never satisfies it.
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() == rv.getAdapter().getItemCount());
        return rv;
    }

    /** Taps a view and lets ButterKnife's debounce reset, so the next tap counts. */
    private static Intent tapFirstRow(Activity a) throws Exception {
        // Clicks the click_item view in the first row and returns the intent Robolectric recorded;
        // getNextStartedActivity consumes that intent, so the same intent cannot be read twice.
        rows(a).getChildAt(0).findViewById(R.id.click_item).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void myCheckInsListOwnNewestFirstAndOpenDetails() throws Exception {
        // Logging in as user "1" decides whose check-ins the list shows.
        login("1");
        MyDaKa_Activity a = open(MyDaKa_Activity.class, null, null);
        String shown = shownText(rows(a));
        // The index comparison checks newest-first order, and "评论 2" is the comment count on a
        // row; the shown text is the failure message so a mismatch prints the whole list.
        assertTrue(shown, shown.indexOf("背诵打卡") < shown.indexOf("第一天练字") && shown.contains("评论 2"));
        // "晨读打卡" is a check-in that must not appear in user 1's own list.
        assertFalse(shown.contains("晨读打卡"));
        Intent next = tapFirstRow(a);
        assertEquals(SigninXiangQing_Activity.class.getName(), next.getComponent().getClassName());
        // The first row is the newest check-in, so its id "2" and type "3" are what details
        // receives.
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("3", next.getStringExtra("type"));
    }

    @Test
    public void myCommentsListOwnAndOpenTheCommentedCheckIn() throws Exception {
        login("1");
        MyPingLun_Activity a = open(MyPingLun_Activity.class, null, null);
        String shown = shownText(rows(a));
        // Comments are listed newest first, and "评论了：" is followed by the title of the check-in
        // each comment is on.
        assertTrue(shown, shown.indexOf("一起加油") < shown.indexOf("坚持就是胜利！") && shown.contains("评论了：晨读打卡"));
        assertFalse(shown.contains("字写得真好"));
        Intent next = tapFirstRow(a);
        assertEquals(SigninXiangQing_Activity.class.getName(), next.getComponent().getClassName());
        // Tapping a comment opens the check-in it belongs to (id "3", type "1"), not the comment
        // itself.
        assertEquals("3", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void myListsAskForTheNextPageOnceAndReloadFromPageOneOnReturn() throws Exception {
        login("1");
        List<String> pages = new ArrayList<>();
        // The original handler is kept so the wrapper below can record each request and still
        // return the normal reply.
        StubServer.Handler comments = handlers().get("clock.myclockcommentlist");
        StubServer.register("clock.myclockcommentlist", r -> { pages.add(r.param("page")); return comments.handle(r); });
        ActivityController<MyPingLun_Activity> c = Robolectric.buildActivity(MyPingLun_Activity.class).setup();
        String shown = shownText(rows(c.get()));
        // Two requests are expected: page 1 on open and one load-more request for page 2, since
        // the first page already holds every row.
        waitFor(() -> pages.size() == 2);
        // Idling the looper ten more times with short sleeps gives any further page request time
        // to arrive before the exact list of pages is checked.
        for (int i = 0; i < 10; i++, Thread.sleep(20)) ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("1", "2"), pages);
        // Page 2 brought no new rows, so the displayed text is unchanged.
        assertEquals(shown, shownText(rows(c.get())));
        // The future create_time makes this new comment by user 1 sort ahead of the others.
        StubServer.list("clock_comments").add(StubServer.GSON.fromJson("{id:'4',clock_id:'2',user_id:'1',content:'再接再厉',create_time:'2030-01-01 00:00:00'}", JsonObject.class));
        // Pausing and resuming triggers the reload the rest of this test checks.
        c.pause().resume();
        waitFor(() -> shownText(c.get()).contains("再接再厉\n"));
        // The third request is for page "1" again, so the reload starts over instead of continuing
        // from page 3.
        assertEquals("1", pages.get(2));
        // Three items means the list was replaced: two old comments plus the new one, not 2 + 3 =
        // 5 rows appended.
        assertEquals(3, ((RecyclerView) c.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        ActivityController<MyDaKa_Activity> d = Robolectric.buildActivity(MyDaKa_Activity.class).setup();
        rows(d.get());
        // Same check for my check-ins: a new clock for user 1, sorted first by its future time.
        StubServer.list("clocks").add(StubServer.GSON.fromJson("{id:'4',user_id:'1',title:'练琴打卡',content:'一小时',images:[],create_time:'2030-01-01 00:00:00'}", JsonObject.class));
        d.pause().resume();
        waitFor(() -> shownText(d.get()).contains("练琴打卡\n"));
        assertEquals(3, ((RecyclerView) d.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void commentAddedOnDetailsShowsInItsListAndInMyComments() throws Exception {
        login("1");
        SigninXiangQing_Activity a = open(SigninXiangQing_Activity.class, "2", "3");
        // The author line is the name, two spaces, then the creation time.
        waitFor(() -> shownText(a).contains("小明同学  2024-05-11 20:30:00"));
        assertTrue(shownText(a).contains("背完了《静夜思》和《春晓》。"));
        ((EditText) a.findViewById(R.id.et_comment)).setText("背得真熟");
        click(a, R.id.tv_send);
        // A sent comment appears in the details list as "name：content".
        waitFor(() -> shownText(a).contains("小明同学：背得真熟"));
        // The input box is cleared after a successful send.
        assertEquals("", ((EditText) a.findViewById(R.id.et_comment)).getText().toString());
        String shown = shownText(rows(open(MyPingLun_Activity.class, null, null)));
        // The new comment heads my comments because it is the newest, and it names the check-in
        // "背诵打卡".
        assertTrue(shown, shown.startsWith("背得真熟\n") && shown.contains("评论了：背诵打卡"));
    }

    @Test
    public void emptyCommentIsRefusedAndCommentingNeedsLogin() throws Exception {
        // No login in this test, so the whitespace check and the login redirect can both be seen.
        SigninXiangQing_Activity a = open(SigninXiangQing_Activity.class, "1", "3");
        waitFor(() -> shownText(a).contains("小红同学：字写得真好"));
        ((EditText) a.findViewById(R.id.et_comment)).setText("  ");
        click(a, R.id.tv_send);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_comment)).setText("好");
        click(a, R.id.tv_send);
        // peekNextStartedActivity leaves the intent in place so the assertion below can still
        // consume it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The table still holds its 3 seeded comments, so neither attempt stored anything.
        assertEquals(3, StubServer.list("clock_comments").size());
    }

    @Test
    public void publishWithTwoImagesStoresBothAndHeadsMyCheckIns() throws Exception {
        login("1");
        FaBuDaKa_Activity a = Robolectric.buildActivity(FaBuDaKa_Activity.class).setup().get();
        ShadowActivity sa = shadowOf(a);
        // Two arrays of different lengths (3 and 4 bytes) let each stored image be matched to the
        // file it came from.
        byte[][] bytes = {{1, 2, 3}, {4, 5, 6, 7}};
        for (byte[] b : bytes) {
            click(a, R.id.daka_tianjia_img);
            // Tapping add image starts a picker for a result; the intent is taken from the
            // for-result record.
            Intent pick = sa.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());
            File f = tmp.newFile();
            Files.write(f.toPath(), b);
            // Returns the temp file's URI as a RESULT_OK pick, as a real picker would.
            sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        }
        // The counter shows 2 images chosen out of a maximum of 9.
        assertTrue(shownText(a).contains("已选2/9张"));
        ((EditText) a.findViewById(R.id.daka_title_edittext)).setText("练琴打卡");
        ((EditText) a.findViewById(R.id.daka_neirong_edittext)).setText("练了一小时");
        click(a, R.id.daka_fabu_text);
        // A successful publish finishes the activity.
        waitFor(a::isFinishing);
        // The new check-in takes id "4", after the three seeded clocks.
        JsonObject c = StubServer.byId("clocks", "4");
        assertEquals("练琴打卡", StubServer.str(c, "title"));
        assertEquals(2, c.getAsJsonArray("images").size());
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(c.getAsJsonArray("images").get(i).getAsString()).openStream()) {
                byte[] got = new byte[8];
                // Reads up to 8 bytes and trims the buffer to the count read, e.g. 3 bytes read
                // gives {1, 2, 3} for the first image.
                assertArrayEquals(bytes[i], Arrays.copyOf(got, in.read(got)));
            }
        }
        // The new check-in heads my check-ins as the newest.
        assertTrue(shownText(rows(open(MyDaKa_Activity.class, null, null))).startsWith("练琴打卡\n"));
        SigninXiangQing_Activity d = open(SigninXiangQing_Activity.class, "4", "3");
        // The details screen adds one view to ll_images for each stored image.
        waitFor(() -> ((LinearLayout) d.findViewById(R.id.ll_images)).getChildCount() == 2);
    }

    @Test
    public void publishRefusesAnEmptyTitleAndNeedsLogin() throws Exception {
        FaBuDaKa_Activity a = Robolectric.buildActivity(FaBuDaKa_Activity.class).setup().get();
        ((EditText) a.findViewById(R.id.daka_neirong_edittext)).setText("练了一小时");
        click(a, R.id.daka_fabu_text);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.daka_title_edittext)).setText("练琴打卡");
        click(a, R.id.daka_fabu_text);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Still 3 clocks: the request without login stored nothing.
        assertEquals(3, StubServer.list("clocks").size());
        // The publish screen stays open when publishing is refused.
        assertFalse(a.isFinishing());
    }
}
