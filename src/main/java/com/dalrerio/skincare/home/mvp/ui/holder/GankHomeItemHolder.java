/*
 * Binds one picture row. The constructor pulls the shared ImageLoader from the app component
 * reached through the item's context and finds the two views. setData writes the description and
 * starts a centre-cropped load that shows a default image while loading and on error. onRelease
 * clears that image view's load.
 */
package com.dalrerio.skincare.home.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.dalrerio.skincare.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.GankItemBean;

/**
 * 干货妹子图：图片和描述
 */
public class GankHomeItemHolder extends BaseHolder<GankItemBean> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    private ImageView mIvGankPic;
    private TextView mTvGankDesc;

    public GankHomeItemHolder(View itemView) {
        super(itemView);
        // Looked up once for each holder, not on each bind; the item view's context is the route
        // to the AppComponent.
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
        mIvGankPic = itemView.findViewById(R.id.iv_gank_pic);
        mTvGankDesc = itemView.findViewById(R.id.tv_gank_desc);
    }

    @Override
    public void setData(@NonNull GankItemBean data, int position) {
        mTvGankDesc.setText(data.getDesc());
        // cacheStrategy(2) is passed as a bare number; ImageLoadUtils uses the same value in both
        // of its loaders, so keep them in step.
        mImageLoader.loadImage(itemView.getContext(), CommonImageConfigImpl.builder()
                .errorPic(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img)
                .isCropCenter(true)
                .cacheStrategy(2)
                .url(data.getUrl())
                .imageView(mIvGankPic)
                .build());
    }

    @Override
    protected void onRelease() {
        // Clearing goes through the application from the app component, not the item view's
        // context. The config carries only the image view whose request is cleared.
        mImageLoader.clear(mAppComponent.application(), CommonImageConfigImpl.builder().imageViews(mIvGankPic).build());
    }
}
