/*
 * Shows one tag as a single text cell. The TextView is found once in the constructor, and setData
 * only writes the tag's name into it, so a recycled holder just has its text replaced.
 */
package com.dalrerio.skincare.home.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.FindTagBean;

/**
 * 发现文章的一个标签
 */
public class FindContentTitleItemHolder extends BaseHolder<FindTagBean> {

    private TextView mTvFindTitle;

    public FindContentTitleItemHolder(View itemView) {
        super(itemView);
        mTvFindTitle = itemView.findViewById(R.id.tv_find_title);
    }

    @Override
    public void setData(@NonNull FindTagBean data, int position) {
        mTvFindTitle.setText(data.getName());
    }
}
