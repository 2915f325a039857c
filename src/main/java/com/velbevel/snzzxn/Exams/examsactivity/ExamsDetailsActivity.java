/*
 * Runs one exam attempt. initData loads saved answers from shared preferences and requests the
 * exam start for the id passed in the intent. onSuccess decodes the start response, shows the time
 * limit, keeps record_id and paper_id, and flattens the paper's question types into one fragment
 * per question for the ViewPager, a matching qid list of question ids, and answer-sheet sections
 * numbered across all types. The bottom buttons step back and forward, open the answer sheet,
 * submit the paper, or favourite the current question; stepping forward also uploads the stored
 * answer for the question being left.
 */
package com.velbevel.snzzxn.Exams.examsactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.Exams.examsfragment.ExamsDetailsFragment;
import com.velbevel.snzzxn.Exams.examsjson.ExamsGoAnswerJson;
import com.velbevel.snzzxn.Exams.examsjson.ExamsSheetJson;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BasePageFragmentAdapter;
import com.velbevel.snzzxn.base.NoTitleBaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.ExamsStartExamsBean;
import com.velbevel.snzzxn.myretrofit.bean.ExamsSubmitPaperBean;
import com.velbevel.snzzxn.myretrofit.bean.QuestionBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.DateUtil;
import com.velbevel.snzzxn.utils.EmptyUtil;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试作答
 */
