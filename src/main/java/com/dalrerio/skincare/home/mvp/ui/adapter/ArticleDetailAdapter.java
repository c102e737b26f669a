/*
 * Shows an article detail screen as a list of ArticleCommentBean rows of two kinds. A bean whose
 * type is 0 gets the home_item_article_title layout and an ArticleTitleHolder. Any other type gets
 * the content layout and an ArticleContentHolder. getItemViewType maps each row to a view type,
 * and getLayoutId and getHolder receive that same type, so a row's layout and holder match.
 * setList replaces the rows and addList appends them, each refreshing the whole list.
 */
package com.dalrerio.skincare.home.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleCommentBean;
import com.dalrerio.skincare.home.mvp.ui.holder.ArticleContentHolder;
import com.dalrerio.skincare.home.mvp.ui.holder.ArticleTitleHolder;

import java.util.List;

/**
 *     desc   : 文章详情适配器
 */
public class ArticleDetailAdapter extends DefaultAdapter<ArticleCommentBean> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    public ArticleDetailAdapter(List<ArticleCommentBean> infos) {
        super(infos);
    }

    /**
     * Does nothing when the adapter holds no list; otherwise list must be non-null, since addAll
     * reads it.
     */
    public void setList(List<ArticleCommentBean> list){
        if (getInfos() == null) {
            return;
        }
        getInfos().clear();
        getInfos().addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<ArticleCommentBean> list){
        if (getInfos() == null) {
            return;
        }
        getInfos().addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (getInfos().get(position).getType() == 0) {
            return TYPE_TITLE;
        } else {
            return TYPE_CONTENT;
        }
    }

    @NonNull
    @Override
    public BaseHolder<ArticleCommentBean> getHolder(@NonNull View v, int viewType) {
        if (viewType==TYPE_TITLE) {
            return new ArticleTitleHolder(v);
        } else if (viewType==TYPE_CONTENT) {
            return new ArticleContentHolder(v);
        }else {
            return new ArticleContentHolder(v);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType==TYPE_TITLE) {
            return R.layout.home_item_article_title;
        } else if (viewType==TYPE_CONTENT) {
            return R.layout.home_item_article_content;
        }else {
            return R.layout.home_item_article_content;
        }
    }
}
