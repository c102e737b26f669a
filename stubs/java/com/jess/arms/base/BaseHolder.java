/*
 * Stand-in for MVPArms (com.jess.arms) BaseHolder: a ViewHolder that binds one item through setData
 * and reports clicks on its item view (or any view it routes to mOnViewClickListener) to the
 * adapter.
 */
package com.jess.arms.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final String TAG = this.getClass().getSimpleName();
    protected OnViewClickListener mOnViewClickListener = null;

    public BaseHolder(View itemView) {
        super(itemView);
        // 点击事件
        itemView.setOnClickListener(this);
    }

    /**
     * 设置数据
     */
    public abstract void setData(@NonNull T data, int position);

    /**
     * 释放资源
     */
    protected void onRelease() {
    }

    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null) {
            mOnViewClickListener.onViewClick(view, this.getBindingAdapterPosition());
        }
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    /**
     * item 点击事件
     */
    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
