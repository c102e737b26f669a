/*
 * Inflates a title bar into this FrameLayout and sends clicks on its back icon and commit text to
 * one OnTitleClick listener. The listener is read when each click happens, so it can be set or
 * replaced at any time, and clicks are ignored while it is null. The setters only fill in text and
 * make a view visible, so whatever visibility the layout gives those views holds until a setter
 * receives non-empty text.
 */
package com.dalrerio.skincare.commonres.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrerio.skincare.commonres.R;

public class CommonTitleView extends FrameLayout {

    private ImageView mImageView;
    private TextView mTvTitle;
    private TextView mTvCommit;
    /**
     * Null until setOnTitleClick is called.
     */
    private OnTitleClick mOnTitleClick;

    public CommonTitleView(@NonNull Context context) {
        this(context, null);
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children to this view, and the returned
        // view is this, so the lookups below search its own children.
        View view = LayoutInflater.from(super.getContext()).inflate(R.layout.public_common_title_view, this);
        mImageView = view.findViewById(R.id.iv_back);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvCommit = view.findViewById(R.id.tv_commit);
        mImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTitleClick != null) {
                    mOnTitleClick.onBackClick();
                }
            }
        });
        mTvCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTitleClick != null) {
                    mOnTitleClick.onCommitClick();
                }
            }
        });
    }

    public void setTitleName(String title){
        // Null or empty text leaves the previous text and visibility unchanged, and nothing in
        // this class hides the title again.
        if (TextUtils.isEmpty(title)){
            return;
        }

        mTvTitle.setVisibility(VISIBLE);
        mTvTitle.setText(title);
    }

    public void setCommit(String commit){
        // Same rule as the title: only non-empty text shows the commit view.
        if (TextUtils.isEmpty(commit)){
            return;
        }
        mTvCommit.setVisibility(VISIBLE);
        mTvCommit.setText(commit);
    }

    public void setOnTitleClick(OnTitleClick onTitleClick){
        this.mOnTitleClick = onTitleClick;
    }

    public interface OnTitleClick{
        void onBackClick();
        void onCommitClick();
    }
}
