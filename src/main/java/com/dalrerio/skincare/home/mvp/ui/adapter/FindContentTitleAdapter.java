/*
 * Binds a list of FindTagBean tags with one row kind: whatever view type is passed, every row uses
 * home_item_find_title and a FindContentTitleItemHolder. FindPageMultiAdapter builds one of these
 * for each title row's horizontal tag list.
 */
package com.dalrerio.skincare.home.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.FindTagBean;
import com.dalrerio.skincare.home.mvp.ui.holder.FindContentTitleItemHolder;

import java.util.List;

/**
 *     desc   : 发现文章-标签列表适配器
 */
public class FindContentTitleAdapter extends DefaultAdapter<FindTagBean> {
    public FindContentTitleAdapter(List<FindTagBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<FindTagBean> getHolder(@NonNull View v, int viewType) {
        return new FindContentTitleItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_item_find_title;
    }
}
