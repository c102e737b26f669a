/*
 * Binds one article comment row: avatar, nickname, like count, text, like-icon state and a
 * relative time. A tap on the like icon is passed, with the row position, to the holder's
 * view-click listener. The image loader is taken once from the app component when the holder is
 * built and reused on every bind.
 */
package com.dalrerio.skincare.home.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.dalrerio.skincare.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.dalrerio.skincare.commonsdk.utils.AvatarUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleCommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 文章评论
 */
public class ArticleContentHolder extends BaseHolder<ArticleCommentBean> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    private CircleImageView mIvAvatar;
    private TextView mTvNickName;
    private TextView mTvComment;
    private ImageView mIvFav;
    private TextView mTvFavNum;
    private TextView mTvCommentTime;

    public ArticleContentHolder(View itemView) {
        super(itemView);
        // The app component is found through the item view's context, so the holder must be
        // inflated inside this app's context.
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mTvNickName = itemView.findViewById(R.id.tv_nick_name);
        mTvComment = itemView.findViewById(R.id.tv_comment);
        mIvFav = itemView.findViewById(R.id.iv_fav);
        mTvFavNum = itemView.findViewById(R.id.tv_fav_num);
        mTvCommentTime = itemView.findViewById(R.id.tv_comment_time);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void setData(@NonNull ArticleCommentBean data, final int position) {
        ArticleCommentBean.UserInfoBean userInfo = data.getUserInfo();
        // A comment with no user info binds nothing, so a recycled row keeps whatever the previous
        // item set.
        if(userInfo != null){
            loadImage(userInfo.getAvatar(),mIvAvatar);
            mTvNickName.setText(userInfo.getNickname());
            mTvFavNum.setText(String.valueOf(data.getLike()));
            mTvComment.setText(data.getContent());
            // The icon is selected whenever islike is anything other than 1; for example, islike 0
            // gives selected true and islike 1 gives false.
            boolean selected = data.getIslike()!=1;
            mIvFav.setSelected(selected);
            try {
                // time holds epoch milliseconds, shown as a date relative to today. A non-numeric
                // time leaves the old text in place.
                mTvCommentTime.setText(TimeUtil.getTimeShowString(Long.valueOf(data.getTime()),true));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The listener is replaced on every bind so that the position it captures matches the
            // item now shown.
            mIvFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    mOnViewClickListener.onViewClick(view,position);
                }
            });
        }
    }

    /**
     * A non-empty URL goes through AvatarUtils.getAvatar and loads center-cropped, with the
     * default image as placeholder and error picture. An empty or null URL clears the drawable and
     * puts the default image in the background instead.
     */
    private void loadImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            String avatar = AvatarUtils.getAvatar(url);
            mImageLoader.loadImage(itemView.getContext(), CommonImageConfigImpl.builder()
                    .errorPic(R.mipmap.default_img)
                    .placeholder(R.mipmap.default_img)
                    .isCropCenter(true)
                    .cacheStrategy(2)
                    .url(avatar)
                    .imageView(imageView)
                    .build());
        } else {
            imageView.setImageDrawable(null);
            imageView.setBackgroundResource(R.mipmap.default_img);
        }
    }
}
