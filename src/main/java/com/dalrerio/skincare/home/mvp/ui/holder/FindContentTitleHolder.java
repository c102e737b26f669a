/*
 * Binds one row of the article list that holds a horizontal strip of tags. The constructor fixes
 * the inner RecyclerView's layout once for each holder. Each setData then puts a new
 * FindContentTitleAdapter over that row's tag list and wires tag taps to open ArticleListActivity
 * for the tapped tag.
 */
package com.dalrerio.skincare.home.mvp.ui.holder;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.model.entity.FindTagBean;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleListActivity;
import com.dalrerio.skincare.home.mvp.ui.adapter.FindContentTitleAdapter;

/**
 * 发现文章列表的标签行：横向的标签列表，点击标签打开该标签的文章列表
 */
public class FindContentTitleHolder extends BaseHolder<ArticleItemBean> {

    private RecyclerView mRecyclerView;

    public FindContentTitleHolder(View itemView) {
        super(itemView);
        // The layout manager is set here, once for each holder, because the view is reused across
        // rows; on each bind only the adapter changes.
        mRecyclerView = itemView.findViewById(R.id.rv_content_title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void setData(@NonNull ArticleItemBean data, int position) {
        // A new adapter on every bind, so a recycled holder never keeps the tags of the row it
        // showed before.
        FindContentTitleAdapter adapter = new FindContentTitleAdapter(data.getTagBeanList());
        mRecyclerView.setAdapter(adapter);
        // The clicked item arrives untyped. Anything that is not a FindTagBean is dropped without
        // any action.
        adapter.setOnItemClickListener((view, viewType, tag, pos) -> {
            // 标签点击：跳转文章列表，传标签 id 和名称
            if (tag instanceof FindTagBean) {
                FindTagBean findTagBean = (FindTagBean) tag;
                Intent intent = new Intent(itemView.getContext(), ArticleListActivity.class);
                // The id is sent as a String, not a number, so the receiver gets "tag_id" as a
                // string extra. For example, id 12 arrives as "12".
                intent.putExtra("tag_id", String.valueOf(findTagBean.getId()));
                intent.putExtra("tags_title", findTagBean.getName());
                ArmsUtils.startActivity(intent);
            }
        });
    }
}
