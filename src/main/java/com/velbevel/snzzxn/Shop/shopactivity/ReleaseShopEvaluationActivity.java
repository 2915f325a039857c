/*
 * Lets the user rate each goods item of one order and write a comment on it, then submits all of
 * them in a single request. initData builds one ShopCommentJson per item, in list order, with rank
 * "5" and empty content. It then installs an adapter whose text and rating callbacks update that
 * list by position. The goods come from one of two intent formats, chosen by the "type" extra. The
 * commit click sends the order id and the JSON-serialized list through MyPresenter, which reports
 * back through onSuccess or onFailed.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.json.ShopCommentJson;
import com.velbevel.snzzxn.Shop.shopadapter.ReleaseShopEvaluationAdapter;
import com.velbevel.snzzxn.Shop.shopadapter.ReleaseShopEvaluationAdapter1;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.BaseBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopOrderInfoBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopOrderListBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.AlertDialogUtil;
import com.velbevel.snzzxn.utils.EmptyUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布商品评价
 */

public class ReleaseShopEvaluationActivity extends BaseActivty implements BaseView {
    /**
     * Filled only when the "type" extra is empty; shopOrderGoodsBeans1 is filled in the other
     * case.
     */
    private List<ShopOrderListBean.ShopOrderGoodsBean> shopOrderGoodsBeans;
    private List<ShopOrderInfoBean.ShopOrderGoodsBean> shopOrderGoodsBeans1;
    /**
     * The presenter receives this activity as its BaseView, so request results come back through
     * onSuccess and onFailed below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    private ReleaseShopEvaluationAdapter releaseEvaluationAdapter;
    private ReleaseShopEvaluationAdapter1 releaseEvaluationAdapter1;
    /**
     * Entry i holds the comment for adapter position i. Both callbacks index into it directly, so
     * it must keep the same order and size as the adapter's goods list.
     */
    private List<ShopCommentJson> shopCommentJsons = new ArrayList<>();
    /**
     * Shown when the commit starts and hidden in both result callbacks.
     */
    private AlertDialogUtil alertDialogUtil = new AlertDialogUtil(this);
    private ShopOrderInfoBean.ShopOrderInfo shopOrderInfo;

    @BindView(R.id.lv_evaluation)   //评价商品列表
            ListView lv_evaluation;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_releaseshopevaluation;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        //获取界面传过来的商品对象集合
        if (EmptyUtil.isEmpty(getIntent().getStringExtra("type"))){
            shopOrderGoodsBeans = (List<ShopOrderListBean.ShopOrderGoodsBean>) getIntent().getSerializableExtra("ShopOrderGoodsBean");
        // The extra must be present, because the loop reads its size with no null check.
        for (int i = 0; i < shopOrderGoodsBeans.size(); i++) {
            ShopCommentJson shopCommentJson = new ShopCommentJson();
            Log.e("tag","rec_id===="+shopOrderGoodsBeans.get(i).rec_id);
            shopCommentJson.setRec_id(shopOrderGoodsBeans.get(i).rec_id);
            // Every item starts at rank "5" with empty text, so items the user never touches are
            // still submitted with those defaults.
            shopCommentJson.setGoods_rank("5");
            shopCommentJson.setContent("");
            shopCommentJsons.add(shopCommentJson);
        }

        releaseEvaluationAdapter = new ReleaseShopEvaluationAdapter(shopOrderGoodsBeans, this);

        lv_evaluation.setAdapter(releaseEvaluationAdapter);
        releaseEvaluationAdapter.setOnTextChangedListener(new ReleaseShopEvaluationAdapter.OnTextChangedListener() {
            @Override
            public void onTextChanged(int position, String content) {
                shopCommentJsons.get(position).setContent(content);
            }
        });
        releaseEvaluationAdapter.setOnRatingChangeListener(new ReleaseShopEvaluationAdapter.OnRatingChangeListener() {
            @Override
            public void onRatingChange(int position, float rating) {
                // Fractional ratings are rounded down before they are stored as text: 3.5 becomes
                // 3.0 and then "3", while 4.0 becomes "4".
                shopCommentJsons.get(position).setGoods_rank(String.valueOf((int)Math.floor(rating)));
            }
        });

    }else {
            Gson gson=new Gson();
            // Same key as the other branch, but here the value is parsed as JSON into a whole
            // ShopOrderInfo object.
            shopOrderInfo=gson.fromJson(getIntent().getStringExtra("ShopOrderGoodsBean"),ShopOrderInfoBean.ShopOrderInfo.class);
            shopOrderGoodsBeans1=shopOrderInfo.shop_order_goods;


            for (int i = 0; i < shopOrderInfo.shop_order_goods.size(); i++) {
                ShopCommentJson shopCommentJson = new ShopCommentJson();
                shopCommentJson.setRec_id(shopOrderInfo.shop_order_goods.get(i).rec_id);
                shopCommentJson.setGoods_rank("5");
                shopCommentJson.setContent("");
                shopCommentJsons.add(shopCommentJson);
            }

            releaseEvaluationAdapter1 = new ReleaseShopEvaluationAdapter1(shopOrderGoodsBeans1, this);

            lv_evaluation.setAdapter(releaseEvaluationAdapter1);
            releaseEvaluationAdapter1.setOnTextChangedListener(new ReleaseShopEvaluationAdapter1.OnTextChangedListener() {
                @Override
                public void onTextChanged(int position, String content) {
                    shopCommentJsons.get(position).setContent(content);
                }
            });
            releaseEvaluationAdapter1.setOnRatingChangeListener(new ReleaseShopEvaluationAdapter1.OnRatingChangeListener() {
                @Override
                public void onRatingChange(int position, float rating) {
                    shopCommentJsons.get(position).setGoods_rank(String.valueOf((int)Math.floor(rating)));
                }
            });

    }
    }

    @Override
    protected String getContent() {
        return "评价商品";
    }

    @Override
    public void onSuccess(Object t) {
        // Only BaseBean results are handled. Any other result type leaves the loading dialog on
        // screen.
        if (t instanceof BaseBean){
            alertDialogUtil.hide();
            BaseBean baseBean= (BaseBean) t;
            // The code is compared as the string "200". On success the screen closes and a tip
            // appears; on any other code the server's message is shown and the screen stays open.
            if (baseBean.getCode().equals("200")){
                finish();
                ToolUtil.showTip("评论成功");
            }else {
                ToolUtil.showTip(baseBean.getMsg());
            }
        }
    }

    @Override
    public void onFailed(String message) {
        // Any failure is reported to the user with the same timeout message, whatever the actual
        // cause was.
        alertDialogUtil.hide();
        ToolUtil.showTip("网络链接超时");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({ R.id.click_commit })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_commit: //提交
                alertDialogUtil.show();
                // order_id is read from the "id" extra, and comment is the whole shopCommentJsons
                // list as a single JSON array string, one element per goods item.
                Map<String, Object> params = new HashMap<>();
                params.put("order_id", getIntent().getStringExtra("id"));  //订单id
                params.put("comment", new Gson().toJson(shopCommentJsons));   //商品评论内容
                myPresenter.shopaddComment(params);
                break;
        }
    }
}