public class ExamsDetailsActivity extends NoTitleBaseActivty implements BaseView  {


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_muster)
    TextView tv_muster;
    @BindView(R.id.tv_zongnum)
    TextView tv_zongnum;
    @BindView(R.id.tv_nownum)
    TextView tv_nownum;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_collect)
    TextView tv_collect;

    //计时答题
    @BindView(R.id.tv_exams_shi)
    TextView tv_exams_shi;
    @BindView(R.id.tv_exams_minter)
    TextView tv_exams_minter;
    @BindView(R.id.tv_exams_second)
    TextView tv_exams_second;
    // 下一题
    @BindView(R.id.radio4)
    TextView radio4;
    @BindView(R.id.radio3)
    TextView radio3;
    @BindView(R.id.radio2)
    TextView radio2;
    @BindView(R.id.radio1)
    TextView radio1;
    /**
     * One entry per question type, each holding sheet items numbered continuously across types and
     * all marked unanswered.
     */
    private List<ExamsSheetJson>  examsSheetJsonList;

    /**
     * One fragment per question, in the same order as qid.
     */
    private List<Fragment> list;

    /**
     * Answers keyed by question id, read from the "exam" shared-preference map.
     */
    private Map<String, ExamsGoAnswerJson> savedAnswers;

    /**
     * Attempt id from the start response; sent with every uploaded answer and with the submit
     * request.
     */
    private String record_id;
    private String paper_id;
    /**
     * Question ids in pager order, so qid index i is the question on page i.
     */
    private List<String> qid;

    private MyPresenter myPresenter = new MyPresenter(this);
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exams;
    }

    @Override
    protected void initData() {
        super.initData();
        // Loaded before the start request so answers stored earlier are available.
        savedAnswers = SharedPreferencesUtil.getHashMapData("exam", ExamsGoAnswerJson.class);
        Map<String, Object> map = new HashMap<>();
        Log.e("tag","examsid=====" + getIntent().getStringExtra("id"));
        // The same intent id is passed on to the answer sheet screen from the radio2 button.
        map.put("id",getIntent().getStringExtra("id"));
        myPresenter.examsstartExams(map);
    }


    @OnClick({R.id.radio1, R.id.radio2,R.id.radio3,R.id.radio4, R.id.titleLeft, R.id.titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio1:
                // qid stays unset until a start response with questions arrives; this check guards
                // every button that indexes it.
                if (EmptyUtil.isEmpty(qid)) break;
                // Steps back one page and shows the 1-based number; e.g. page index 2 becomes 1
                // and the label reads "2". On the first page it stays at index 0 and shows "1".
                if(viewPager.getCurrentItem() > 0){
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    tv_nownum.setText(String.valueOf(viewPager.getCurrentItem()+1));

                    Constant.NowAnswer_Id = qid.get(viewPager.getCurrentItem());
                }else{
                    viewPager.setCurrentItem(0);
                    tv_nownum.setText("1");
                    Constant.NowAnswer_Id = qid.get(0);
                }
                break;
            case R.id.radio2:
                Intent i = new Intent(this, ExamsSheetActivity.class);
                i.putExtra("id",getIntent().getStringExtra("id"));
                startActivity(i);

                break;
            // Submitting sends only record_id; the outcome is shown from the ExamsSubmitPaperBean
            // branch of onSuccess.
            case R.id.radio3:
                Map<String, Object> map = new HashMap<>();
                map.put("record_id",record_id);
                myPresenter.examssubmitPaper(map);
                break;
            case R.id.radio4:
                if (EmptyUtil.isEmpty(qid)) break;
                // mid is taken before the page changes, so the answer uploaded below belongs to
                // the question being left, not the one now shown.
                String mid = qid.get(viewPager.getCurrentItem());
                // ViewPager keeps the index within its pages, so on the last question the page
                // stays put, the label and current id are set to the same values, and that
                // question's answer is still uploaded.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                tv_nownum.setText(String.valueOf(viewPager.getCurrentItem()+1));
                Constant.NowAnswer_Id = qid.get(viewPager.getCurrentItem());
                // Reread here so answers stored under "exam" after initData are included.
                savedAnswers = SharedPreferencesUtil.getHashMapData("exam", ExamsGoAnswerJson.class);
                ExamsGoAnswerJson obj = savedAnswers.get(mid);
                // Nothing is sent when no answer is stored for the question being left.
                if (!EmptyUtil.isEmpty(obj)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("record_id", record_id);
                    params.put("paper_id", paper_id);
                    params.put("question_id", obj.question_id);
                    params.put("type_id", obj.type_id);
                    // The answer object is serialized to a JSON string before sending.
                    params.put("answer", new Gson().toJson(obj.answer));
                    myPresenter.examsgoAnswers(params);
                }
                break;

            case R.id.titleLeft://返回
                finish();
                break;
            case R.id.titleRight://收藏
                // Favourites whichever question is on the current page.
                if (EmptyUtil.isEmpty(qid)) break;
                String questionId = qid.get(viewPager.getCurrentItem());
                Log.e("tag","questionId===" + questionId);
                Map<String, Object> params = new HashMap<>();
                params.put("question_id",questionId);
                myPresenter.collectionQuestion(params);
                break;
        }
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ExamsStartExamsBean){
            if (((ExamsStartExamsBean) result).getCode().equals("200")){
                try {
                    // The data field is decoded with the shared request key before Gson parses it.
                    String de = M.getDecodeData(Constant.Request_Key, ((ExamsStartExamsBean) result).getData());
                    Log.e("返回参数",de);
                    ExamsStartExamsBean.ExamsStartExams exams = new Gson().fromJson(de, ExamsStartExamsBean.ExamsStartExams.class);
                    // A non-numeric exams_time throws here; the catch below only prints it, so the
                    // rest of the setup is skipped.
                    setTime(Integer.parseInt(exams.paper_info.exams_time));
                    record_id = exams.record_id;
                    paper_id = exams.paper_info.id;
                    if (!EmptyUtil.isEmpty(exams.paperQuestionList)){
                        tv_nownum.setText("1");
                        tv_muster.setText(exams.paperQuestionList.get(0).muster.type_text);
                        list = new ArrayList<>();
                        examsSheetJsonList = new ArrayList<>();
                        qid = new ArrayList<>();
                        // Numbers questions from 1 across all types: types with 3 and 2 questions
                        // give 1, 2, 3 then 4, 5.
                        int a = 1;
                        for (int i = 0; i < exams.paperQuestionList.size(); i++) {//题型
                            ExamsSheetJson json = new ExamsSheetJson();
                            json.setTitle(exams.paperQuestionList.get(i).muster.type_text);
                            List<ExamsSheetJson.Data> sectionData = new ArrayList<>();
                            for (int j = 0; j < exams.paperQuestionList.get(i).questionList.size(); j++) {//该题型下的题目列表
                                list.add(ExamsDetailsFragment.getInstance(exams.paperQuestionList.get(i).muster.type_id,
                                        exams.paperQuestionList.get(i).questionList.get(j)));
                                qid.add(exams.paperQuestionList.get(i).questionList.get(j).id);

                                ExamsSheetJson.Data data = new ExamsSheetJson.Data();
                                data.setNumber(String.valueOf(a++));
                                data.setIsanswer(false);
                                sectionData.add(data);

                                // Set on each inner pass with the same list; a type with no
                                // questions never gets its data set.
                                json.setData(sectionData);
                            }
                            examsSheetJsonList.add(json);

                        }
                        // Total question count, equal to the number of pages.
                        tv_zongnum.setText(String.valueOf(qid.size()));
                    }
                    //设置适配器
                    viewPager.setAdapter(new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
                    });
                    viewPager.setCurrentItem(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                ToolUtil.showTip(((ExamsStartExamsBean) result).getMsg());
            }
        } else if (result instanceof ExamsSubmitPaperBean){
            if (((ExamsSubmitPaperBean) result).getCode().equals("200")){
                ToolUtil.showTip(((ExamsSubmitPaperBean) result).getMsg());
            }else{
                ToolUtil.showTip(((ExamsSubmitPaperBean) result).getMsg());
            }
        } else if (result instanceof QuestionBean){
            // Only success is reported for favouriting; other codes show nothing.
            if (((QuestionBean) result).getCode().equals("200")){
                ToolUtil.showTip("收藏成功");
            }
        }
    }

    @Override
    public void onFailed(String message) {

    }

    /**
     * 设置答题时间
     *
     * @param time
     */
    private void setTime(int time) {
        // Splits the formatted duration on ':' and fills the hour, minute and second views in
        // order; if there are fewer parts, the remaining views keep their old text.
        String s = DateUtil.ms2HMS(time);
        String[] split = s.split(":");
        if (split.length > 0) {
            tv_exams_shi.setText(split[0]);
        }
        if (split.length > 1) {
            tv_exams_minter.setText(split[1]);
        }
        if (split.length > 2) {
            tv_exams_second.setText(split[2]);
        }
    }

}
