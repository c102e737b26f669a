/*
 * Binds one user review row. The constructor takes the shared ImageLoader from the app component
 * and finds the five views. setData sends both images through ImageLoadUtils, hides the content
 * picture when the review has no image URL, and passes the star count to ScoreBar, which clamps it
 * to 0..5.
 */
package com.dalrerio.skincare.home.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.dalrerio.skincare.commonres.widget.RoundImageVIew;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.UserCommentBean;
import com.dalrerio.skincare.home.utils.ImageLoadUtils;
import com.dalrerio.skincare.home.widget.ScoreBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户点评：头像、昵称、星级、内容和可选的图片
 */
public class UserReviewsHolder extends BaseHolder<UserCommentBean> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    private CircleImageView mIvAvatar;
    private TextView mTvNickName;
    private ScoreBar mSbItemStar;
    private TextView mTvItemContent;
    private RoundImageVIew mIvContentPic;

    public UserReviewsHolder(View itemView) {
        super(itemView);
        // Resolved once for each holder; both image loads in setData reuse this loader.
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mTvNickName = itemView.findViewById(R.id.tv_nick_name);
        mSbItemStar = itemView.findViewById(R.id.sb_item_star);
        mTvItemContent = itemView.findViewById(R.id.tv_item_content);
        mIvContentPic = itemView.findViewById(R.id.iv_content_pic);
    }

    @Override
    public void setData(@NonNull UserCommentBean data, int position) {
        //头像，没有时显示默认图
        ImageLoadUtils.loadHeaderImage(data.getAvatar(), mIvAvatar, itemView.getContext(), mImageLoader);
        //图片，没有时隐藏
        if (TextUtils.isEmpty(data.getImageUrl())) {
            // GONE, not INVISIBLE, so the row collapses with no blank gap. Because holders are
            // recycled, the other branch has to set VISIBLE again.
            mIvContentPic.setVisibility(View.GONE);
        } else {
            mIvContentPic.setVisibility(View.VISIBLE);
            // Visibility is restored before the load, since a previous row with no picture may
            // have left this recycled view hidden.
            ImageLoadUtils.loadImage(data.getImageUrl(), mIvContentPic, itemView.getContext(), mImageLoader);
        }
        mTvNickName.setText(data.getNickname());
        mTvItemContent.setText(data.getContent());
        // ScoreBar clamps the count, so a star value of 7 lights five stars and -1 lights none.
        mSbItemStar.setLightStar(data.getStar());
    }
}
