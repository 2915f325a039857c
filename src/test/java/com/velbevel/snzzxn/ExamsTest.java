/*
 * Robolectric tests of the exam flow, from category list to paper list to the exam pager and its
 * answer sheet, including paper filtering, saving answers, submitting for a score, collecting a
 * question and recreating the activity. Helpers open each screen with an explicit intent carrying
 * "id", force a tall layout so every row is a bound child, find pager pages by their fragment
 * tags, and read the first "exam_records" row to check saved answers. Moving to the next question
 * saves the current answer to the stub server, and submitting turns the record's answers into the
 * score shown in the toast.
 */
package com.velbevel.snzzxn;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbevel.snzzxn.Exams.examsactivity.ExamsCateListActivity;
import com.velbevel.snzzxn.Exams.examsactivity.ExamsDetailsActivity;
import com.velbevel.snzzxn.Exams.examsactivity.ExamsPaperListActivity;
import com.velbevel.snzzxn.Exams.examsactivity.ExamsSheetActivity;
import com.velbevel.snzzxn.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamsTest extends ServerTestBase {

    private static <T extends Activity> T open(Class<T> c, String id) {
        // Uses an explicit intent for class c, with "id" as the only extra; the id may be null.
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtra("id", id)).setup().get();
    }

    private static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // A fixed 480×4000 layout is tall enough for every row in these tests, so getChildAt and
        // shownText see them all.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    private static int rows(Activity a) {
        RecyclerView.Adapter adapter = ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        // Returns 0 while no adapter is set, so waitFor conditions can poll before data arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Opens a dropdown by its button and picks the row at index. */
    private static void pick(Activity a, int btn, int column, int index) {
        a.findViewById(btn).performClick();
        // Only the first-level list (child 0) is used on these screens.
        ListView lv = (ListView) ((ViewGroup) ((ViewGroup) a.findViewById(column)).getChildAt(0)).getChildAt(0);
        lv.performItemClick(lv.getAdapter().getView(index, null, lv), index, index);
    }

    /** The page of the exam's pager at pos. */
    private static View page(AppCompatActivity a, int pos) {
        // FragmentPagerAdapter tags each page's fragment as "android:switcher:<pager
        // id>:<position>", so a page is found only once the pager has created it.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pos);
        return f.getView();
    }

    /** Taps a view bound through ButterKnife, whose clicks stay off until the main looper has run. */
    private static void tapOption(AppCompatActivity a, int pos, int option) {
        // The option index is the row's child index in that page's laid-out list.
        list(page(a, pos)).getChildAt(option).performClick();
    }

    private static JsonObject answers() {
        // Answers are stored per question id on the first exam record.
        return StubServer.list("exam_records").get(0).getAsJsonObject().getAsJsonObject("answers");
    }

    @Test
    public void categoriesOpenTheirPapersAndPapersOpenTheExam() throws Exception {
        login("1");
        ExamsCateListActivity cates = open(ExamsCateListActivity.class, null);
        waitFor(() -> rows(cates) == 2);
        assertTrue(shownText(cates).contains("考试\n"));
        // The second category row opens its papers with id "2".
        list(cates.getWindow().getDecorView()).getChildAt(1).findViewById(R.id.click_item).performClick();
        Intent next = shadowOf(cates).getNextStartedActivity();
        assertEquals(ExamsPaperListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));

        ExamsPaperListActivity papers = open(ExamsPaperListActivity.class, "2");
        waitFor(() -> rows(papers) == 2);
        String shown = shownText(list(papers.getWindow().getDecorView()));
        // Each paper row shows difficulty, question count and time limit on one line.
        assertTrue(shown, shown.contains("诗词常识测验\n难度：简单    共2题    限时20分钟"));
        assertTrue(shown.contains("典籍综合测验\n难度：困难    共3题    限时60分钟"));
        list(papers.getWindow().getDecorView()).getChildAt(1).performClick();
        next = shadowOf(papers).getNextStartedActivity();
        assertEquals(ExamsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("id"));
    }

    @Test
    public void papersPageAndFilterByDifficultyAndCategory() throws Exception {
        login("1");
        ExamsPaperListActivity a = open(ExamsPaperListActivity.class, "1");
        waitFor(() -> rows(a) == 10);
        // Scrolling to the tenth row loads page 2, adding 3 papers for 13.
        list(a.getWindow().getDecorView()).scrollToPosition(9);
        waitFor(() -> rows(a) == 13);

        // Row 3 of the difficulty list is "困难", which leaves 4 papers.
        pick(a, R.id.btn1, R.id.lv1, 3);
        assertEquals("困难", ((TextView) a.findViewById(R.id.btn1)).getText().toString());
        waitFor(() -> rows(a) == 4);
        String shown = shownText(list(a.getWindow().getDecorView()));
        assertTrue(shown.contains("难度：困难") && !shown.contains("难度：简单") && !shown.contains("难度：普通"));

        // Row 2 of the second dropdown is "二级", which narrows the list to 2 papers.
        pick(a, R.id.btn2, R.id.lv2, 2);
        assertEquals("二级", ((TextView) a.findViewById(R.id.btn2)).getText().toString());
        waitFor(() -> rows(a) == 2);
        assertTrue(shownText(a).contains("书法练习卷4\n") && shownText(a).contains("书法练习卷10\n"));

        // the short page asks for page 2 once; let that reply land before the next pick
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Row 0 undoes each filter: the second dropdown goes back to 4 papers, then difficulty
        // goes back to the first page of 10.
        pick(a, R.id.btn2, R.id.lv2, 0);
        waitFor(() -> rows(a) == 4);
        pick(a, R.id.btn1, R.id.lv1, 0);
        waitFor(() -> rows(a) == 10);
    }

    @Test
    public void paperListWithoutLoginOpensLogin() throws Exception {
        ExamsPaperListActivity a = open(ExamsPaperListActivity.class, "1");
        // peekNextStartedActivity leaves the intent in place for the assertion below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void examSavesEachAnswerOnNextAndSubmitScoresThem() throws Exception {
        login("1");
        ExamsDetailsActivity a = open(ExamsDetailsActivity.class, "1");
        // The paper has 6 questions in total.
        waitFor(() -> "6".contentEquals(((TextView) a.findViewById(R.id.tv_zongnum)).getText()));
        String shown = shownText(a);
        // The countdown starts at 00:30:00, and the header shows the section, the current number
        // and the total as separate texts.
        assertTrue(shown, shown.contains("00\n:\n30\n:\n00\n") && shown.contains("单选题\n1\n / \n6\n"));
        assertTrue(shadowOf((WebView) page(a, 0).findViewById(R.id.web_introduce)).getLastLoadDataWithBaseURL().data.contains("楷书又称什么？"));
        // radio4 moves to the next question, which saves the current answer.
        View next = a.findViewById(R.id.radio4);

        tapOption(a, 0, 1);
        tapOption(a, 0, 0);  // 单选：后点的替换先点的
        click(next);
        waitFor(() -> answers().has("1"));
        // Only the last tap counts for single choice: option 11, "A".
        assertEquals("[{\"option_id\":\"11\",\"content\":\"A\"}]", answers().get("1").toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_nownum)).getText().toString());

        tapOption(a, 1, 0);  // 杜甫：错
        click(next);
        // Taps A, B, C and D, then C again, which removes C and leaves options 31, 32 and 34.
        for (int o : new int[]{0, 1, 2, 3, 2}) tapOption(a, 2, o);  // 多选：选C又取消
        click(next);
        waitFor(() -> answers().has("3"));
        assertEquals("[{\"option_id\":\"31\",\"content\":\"A\"},{\"option_id\":\"32\",\"content\":\"B\"},{\"option_id\":\"34\",\"content\":\"D\"}]",
                answers().get("3").toString());
        tapOption(a, 3, 0);
        click(next);
        ((EditText) list(page(a, 4)).getChildAt(0).findViewById(R.id.et_content)).setText("论语");
        click(next);
        waitFor(() -> answers().has("5"));
        assertEquals("[{\"content\":\"论语\"}]", answers().get("5").toString());
        ((EditText) page(a, 5).findViewById(R.id.et_answer)).setText("修身养性");
        click(next);
        waitFor(() -> answers().has("6"));
        assertEquals("[{\"content\":\"修身养性\"}]", answers().get("6").toString());
        // Next on the last question stays on 6.
        assertEquals("6", ((TextView) a.findViewById(R.id.tv_nownum)).getText().toString());

        // radio3 submits the paper.
        a.findViewById(R.id.radio3).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // 4 right out of 5 scored questions gives 80 points.
        assertEquals("交卷成功，答对4/5题，得分80分", ShadowToast.getTextOfLatestToast());
        // Submitting sets the record's status to "1".
        assertEquals("1", StubServer.list("exam_records").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void sheetNumbersRunAcrossSectionsOfTheOpenRecord() throws Exception {
        login("1");
        ExamsDetailsActivity exam = open(ExamsDetailsActivity.class, "1");
        // Opening the exam creates one record.
        waitFor(() -> StubServer.list("exam_records").size() == 1);
        exam.findViewById(R.id.radio2).performClick();
        Intent i = shadowOf(exam).getNextStartedActivity();
        assertEquals(ExamsSheetActivity.class.getName(), i.getComponent().getClassName());
        ExamsSheetActivity sheet = Robolectric.buildActivity(ExamsSheetActivity.class, i).setup().get();
        waitFor(() -> rows(sheet) == 5);
        String shown = shownText(list(sheet.getWindow().getDecorView()));
        // Question numbers run on across the sections: 1–2, 3, 4, 5, 6 under five section headers,
        // matching the 5 adapter rows.
        assertEquals("单选题\n1\n2\n多选题\n3\n判断题\n4\n填空题\n5\n简答题\n6\n", shown);
        assertTrue(shownText(sheet).startsWith("返回\n答题卡\n"));
        // Opening the answer sheet does not create a second record.
        assertEquals(1, StubServer.list("exam_records").size());
    }

    @Test
    public void collectingTheCurrentQuestionSucceeds() throws Exception {
        login("1");
        ExamsDetailsActivity a = open(ExamsDetailsActivity.class, "3");
        waitFor(() -> "2".contentEquals(((TextView) a.findViewById(R.id.tv_zongnum)).getText()));
        // Moves to the second question so that the collect action applies to it.
        click(a.findViewById(R.id.radio4));
        click(a.findViewById(R.id.titleRight));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject c = StubServer.list("question_collections").get(0).getAsJsonObject();
        assertEquals("1", c.get("user_id").getAsString());
        assertEquals("5", c.get("question_id").getAsString());
        // Exactly one collection row is stored, for user "1" and question "5".
        assertFalse(StubServer.list("question_collections").size() > 1);
    }

    @Test
    public void examKeepsItsPagesWhenRecreatedAndSendsTypeAndRecordIds() throws Exception {
        login("1");
        List<String> sent = new ArrayList<>();
        StubServer.Handler go = handlers().get("exams.goAnswers");
        // Records each answer request as "question_id:type_id" before it goes on to the original
        // handler.
        StubServer.register("exams.goAnswers", r -> { sent.add(r.param("question_id") + ":" + r.param("type_id")); return go.handle(r); });
        ActivityController<ExamsDetailsActivity> c = Robolectric.buildActivity(ExamsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamsDetailsActivity.class).putExtra("id", "3")).setup();
        waitFor(() -> "2".contentEquals(((TextView) c.get().findViewById(R.id.tv_zongnum)).getText()));
        // After recreation the pages are rebuilt, so the following waits and taps use the new
        // activity instance.
        ExamsDetailsActivity a = c.recreate().get();  // 旋转屏幕
        waitFor(() -> "2".contentEquals(((TextView) a.findViewById(R.id.tv_zongnum)).getText()));
        assertTrue(shadowOf((WebView) page(a, 0).findViewById(R.id.web_introduce)).getLastLoadDataWithBaseURL().data.contains("静夜思"));
        tapOption(a, 0, 1);
        click(a.findViewById(R.id.radio4));
        waitFor(() -> answers().has("2"));
        // Exactly one answer request, for question 2 with type 1.
        assertEquals("[2:1]", sent.toString());  // 题号2，题型1（单选）
        a.findViewById(R.id.radio3).performClick();  // 试卷3的考试记录是1
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // 1 right out of 2 gives 50 points.
        assertEquals("交卷成功，答对1/2题，得分50分", ShadowToast.getTextOfLatestToast());
    }
}
