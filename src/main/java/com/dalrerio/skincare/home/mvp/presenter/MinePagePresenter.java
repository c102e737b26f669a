/*
 * Presenter for the "mine" tab fragment, whose one task is loading the user's avatar into a given
 * ImageView through the injected image loader, with the default picture as placeholder and error
 * image.
 */
package com.dalrerio.skincare.home.mvp.presenter;

import android.app.Application;
import android.widget.ImageView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dalrerio.skincare.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.dalrerio.skincare.commonsdk.utils.AvatarUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.contract.MinePageContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Description: MinePagePresenter 我的
 * ================================================
 */
@FragmentScope
public class MinePagePresenter extends BasePresenter<MinePageContract.Model, MinePageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MinePagePresenter(MinePageContract.Model model, MinePageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 显示头像; the default picture shows while loading and on error.
     *
     * @param url       头像地址
     * @param imageView 头像控件
     */
    public void showAvatar(String url, ImageView imageView) {
        // After onDestroy the loader is null, so a late call does nothing instead of throwing; a
        // null view is skipped as well.
        if (mImageLoader == null || imageView == null) {
            return;
        }
        // The context comes from the ImageView itself; the raw url goes through
        // AvatarUtils.getAvatar first, and the image is center-cropped.
        mImageLoader.loadImage(imageView.getContext(), CommonImageConfigImpl.builder()
                .errorPic(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img)
                .isCropCenter(true)
                .url(AvatarUtils.getAvatar(url))
                .imageView(imageView)
                .build());
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; clearing mImageLoader here is what makes later showAvatar
        // calls return early.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
