/*
 * Backs a RecyclerView list of UserCommentBean items for one user's reviews, each row inflated
 * from home_item_user_reviews and bound by a UserReviewsHolder. setList swaps the whole contents
 * and addList appends to them, both working on the list returned by getInfos() and redrawing every
 * row.
 */
package com.dalrerio.skincare.home.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.UserCommentBean;
import com.dalrerio.skincare.home.mvp.ui.holder.UserReviewsHolder;

import java.util.List;

/**
 * 个人的点评列表的适配器
 */
public class UserReviewsAdapter extends DefaultAdapter<UserCommentBean> {

    public UserReviewsAdapter(List<UserCommentBean> list) {
        super(list);
    }

    public void setList(List<UserCommentBean> list) {
        // Does nothing when getInfos() is null; the passed list must not be null, since addAll
        // throws on null.
        if (null != getInfos()) {
            getInfos().clear();
            getInfos().addAll(list);
            // Redraws every row rather than the changed range.
            notifyDataSetChanged();
        }
    }

    public void addList(List<UserCommentBean> list) {
        if (null != getInfos()) {
            getInfos().addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_item_user_reviews;
    }

    @NonNull
    @Override
    public BaseHolder<UserCommentBean> getHolder(@NonNull View v, int viewType) {
        return new UserReviewsHolder(v);
    }
}
