// Stand-in for the app's server (the real one cannot be had): exams — categories, papers, answer records, scoring, collected questions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static stubserver.StubServer.*;

final class ExamsApi {
    private static final String[] TYPES = {"", "单选题", "多选题", "判断题", "填空题", "简答题"};

    static void register() {
        StubServer.register("exams.cateList", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : list("exam_categories"))
                if (r.param("pid", "0").equals(str(e.getAsJsonObject(), "pid"))) a.add(pick(e.getAsJsonObject(), "id", "title"));
            JsonObject d = new JsonObject();
            d.add("cat_list", a);
            return d;
        });
        StubServer.register("exams.paperList", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (JsonElement e : list("papers")) {
                JsonObject p = e.getAsJsonObject();
                if (!is(p, "first_cat_id", r) || !is(p, "second_cat_id", r) || !is(p, "level", r)) continue;
                JsonObject o = pick(p, "id", "title", "level", "exams_time");
                o.addProperty("question_num", p.getAsJsonArray("question_ids").size());
                a.add(o);
            }
            return page(a, r.intParam("page", 1), r.intParam("limit", 10));
        });
        StubServer.register("exams.startExams", r -> {
            String uid = str(r.user(), "id");
            JsonObject p = byId("papers", r.need("id", "请选择试卷")), rec = null;
            if (p == null) throw Reply.fail("400", "试卷不存在");
            for (JsonElement e : list("exam_records")) {
                JsonObject x = e.getAsJsonObject();
                if (uid.equals(str(x, "user_id")) && str(p, "id").equals(str(x, "paper_id")) && "0".equals(str(x, "status"))) rec = x;
            }
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("id", nextId("exam_records", "id"));
                rec.addProperty("user_id", uid);
                rec.addProperty("paper_id", str(p, "id"));
                rec.addProperty("status", "0");
                rec.add("answers", new JsonObject());
                list("exam_records").add(rec);
            }
            JsonArray groups = new JsonArray();
            for (int t = 1; t < TYPES.length; t++) {
                JsonArray qs = new JsonArray();
                for (JsonElement id : p.getAsJsonArray("question_ids")) {
                    JsonObject q = byId("questions", id.getAsString());
                    if (!String.valueOf(t).equals(str(q, "type_id"))) continue;
                    JsonObject o = pick(q, "id", "type_id", "content");
                    JsonArray opts = q.getAsJsonArray("options");
                    if (t == 4) {// 填空：每个空一个输入项
                        opts = new JsonArray();
                        for (int i = 1; i <= q.getAsJsonArray("answer").size(); i++) {
                            JsonObject b = new JsonObject();
                            b.addProperty("id", str(q, "id") + "-" + i);
                            opts.add(b);
                        }
                    }
                    o.add("exams_question_option", opts);
                    qs.add(o);
                }
                if (qs.size() == 0) continue;
                JsonObject m = new JsonObject(), g = new JsonObject();
                m.addProperty("id", String.valueOf(t));
                m.addProperty("type_id", String.valueOf(t));
                m.addProperty("type_text", TYPES[t]);
                g.add("muster", m);
                g.add("questionList", qs);
                groups.add(g);
            }
            JsonObject d = new JsonObject();
            d.addProperty("record_id", str(rec, "id"));
            d.add("paper_info", pick(p, "id", "title", "exams_time"));
            d.add("paperQuestionList", groups);
            return d;
        });
        StubServer.register("exams.goAnswers", r -> {
            JsonObject rec = record(r);
            String qid = r.need("question_id", "请选择试题");
            if (!byId("papers", str(rec, "paper_id")).getAsJsonArray("question_ids").toString().contains("\"" + qid + "\""))
                throw Reply.fail("400", "试题不在本试卷中");
            JsonElement a = GSON.fromJson(r.param("answer", "[]"), JsonElement.class);
            if (a.isJsonPrimitive()) a = GSON.fromJson(a.getAsString(), JsonElement.class);
            rec.getAsJsonObject("answers").add(qid, a);
            return Reply.ok("已保存", null);
        });
        StubServer.register("exams.submitPaper", r -> {
            JsonObject rec = record(r), ans = rec.getAsJsonObject("answers");
            int right = 0, total = 0;
            for (JsonElement id : byId("papers", str(rec, "paper_id")).getAsJsonArray("question_ids")) {
                JsonObject q = byId("questions", id.getAsString());
                String t = str(q, "type_id");
                if ("5".equals(t)) continue;// 简答题不计分
                total++;
                List<String> got = new ArrayList<>(), want = new ArrayList<>();
                JsonElement g = ans.get(id.getAsString());
                if (g != null && g.isJsonArray())
                    for (JsonElement x : g.getAsJsonArray()) got.add(str(x.getAsJsonObject(), "4".equals(t) ? "content" : "option_id").trim());
                for (JsonElement x : q.getAsJsonArray("answer")) want.add(x.getAsString());
                if ("4".equals(t) ? got.equals(want) : new HashSet<>(got).equals(new HashSet<>(want))) right++;
            }
            int score = total == 0 ? 0 : Math.round(100f * right / total);
            rec.addProperty("status", "1");
            rec.addProperty("score", score);
            return Reply.ok("交卷成功，答对" + right + "/" + total + "题，得分" + score + "分", null);
        });
        StubServer.register("exams.collectionQuestion", r -> {
            String uid = str(r.user(), "id"), qid = r.need("question_id", "请选择试题");
            if (byId("questions", qid) == null) throw Reply.fail("400", "试题不存在");
            JsonObject c = null;
            for (JsonElement e : list("question_collections"))
                if (uid.equals(str(e.getAsJsonObject(), "user_id")) && qid.equals(str(e.getAsJsonObject(), "question_id"))) c = e.getAsJsonObject();
            if (c == null) {
                c = new JsonObject();
                c.addProperty("user_id", uid);
                c.addProperty("question_id", qid);
                list("question_collections").add(c);
            }
            return Reply.ok("收藏成功", null);
        });
    }

    /** A filter sent empty or "0" (全部) lets every paper through. */
    private static boolean is(JsonObject p, String key, StubServer.Req r) {
        String v = r.param(key, "0");
        return "0".equals(v) || v.equals(str(p, key));
    }

    /** The caller's open answer record. */
    private static JsonObject record(StubServer.Req r) throws Reply {
        String uid = str(r.user(), "id");
        JsonObject rec = byId("exam_records", r.need("record_id", "考试记录不存在"));
        if (rec == null || !uid.equals(str(rec, "user_id"))) throw Reply.fail("400", "考试记录不存在");
        if (!"0".equals(str(rec, "status"))) throw Reply.fail("400", "本次考试已交卷");
        return rec;
    }
}
