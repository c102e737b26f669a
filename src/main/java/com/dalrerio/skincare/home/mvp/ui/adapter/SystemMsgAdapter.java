/*
 * Shows SystemMsgBean messages, each in the home_item_system_message layout with a
 * SystemMsgHolder. setInfoList replaces all rows and addList appends rows after the current ones,
 * each refreshing the whole list.
 */
package com.dalrerio.skincare.home.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.SystemMsgBean;
import com.dalrerio.skincare.home.mvp.ui.holder.SystemMsgHolder;

import java.util.List;

/**
 * @desc : 系统消息适配器
 */

public class SystemMsgAdapter extends DefaultAdapter<SystemMsgBean> {
    public SystemMsgAdapter(List<SystemMsgBean> infos) {
        super(infos);
    }

    /**
     * Skipped entirely when the adapter holds no list; otherwise list must be non-null, since
     * addAll reads it.
     */
    public void setInfoList(List<SystemMsgBean> list) {
        if (getInfos() != null) {
            getInfos().clear();
            getInfos().addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addList(List<SystemMsgBean> list) {
        if (getInfos() != null) {
            getInfos().addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BaseHolder<SystemMsgBean> getHolder(@NonNull View v, int viewType) {
        return new SystemMsgHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_item_system_message;
    }
}
