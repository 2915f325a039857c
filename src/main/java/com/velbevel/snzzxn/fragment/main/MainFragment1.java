/*
 * Shows the home tab: it asks a presenter for home-screen data, then fills a rotating banner and
 * up to six recycler sections from the reply. onCreateView inflates and binds the views, then
 * calls homedata() to send the request, and the presenter answers through the BaseView callbacks,
 * mainly onSuccess. onSuccess decodes the payload, parses it with Gson, stores the platform value
 * in Constant and builds a fresh adapter for each non-empty list. Pulling down to refresh calls
 * homedata() again. On first launch a privacy dialog gates the app, and one click handler either
 * opens activities or posts MainSendMoreEvent messages.
 */
package com.velbevel.snzzxn.fragment.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.course.CourseDetailsActivity;
import com.velbevel.snzzxn.activity.course.SearchActivity;
import com.velbevel.snzzxn.activity.find.NewsDetailsActivity;
import com.velbevel.snzzxn.activity.find.NewsListActivity;
import com.velbevel.snzzxn.activity.school.SchoolDetailsActivity;
import com.velbevel.snzzxn.activity.school.SchoolListActivity;
import com.velbevel.snzzxn.activity.teacher.TeacherDetailsActivity1;
import com.velbevel.snzzxn.activity.teacher.TeacherListActivity;
import com.velbevel.snzzxn.activity.web.MyWebViewActivity;
import com.velbevel.snzzxn.adapter.Main1_AgencyRecommendAdapter;
import com.velbevel.snzzxn.adapter.Main1_LatestCourseAdapter;
import com.velbevel.snzzxn.adapter.Main1_LatestLiveAdapter;
import com.velbevel.snzzxn.adapter.Main1_MakeAppointmentCourseAdapter;
import com.velbevel.snzzxn.adapter.Main1_SelectedCourseAdapter;
import com.velbevel.snzzxn.adapter.Main1_TeacherRecommendAdapter;
import com.velbevel.snzzxn.dialog.YinSiDialog;
import com.velbevel.snzzxn.event.MainSendMoreEvent;
import com.velbevel.snzzxn.myretrofit.bean.HomeDataBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.signin.MyDaKa_Activity;
import com.velbevel.snzzxn.update.UpdateChecker;
import com.velbevel.snzzxn.utils.EmptyUtil;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;
import com.velbevel.snzzxn.utils.SoftwareInfoUtils;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements BaseView so the MyPresenter built below can call back onSuccess, onFailed,
 * showLoading and hideLoading on this fragment.
 */
