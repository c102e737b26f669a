/*
 * Shows the find page's article list as ArticleItemBean rows of two kinds. Type 0 becomes a title
 * row, with the home_find_content_title layout and a FindContentTitleHolder. Every other type
 * becomes an article row, with home_item_find_content and a FindContentItemHolder. getLayoutId and
 * getHolder get the same view type from getItemViewType, so the layout and holder stay paired.
 * setList swaps in new rows and addList adds rows after the current ones.
 */
package com.dalrerio.skincare.home.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.ui.holder.FindContentItemHolder;
import com.dalrerio.skincare.home.mvp.ui.holder.FindContentTitleHolder;

import java.util.List;

/**
 *     desc   : 发现文章列表适配器
 */
public class FindContentPageAdapter extends DefaultAdapter<ArticleItemBean> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    @Override
    public int getItemViewType(int position) {
        // Only type 0 is a title; for example a bean of type 1 or 5 is drawn as an article row.
        if (getInfos().get(position).getType() == 0) {
            return TYPE_TITLE;
        } else {
            return TYPE_CONTENT;
        }
    }

    public FindContentPageAdapter(List<ArticleItemBean> infos) {
        super(infos);
    }

    public void setList(List<ArticleItemBean> list){
        if (getInfos() == null) {
            return;
        }
        getInfos().clear();
        getInfos().addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<ArticleItemBean> list){
        if (getInfos() == null) {
            return;
        }
        getInfos().addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseHolder<ArticleItemBean> getHolder(@NonNull View v, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new FindContentTitleHolder(v);
        } else if (viewType == TYPE_CONTENT) {
            return new FindContentItemHolder(v);
        } else {
            return new FindContentItemHolder(v);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == TYPE_TITLE) {
            return R.layout.home_find_content_title;
        } else if (viewType == TYPE_CONTENT) {
            return R.layout.home_item_find_content;
        } else {
            return R.layout.home_item_find_content;
        }
    }
}
