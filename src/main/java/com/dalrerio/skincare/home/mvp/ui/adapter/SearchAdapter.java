/*
 * Lists plain strings, one per row, each in the home_item_search layout with a SearchItemHolder;
 * there is one row kind, and the constructor hands the list straight to the base adapter.
 */
package com.dalrerio.skincare.home.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.ui.holder.SearchItemHolder;

import java.util.List;

/**
 *     desc   : 搜索页适配器
 */
public class SearchAdapter extends DefaultAdapter<String> {
    public SearchAdapter(List<String> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<String> getHolder(@NonNull View v, int viewType) {
        return new SearchItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_item_search;
    }
}
