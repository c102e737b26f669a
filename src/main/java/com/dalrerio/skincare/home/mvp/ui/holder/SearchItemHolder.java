/*
 * Shows one search-history string in a TextView found once at construction. setData sets the
 * string as-is, so an empty entry gives an empty row.
 */
package com.dalrerio.skincare.home.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.dalrerio.skincare.home.R;

/**
 * 一条搜索历史
 */
public class SearchItemHolder extends BaseHolder<String> {

    private TextView mTvSearchItem;

    public SearchItemHolder(View itemView) {
        super(itemView);
        mTvSearchItem = itemView.findViewById(R.id.tv_search_item);
    }

    @Override
    public void setData(@NonNull String data, int position) {
        mTvSearchItem.setText(data);
    }
}
