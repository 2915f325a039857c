/*
 * Shows one exam question and records the user's answer as it changes. getInstance, or onCreate
 * after recreation, supplies the question bean and a type id string. initData renders the
 * question's HTML content in a WebView, then picks an option adapter or the free-text field by
 * that id. Each branch keeps an examsAnswerJsons list; after every click or edit it serializes the
 * list to JSON inside an ExamsGoAnswerJson and passes a one-entry map, keyed by the question id,
 * to SharedPreferencesUtil under "exam". onSaveInstanceState and onCreate carry id and the
 * question across recreation as strings.
 */
package com.velbevel.snzzxn.Exams.examsfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.Exams.examsadapter.ExamsQuestionAdapter;
import com.velbevel.snzzxn.Exams.examsadapter.ExamsQuestionAdapter1;
import com.velbevel.snzzxn.Exams.examsadapter.ExamsQuestionAdapter2;
import com.velbevel.snzzxn.Exams.examsadapter.ExamsQuestionAdapter3;
import com.velbevel.snzzxn.Exams.examsjson.ExamsAnswerJson;
import com.velbevel.snzzxn.Exams.examsjson.ExamsGoAnswerJson;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseFragment;
import com.velbevel.snzzxn.myretrofit.bean.ExamsStartExamsBean;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//考试的子页面
public class ExamsDetailsFragment extends BaseFragment {

