/*
 * Binds one system message row. The title, content and time TextViews are found once in the
 * constructor. setData copies the matching bean fields straight into them, so the time appears
 * exactly as getTime returns it, with no formatting here.
 */
package com.dalrerio.skincare.home.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.SystemMsgBean;

/**
 * 一条系统消息：标题、内容、时间
 */
public class SystemMsgHolder extends BaseHolder<SystemMsgBean> {

    private TextView mTvMsgTitle;
    private TextView mTvMsgContent;
    private TextView mTvMsgTime;

    public SystemMsgHolder(View itemView) {
        super(itemView);
        mTvMsgTitle = itemView.findViewById(R.id.tv_msg_title);
        mTvMsgContent = itemView.findViewById(R.id.tv_msg_content);
        mTvMsgTime = itemView.findViewById(R.id.tv_msg_time);
    }

    @Override
    public void setData(@NonNull SystemMsgBean data, int position) {
        mTvMsgTitle.setText(data.getTitle());
        mTvMsgContent.setText(data.getContent());
        mTvMsgTime.setText(data.getTime());
    }
}
