/*
 * Binds one article card in a discovery list: title, share, comment and like counts, and up to
 * three thumbnail slots. The thumbnail list decides how many slots are visible and which URLs they
 * load; an empty or missing list shows one slot with a fixed fallback image. Images are loaded
 * through the app-wide image loader taken in the constructor, and onRelease clears all three
 * slots.
 */
package com.dalrerio.skincare.home.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.dalrerio.skincare.commonres.widget.RoundImageVIew;
import com.dalrerio.skincare.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;

import java.util.List;

public class FindContentItemHolder extends BaseHolder<ArticleItemBean> {

    /**
     * Kept so that onRelease can pass the application context to the loader's clear call.
     */
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    private RoundImageVIew mContentPic1;
    private RoundImageVIew mContentPic2;
    private RoundImageVIew mContentPic3;
    private TextView mTvArticleItemTitle;
    private LinearLayout mLlyShare;
    private TextView mTvShareNum;
    private LinearLayout mLlyComment;
    private TextView mTvCommentNum;
    private LinearLayout mLlyFav;
    private ImageView mIvFav;
    private TextView mTvFavNum;

    /**
     * Fallback image loaded into the first slot when an item has no thumbnails.
     */
    private final static String TEST_PATH = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1618917910,1316838749&fm=26&gp=0.jpg";
    /**
     * Looks up all views once, so each bind only sets text, visibility and images.
     */
    public FindContentItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
        mContentPic1 = itemView.findViewById(R.id.iv_content_pic1);
        mContentPic2 = itemView.findViewById(R.id.iv_content_pic2);
        mContentPic3 = itemView.findViewById(R.id.iv_content_pic3);
        mTvArticleItemTitle = itemView.findViewById(R.id.tv_article_item_title);
        mLlyShare = itemView.findViewById(R.id.lly_share);
        mTvShareNum = itemView.findViewById(R.id.tv_share_num);
        mLlyComment = itemView.findViewById(R.id.lly_comment);
        mTvCommentNum = itemView.findViewById(R.id.tv_comment_num);
        mLlyFav = itemView.findViewById(R.id.lly_fav);
        mIvFav = itemView.findViewById(R.id.iv_fav);
        mTvFavNum = itemView.findViewById(R.id.tv_fav_num);
    }

    @Override
    public void setData(@NonNull ArticleItemBean data, int position) {
        mTvArticleItemTitle.setText(data.getTitle());
        // The counts become text by concatenation with an empty string. The comment-count label
        // shows getView(), not a separate comment field.
        String shareNum = data.getShare()+"";
        String commentNum = data.getView()+"";
        String favNum = data.getLike()+"";
        mTvShareNum.setText(shareNum);
        mTvCommentNum.setText(commentNum);
        mTvFavNum.setText(favNum);
        // A null list and an empty list both take the fallback branch.
        if(data.getThumbnail()!=null && data.getThumbnail().size()>0){
            List<String> thumbnailList = data.getThumbnail();
            // 1 or 2 thumbnails fill that many slots; 3 or more fill all three with the first
            // three.
            if(thumbnailList.size()==1){
                // Every branch sets the visibility of all three slots, because a recycled holder
                // may still show slots from a card with more thumbnails.
                mContentPic1.setVisibility(View.VISIBLE);
                mContentPic2.setVisibility(View.GONE);
                mContentPic3.setVisibility(View.GONE);
                loadImage(thumbnailList.get(0),mContentPic1);
            }else if(thumbnailList.size()==2){
                mContentPic1.setVisibility(View.VISIBLE);
                mContentPic2.setVisibility(View.VISIBLE);
                mContentPic3.setVisibility(View.GONE);
                loadImage(thumbnailList.get(0),mContentPic1);
                loadImage(thumbnailList.get(1),mContentPic2);
            }else if(thumbnailList.size()>=3){
                mContentPic1.setVisibility(View.VISIBLE);
                mContentPic2.setVisibility(View.VISIBLE);
                mContentPic3.setVisibility(View.VISIBLE);
                loadImage(thumbnailList.get(0),mContentPic1);
                loadImage(thumbnailList.get(1),mContentPic2);
                loadImage(thumbnailList.get(2),mContentPic3);
            }
        }else {
            // Fallback layout: one visible slot that shows the fixed image.
            mContentPic1.setVisibility(View.VISIBLE);
            mContentPic2.setVisibility(View.GONE);
            mContentPic3.setVisibility(View.GONE);
            loadImage(TEST_PATH,mContentPic1);
        }
    }

    private void loadImage(String url, ImageView imageView) {
        // An empty URL skips the load and clears the slot, so no earlier row's image stays.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        // Unlike the comment holder, no placeholder or error picture is set, so the slot keeps its
        // current drawable until the new image arrives.
        mImageLoader.loadImage(itemView.getContext(), CommonImageConfigImpl.builder()
                .isCropCenter(true)
                .cacheStrategy(2)
                .url(url)
                .imageView(imageView)
                .build());
    }

    @Override
    protected void onRelease() {
        // Clears the loads and images of all three slots when the holder is released, so a
        // finished request cannot fill a view that now shows another item.
        mImageLoader.clear(mAppComponent.application(), CommonImageConfigImpl.builder().imageViews(mContentPic1, mContentPic2, mContentPic3).build());
    }
}
