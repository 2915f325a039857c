/*
 * Plugs news articles into FindListActivity: pages come from articlegetList, each Article maps to
 * a row, and taps open NewsDetailsActivity.
 */
package com.velbevel.snzzxn.activity.find;

import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.ArticleGetListBean.Article;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 资讯列表
 */
public class NewsListActivity extends FindListActivity<Article> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_newslist;
    }

    @Override
    protected String getContent() {
        return "资讯";
    }

    @Override
    protected void request(Map<String, Object> map) {
        myPresenter.articlegetList(map);
    }

    @Override
    protected Type listType() {
        // Built through TypeToken because the generic T is erased, so the base class needs the
        // concrete list type to parse the pages.
        return new TypeToken<List<Article>>() { }.getType();
    }

    @Override
    protected String[] row(Article article) {
        // The order must match FindListActivity's row contract: id, image, title, then the
        // creation time as the subtitle.
        return new String[]{article.id, article.image, article.title, article.create_time};
    }

    @Override
    protected Class<?> detailsActivity() {
        return NewsDetailsActivity.class;
    }
}
