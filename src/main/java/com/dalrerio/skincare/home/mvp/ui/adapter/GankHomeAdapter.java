/*
 * Shows GankItemBean rows with one layout, gank_recycle_list, each bound by a GankHomeItemHolder;
 * the view type is ignored, so every row is built the same way, from the list handed to the base
 * adapter.
 */
package com.dalrerio.skincare.home.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.GankItemBean;
import com.dalrerio.skincare.home.mvp.ui.holder.GankHomeItemHolder;

import java.util.List;

/**
 *     desc   : 干货列表适配器
 */
public class GankHomeAdapter extends DefaultAdapter<GankItemBean> {

    public GankHomeAdapter(List<GankItemBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<GankItemBean> getHolder(View v, int viewType) {
        return new GankHomeItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.gank_recycle_list;
    }
}