    /**
     * Views assigned by ExamsDetailsFragment_ViewBinding; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.ll_answer)
    LinearLayout ll_answer;
    @BindView(R.id.et_answer)
    EditText et_answer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.web_introduce)
    WebView web_introduce;

    /**
     * Question being shown; its options list is the same object handed to whichever adapter
     * initData creates, so the isSelect flags toggled in the "2" branch live in that shared list.
     */
    private ExamsStartExamsBean.QuestionListBean questionListBean;
    /**
     * Chooses the initData branch; only "1" to "5" set up an answer view, and any other value
     * leaves the list without an adapter.
     */
    private String id;
    private ExamsQuestionAdapter examsQuestionAdapter;
    private ExamsQuestionAdapter1 examsQuestionAdapter1;
    private ExamsQuestionAdapter2 examsQuestionAdapter2;
    private ExamsQuestionAdapter3 examsQuestionAdapter3;
    /**
     * Answer entries that get serialized into the stored JSON; the shape depends on the branch,
     * for example one entry per option for "4" and a single entry for "5".
     */
    private List<ExamsAnswerJson> examsAnswerJsons;// 做的问题
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_exams;
    }

    @Override
    protected void initData() {
        // Wraps the content in a page whose viewport tag and styles cap images and body at the
        // screen width with proportional heights; relative URLs in the content resolve against
        // Constant.Base_Url.
        web_introduce.loadDataWithBaseURL(Constant.Base_Url, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\" /><style>img{max-width:100% !important;height:auto !important;}" +
                "</style><style>body{max-width:100% !important;}</style></head><body>" + questionListBean.content
                , "text/html", "utf-8", null);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Branches "1" and "3" keep one chosen option, "2" toggles any number of options, "4"
        // collects text per option and "5" uses the et_answer field.
        if (id.equals("1")) {
            ll_answer.setVisibility(View.GONE);
            examsQuestionAdapter = new ExamsQuestionAdapter(questionListBean.exams_question_option, getActivity());
            recyclerView.setAdapter(examsQuestionAdapter);
            examsQuestionAdapter.setItemClickListener(new ExamsQuestionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //保存已回答的问题到sp
                    examsAnswerJsons = new ArrayList<>();
                    ExamsAnswerJson examsAnswerJson = new ExamsAnswerJson();
                    examsAnswerJson.setOption_id(questionListBean.exams_question_option.get(position).id);
                    examsAnswerJson.setContent(questionListBean.exams_question_option.get(position).symbol);
                    examsAnswerJsons.add(examsAnswerJson);
                    //更新ui
                    examsQuestionAdapter.setClick_position(position);
                    examsQuestionAdapter.notifyDataSetChanged();

                    // Raw map holding only this question; each save sends one entry keyed by
                    // questionListBean.id under "exam", with answer holding the list as a JSON
                    // string rather than as nested objects.
                    Map map = new HashMap<>();
                    ExamsGoAnswerJson examsGoAnswerJson = new ExamsGoAnswerJson();
                    examsGoAnswerJson.type_id=questionListBean.type_id;
                    examsGoAnswerJson.question_id=questionListBean.id;
                    examsGoAnswerJson.answer=new Gson().toJson(examsAnswerJsons);
                    map.put(questionListBean.id, examsGoAnswerJson);
                    SharedPreferencesUtil.putHashMapData("exam", map);
                }
            });
        } else if (id.equals("2")) {
            ll_answer.setVisibility(View.GONE);
            examsQuestionAdapter1 = new ExamsQuestionAdapter1(questionListBean.exams_question_option, getActivity());
            recyclerView.setAdapter(examsQuestionAdapter1);
            // Created once outside the listener, unlike branch "1", so selections accumulate
            // across taps.
            examsAnswerJsons = new ArrayList<>();
            examsQuestionAdapter1.setItemClickListener(new ExamsQuestionAdapter1.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //保存已回答的问题到sp
                    if (questionListBean.exams_question_option.get(position).isSelect) {
                        questionListBean.exams_question_option.get(position).setSelect(false);
                        // Matches entries by option_id to drop the deselected option from the
                        // list.
                        if(examsAnswerJsons.size()>0) {
                        for (int i=0;i<examsAnswerJsons.size();i++) {
                            if(examsAnswerJsons.get(i).getOption_id().equals(questionListBean.exams_question_option.get(position).id)) {
                                examsAnswerJsons.remove(i);
                            }
                        }}
                    } else {
                        questionListBean.exams_question_option.get(position).setSelect(true);
                        ExamsAnswerJson examsAnswerJson = new ExamsAnswerJson();
                        examsAnswerJson.setOption_id(questionListBean.exams_question_option.get(position).id);
                        examsAnswerJson.setContent(questionListBean.exams_question_option.get(position).symbol);
                        examsAnswerJsons.add(examsAnswerJson);
                    }
                    //更新ui
                    examsQuestionAdapter1.notifyDataSetChanged();

                    Map map = new HashMap<>();
                    ExamsGoAnswerJson examsGoAnswerJson = new ExamsGoAnswerJson();
                    examsGoAnswerJson.type_id=questionListBean.type_id;
                    examsGoAnswerJson.question_id=questionListBean.id;
                    examsGoAnswerJson.answer=new Gson().toJson(examsAnswerJsons);
                    map.put(questionListBean.id, examsGoAnswerJson);
                    SharedPreferencesUtil.putHashMapData("exam", map);
                }
            });
        } else if (id.equals("3")) {
            ll_answer.setVisibility(View.GONE);
            examsQuestionAdapter2 = new ExamsQuestionAdapter2(questionListBean.exams_question_option, getActivity());
            recyclerView.setAdapter(examsQuestionAdapter2);
            examsQuestionAdapter2.setItemClickListener(new ExamsQuestionAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //保存已回答的问题到sp
                    examsAnswerJsons = new ArrayList<>();
                    ExamsAnswerJson examsAnswerJson = new ExamsAnswerJson();
                    examsAnswerJson.setOption_id(questionListBean.exams_question_option.get(position).id);
                    examsAnswerJson.setContent(questionListBean.exams_question_option.get(position).symbol);
                    examsAnswerJsons.add(examsAnswerJson);
                    //更新ui
                    examsQuestionAdapter2.setClick_position(position);
                    examsQuestionAdapter2.notifyDataSetChanged();

                    Map map = new HashMap<>();
                    ExamsGoAnswerJson examsGoAnswerJson = new ExamsGoAnswerJson();
                    examsGoAnswerJson.type_id=questionListBean.type_id;
                    examsGoAnswerJson.question_id=questionListBean.id;
                    examsGoAnswerJson.answer=new Gson().toJson(examsAnswerJsons);
                    map.put(questionListBean.id, examsGoAnswerJson);
                    SharedPreferencesUtil.putHashMapData("exam", map);
                }
            });
        } else if (id.equals("4")) {
            ll_answer.setVisibility(View.GONE);
            examsQuestionAdapter3 = new ExamsQuestionAdapter3(questionListBean.exams_question_option, getActivity());
            recyclerView.setAdapter(examsQuestionAdapter3);
            // Pre-filled with one empty entry per option so the listener can write by position;
            // with three options, a change to "x" at position 1 gives contents "", "x", "". Option
            // ids are never set in this branch.
            examsAnswerJsons = new ArrayList<>();
            for (int i=0;i<questionListBean.exams_question_option.size();i++) {
                ExamsAnswerJson examsAnswerJson = new ExamsAnswerJson();
                examsAnswerJson.setContent("");
                examsAnswerJsons.add(examsAnswerJson);
            }
            examsQuestionAdapter3.setOnTextChangedListener(new ExamsQuestionAdapter3.OnTextChangedListener() {
                @Override
                public void onTextChanged(int position, String value) {
                    // position must be below the option count, or get throws
                    // IndexOutOfBoundsException.
                    examsAnswerJsons.get(position).setContent(value);

                    Map map = new HashMap<>();
                    ExamsGoAnswerJson examsGoAnswerJson = new ExamsGoAnswerJson();
                    examsGoAnswerJson.type_id=questionListBean.type_id;
                    examsGoAnswerJson.question_id=questionListBean.id;
                    examsGoAnswerJson.answer=new Gson().toJson(examsAnswerJsons);
                    map.put(questionListBean.id, examsGoAnswerJson);
                    SharedPreferencesUtil.putHashMapData("exam", map);
                }
            });
        } else if (id.equals("5")) {
            // Only this branch shows the text field; every other branch hides it.
            ll_answer.setVisibility(View.VISIBLE);
            examsAnswerJsons = new ArrayList<>();
            // A single entry that onTextChanged overwrites with the field's whole text on every
            // edit.
            ExamsAnswerJson examsAnswerJson = new ExamsAnswerJson();
            examsAnswerJson.setContent("");
            examsAnswerJsons.add(examsAnswerJson);
            et_answer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // charSequence is the full current text, so typing "ab" stores "a" and then
                    // "ab".
                    examsAnswerJsons.get(0).setContent(charSequence.toString());

                    Map map = new HashMap<>();
                    ExamsGoAnswerJson examsGoAnswerJson = new ExamsGoAnswerJson();
                    examsGoAnswerJson.type_id=questionListBean.type_id;
                    examsGoAnswerJson.question_id=questionListBean.id;
                    examsGoAnswerJson.answer=new Gson().toJson(examsAnswerJsons);
                    map.put(questionListBean.id, examsGoAnswerJson);
                    SharedPreferencesUtil.putHashMapData("exam", map);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }

    /**
     * The framework recreates fragments through this no-argument constructor. Fields set by
     * getInstance are then unset until onCreate restores them.
     */
    public ExamsDetailsFragment() {
    }

    /**
     * Fields are assigned directly, not through an arguments Bundle. After recreation `id` and
     * questionListBean come back through onCreate.
     */
    public static ExamsDetailsFragment getInstance(String id, ExamsStartExamsBean.QuestionListBean questionListBean) {
        ExamsDetailsFragment fragment = new ExamsDetailsFragment();
        fragment.id = id;
        fragment.questionListBean = questionListBean;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh creation savedInstanceState is null and the values from getInstance stay.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            // Rebuilds the bean from the JSON written by onSaveInstanceState; examsAnswerJsons is
            // not saved, so initData builds it again from scratch.
            questionListBean = new Gson().fromJson(savedInstanceState.getString("question"), ExamsStartExamsBean.QuestionListBean.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
        // Gson turns the bean into a String so it fits in the Bundle.
        outState.putString("question", new Gson().toJson(questionListBean));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