public class MainFragment1 extends Fragment implements BaseView {
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_latestcourse)
    RecyclerView rv_latestcourse;
    @BindView(R.id.rv_latestlive)
    RecyclerView rv_latestlive;
    @BindView(R.id.tv_organization)
    TextView tv_organization;

    /**
     * Adapters are rebuilt on each successful response whose matching list is non-empty, not
     * updated in place.
     */
    private Main1_SelectedCourseAdapter main1_selectedCourseAdapter;
    private Main1_LatestLiveAdapter main1_latestLiveAdapter;
    private Main1_LatestCourseAdapter main1_latestCourseAdapter;
    private Main1_MakeAppointmentCourseAdapter main1_makeAppointmentCourseAdapter;
    private Main1_TeacherRecommendAdapter main1_teacherRecommendAdapter;
    private Main1_AgencyRecommendAdapter main1_agencyRecommendAdapter;
    @BindView(R.id.rv_selectedcourse)
    RecyclerView rv_selectedcourse;
    @BindView(R.id.rv_makeappointmentcourse)
    RecyclerView rv_makeappointmentcourse;
    @BindView(R.id.rv_teachercommend)
    RecyclerView rv_teachercommend;
    @BindView(R.id.rv_agencyrecommend)
    RecyclerView rv_agencyrecommend;
    /**
     * Assigned in onSuccess for the horizontal selected-course and live sections; both are
     * replaced on every qualifying response.
     */
    public LinearLayoutManager layoutManager;
    public LinearLayoutManager layoutManager1;
    /**
     * onSuccess only sets these section containers to VISIBLE when the matching list is non-empty;
     * nothing in this class sets them back.
     */
    @BindView(R.id.fragment1_zuixinkecheng_linearlayout)
    LinearLayout fragment1_zuixinkecheng_linearlayout;
    @BindView(R.id.fragment1_yuyuekecheng_linearlayout)
    LinearLayout fragment1_yuyuekecheng_linearlayout;
    @BindView(R.id.fragment1_mingshituijian_linearlayout)
    LinearLayout fragment1_mingshituijian_linearlayout;
    @BindView(R.id.fragment1_jingxuankecheng_linearlayout)
    LinearLayout fragment1_jingxuankecheng_linearlayout;
    @BindView(R.id.fragment1_zuijinzhibo_linearlayout)
    LinearLayout fragment1_zuijinzhibo_linearlayout;
    @BindView(R.id.fragment1_jigoutuijian_linearlayout)
    LinearLayout fragment1_jigoutuijian_linearlayout;
    /**
     * Built at field initialization with this fragment as its view, so it already exists when
     * onCreateView calls homedata().
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    @BindView(R.id.organizationly)
    LinearLayout organizationly;
    private View view1;
    /**
     * Looked up by findViewById in onCreateView rather than bound by ButterKnife, so it must be
     * assigned before the listeners below are attached.
     */
    private SmartRefreshLayout refreshLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment container attaches the returned view.
        view1 = View.inflate(getActivity(), R.layout.fragment_main1, null);
        // Binding happens before the request so the bound fields are already set when onSuccess
        // writes to them.
        unbinder = ButterKnife.bind(this, view1);
        homedata();
        refreshLayout=view1.findViewById(R.id.refreshLayout);
        // The header is kept in a field so the pull callbacks can reach it through
        // MainFragment1.this.header rather than through their own header parameter.
        header=view1.findViewById(R.id.header);
        // 首次启动时弹出隐私协议，未同意则退出
          if (EmptyUtil.isEmpty(SharedPreferencesUtil.getData("isshow", ""))) {
                // Not cancelable, so a touch outside cannot close it; the back key is handled by
                // the key listener below instead.
                yinSiDialog = new YinSiDialog(getActivity(), R.style.CustomDialog);
                yinSiDialog.setCancelable(false);
                yinSiDialog.setmOnConfirmListener(new YinSiDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View v) {
                                // Storing "1" makes the isEmpty check fail on later launches, so
                                // the dialog shows only until it is confirmed once; the update
                                // check runs only after that confirmation.
                                SharedPreferencesUtil.putData("isshow","1");
                                UpdateChecker updateChecker=new UpdateChecker();
                                updateChecker.checkForNotification(getActivity(),getFragmentManager());
                        }
                });
                yinSiDialog.setmOnCancelListener(new YinSiDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View v) {
                                // Declining closes the host activity, so the app cannot be used
                                // without agreeing.
                                getActivity().finish();
                        }
                });
                yinSiDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // The repeat count of 0 limits this to the first press of a held
                                // back key. Returning false leaves the event unconsumed even after
                                // the dialog is dismissed and the activity finished.
                                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                                        yinSiDialog.dismiss();
                                        getActivity().finish();
                                }
                                return false;
                        }

                });
                yinSiDialog.show();
        }
        // Header visibility follows the pull offset: at offset 0 it is hidden, and any pull, for
        // example 40 px, shows it.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                    if(offset==0){
                           MainFragment1.this.header.setVisibility(View.GONE);
                    }else {
                           MainFragment1.this.header.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                    // While releasing, the header is only hidden once the offset is back to 0, so
                    // it stays visible as it slides back.
                    if(offset==0){
                        MainFragment1.this.header.setVisibility(View.GONE);
                    }
                }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                        // A refresh sends the same request as the first load.
                        homedata();
                        // finishRefresh is called right after the request is sent, so the refresh
                        // indicator ends without waiting for onSuccess.
                        MainFragment1.this.refreshLayout.finishRefresh();
                }
        });

        return view1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears the ButterKnife view references for the
        // destroyed view.
        unbinder.unbind();
    }

    /**
     * Builds the request parameters and hands them to the presenter; the result comes back
     * asynchronously through onSuccess or onFailed.
     */
    public void homedata() {
        Map<String, Object> map = new HashMap<>();
        map.put("terminalType", "2");
        // The version string is obtained through SoftwareInfoUtils from the current activity and
        // its process name.
        map.put("version", SoftwareInfoUtils.getAppVersion(getActivity(), SoftwareInfoUtils.getAppProcessName(getActivity())));
        myPresenter.homedata(map);
    }

    /**
     * Public field; the key listener reaches the dialog through it to dismiss it.
     */
    public  YinSiDialog yinSiDialog;
    private ClassicsHeader header;
    /**
     * A single handler serves eleven ids, and every id has a case. Some open an activity directly;
     * the rest post a MainSendMoreEvent tagged "main" for whatever subscribes on the default
     * EventBus.
     */
    @OnClick({ R.id.click_history, R.id.et_search, R.id.click_latestcourse, R.id.organizationly, R.id.click_selectedcourse, R.id.click_teachercommend, R.id.clcik_agencyrecommend, R.id.click_live, R.id.click_makeappointmentcourse, R.id.click_teacherlist,R.id.click_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                OpenUtil.openActivity(getActivity(), SearchActivity.class);
                break;
            case R.id.click_teacherlist:
                // Several ids send the same payload: click_makeappointmentcourse and click_select
                // both send "3", and click_selectedcourse and click_latestcourse both send an
                // empty string.
                EventBus.getDefault().post(new MainSendMoreEvent("main", "5"));
                break;
            case R.id.clcik_agencyrecommend:
                OpenUtil.openActivity(getActivity(), SchoolListActivity.class);
                break;
            case R.id.click_makeappointmentcourse:
                EventBus.getDefault().post(new MainSendMoreEvent("main", "3"));
                break;
            case R.id.click_live:
                EventBus.getDefault().post(new MainSendMoreEvent("main", "4"));
                break;
            case R.id.click_selectedcourse:
                EventBus.getDefault().post(new MainSendMoreEvent("main", ""));
                break;
            case R.id.click_select:
                EventBus.getDefault().post(new MainSendMoreEvent("main", "3"));
                break;
            case R.id.click_latestcourse:
                EventBus.getDefault().post(new MainSendMoreEvent("main", ""));
                break;
            case R.id.click_teachercommend:
                OpenUtil.openActivity(getActivity(), TeacherListActivity.class);
                break;
            case R.id.click_history:
                OpenUtil.openActivity(getActivity(), NewsListActivity.class);
                break;
            case R.id.organizationly:
                OpenUtil.openActivity(getActivity(), MyDaKa_Activity.class);
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof HomeDataBean) {
            if (((HomeDataBean) o).getCode().equals("200")) {
                String json = "";
                // If decoding throws, the trace is printed and json keeps its initial value.
                try {
                    // The data field is passed to M.getDecodeData with Constant.Request_Key, and
                    // the string it returns is what Gson parses below.
                    json = M.getDecodeData(Constant.Request_Key, ((HomeDataBean) o).getData());
                    Log.e("返回参数", json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HomeDataBean.HomeData homeData = new Gson().fromJson(json, HomeDataBean.HomeData.class);
                // Stored in a static field of Constant, so code elsewhere can read the platform
                // value after the home data loads.
                Constant.Platform = homeData.platform;
                List<String> images = new ArrayList<>();
                // Image URLs are collected in the same order as homeData.banner, so a banner click
                // position indexes straight back into that list.
                for (int i = 0; i < homeData.banner.size(); i++) {
                    images.add(homeData.banner.get(i).imgUrl);
                }

                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setImageLoader(new ToolUtil.MyLoader());
                banner.setImages(images);
                banner.setBannerAnimation(Transformer.Default);
                // Each slide shows for 3000 ms before auto-play moves to the next.
                banner.setDelayTime(3000);
                banner.isAutoPlay(true);
                banner.setIndicatorGravity(BannerConfig.CENTER).start();
                // A new listener is set on every successful response; it captures that response's
                // homeData, so clicks always use the latest banner list.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // 按轮播图类型跳转对应页面
                        if (homeData.banner.get(position).type.equals("0")) {
                            Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
                            intent.putExtra("title","资讯");
                            intent.putExtra("url",homeData.banner.get(position).value);
                            startActivity(intent);
                        }else if(homeData.banner.get(position).type.equals("1")){
                            Intent intent=new Intent(getActivity(), CourseDetailsActivity.class).putExtra("id",homeData.banner.get(position).value);
                            startActivity(intent);
                        }else if(homeData.banner.get(position).type.equals("2")){
                            Intent intent=new Intent(getActivity(), CourseDetailsActivity.class).putExtra("id",homeData.banner.get(position).value);
                            startActivity(intent);
                        }else if(homeData.banner.get(position).type.equals("3")){
                            Intent intent=new Intent(getActivity(), TeacherDetailsActivity1.class).putExtra("id",homeData.banner.get(position).value);
                            startActivity(intent);
                        }else if(homeData.banner.get(position).type.equals("4")){
                            Intent intent=new Intent(getActivity(), SchoolDetailsActivity.class).putExtra("id",homeData.banner.get(position).value);
                            startActivity(intent);
                        }else if(homeData.banner.get(position).type.equals("5")){
                            Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                            intent.putExtra("id",homeData.banner.get(position).value);
                            startActivity(intent);
                        }
                    }
                });
                //精选课程
                if (homeData.recommend.size() > 0) {
                    fragment1_jingxuankecheng_linearlayout.setVisibility(View.VISIBLE);
                    layoutManager = new LinearLayoutManager(getActivity());
                    rv_selectedcourse.setLayoutManager(layoutManager);
                    // Horizontal orientation makes this a side-scrolling row; the live section
                    // below is set up the same way.
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    main1_selectedCourseAdapter = new Main1_SelectedCourseAdapter(homeData.recommend, getActivity());
                    rv_selectedcourse.setAdapter(main1_selectedCourseAdapter);
                }
                //最近直播
                if (homeData.live.size() > 0) {
                    fragment1_zuijinzhibo_linearlayout.setVisibility(View.VISIBLE);
                    layoutManager1 = new LinearLayoutManager(getActivity());
                    rv_latestlive.setLayoutManager(layoutManager1);
                    layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    main1_latestLiveAdapter = new Main1_LatestLiveAdapter(homeData.live, getActivity());
                    rv_latestlive.setAdapter(main1_latestLiveAdapter);
                }
                //最新课程
                if (homeData.newCourse.size() > 0) {
                    fragment1_zuixinkecheng_linearlayout.setVisibility(View.VISIBLE);
                    // A two-column grid, so for example 5 new courses lay out as 3 rows, the last
                    // holding one item.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                    rv_latestcourse.setLayoutManager(gridLayoutManager);
                    main1_latestCourseAdapter = new Main1_LatestCourseAdapter(homeData.newCourse, getActivity());
                    rv_latestcourse.setAdapter(main1_latestCourseAdapter);
                }
                //预约课程
                if (homeData.offline.size() > 0) {
                    fragment1_yuyuekecheng_linearlayout.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    rv_makeappointmentcourse.setLayoutManager(linearLayoutManager);
                    // Vertical list, like the agency section below; teachers scroll horizontally.
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    main1_makeAppointmentCourseAdapter = new Main1_MakeAppointmentCourseAdapter(homeData.offline, getActivity());
                    rv_makeappointmentcourse.setAdapter(main1_makeAppointmentCourseAdapter);
                }
                //名师推荐
                if (homeData.teacher.size() > 0) {
                    fragment1_mingshituijian_linearlayout.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    rv_teachercommend.setLayoutManager(linearLayoutManager);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    main1_teacherRecommendAdapter = new Main1_TeacherRecommendAdapter(homeData.teacher, getActivity());
                    rv_teachercommend.setAdapter(main1_teacherRecommendAdapter);
                }
                //机构推荐
                if (!EmptyUtil.isEmpty(homeData.organization)) {
                    if (homeData.organization.size() > 0) {
                        fragment1_jigoutuijian_linearlayout.setVisibility(View.VISIBLE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        rv_agencyrecommend.setLayoutManager(linearLayoutManager);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        main1_agencyRecommendAdapter = new Main1_AgencyRecommendAdapter(homeData.organization, getActivity());
                        rv_agencyrecommend.setAdapter(main1_agencyRecommendAdapter);
                    }
                }
            }
        }
    }

    /**
     * Failures are ignored, so whatever content is already shown stays on screen.
     */
    @Override
    public void onFailed(String msg) {

    }

    /**
     * Loading callbacks do nothing; the pull-to-refresh header is the only progress indicator
     * here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
