/*
 * Shows the answer sheet for one exam. initData requests the exam data using the intent extra
 * "id". onSuccess decodes the payload, numbers every question, and gives ExamsSheetAdapter a map
 * from each section's muster.id to that section's question numbers. A non-200 code shows the
 * server message. Decode or parse failures are printed and leave the current list unchanged.
 */
package com.velbevel.snzzxn.Exams.examsactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.velbevel.snzzxn.Exams.examsadapter.ExamsSheetAdapter;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.ExamsStartExamsBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.EmptyUtil;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamsSheetActivity extends BaseActivty implements BaseView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ExamsSheetAdapter examsSheetAdapter;
    /**
     * Maps a section's muster.id to the question numbers shown in that section, as strings.
     */
    private Map<String, List<String>> sectionNumbers = new HashMap<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout manager is set here and again on each non-empty response.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sheet;
    }

    @Override
    protected String getContent() {
        return "答题卡";
    }

    @Override
    protected void initView() {
        super.initView();



    }

    @Override
    protected void initData() {
        super.initData();
        Map<String,Object>params = new HashMap<>();
        params.put("id",getIntent().getStringExtra("id"));
        // The response arrives in onSuccess as an ExamsStartExamsBean.
        myPresenter.examsstartExams(params);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onSuccess(Object t) {
        if (t instanceof ExamsStartExamsBean){
            // The response code is compared as a string.
            if (((ExamsStartExamsBean) t).getCode().equals("200")){
                try {
                    String s = M.getDecodeData(Constant.Request_Key, ((ExamsStartExamsBean) t).getData());
                    Log.e("返回参数", s);
                    ExamsStartExamsBean.ExamsStartExams bean = new Gson().fromJson(s,ExamsStartExamsBean.ExamsStartExams.class);
                    // An empty question list keeps whatever adapter is already showing.
                    if (!EmptyUtil.isEmpty(bean.paperQuestionList)){
                        layoutManager = new LinearLayoutManager(this);
                        recyclerView.setLayoutManager(layoutManager);
                        // sectionNumbers is rebuilt for each response, so numbers from an earlier load do
                        // not remain.
                        sectionNumbers = new HashMap<>();
                        // Questions are numbered consecutively across all sections
                        int n = 1;
                        // For example, sections with 3 and 2 questions get "1","2","3" and
                        // "4","5".
                        for (int i = 0;i <bean.paperQuestionList.size();i++){
                            List<String> nums = new ArrayList<>();
                            for (int j = 0;j<bean.paperQuestionList.get(i).questionList.size();j++){
                                nums.add(String.valueOf(n));
                                n++;
                            }
                            // If two sections share a muster.id, the later list replaces the
                            // earlier one in the map.
                            sectionNumbers.put(bean.paperQuestionList.get(i).muster.id,nums);
                        }
                        examsSheetAdapter = new ExamsSheetAdapter(sectionNumbers,bean.paperQuestionList,this);
                        recyclerView.setAdapter(examsSheetAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                ToolUtil.showTip(((ExamsStartExamsBean)t).getMsg());
            }
        }
    }
}
