/*
 * Static image helpers. One opens the PictureSelector gallery for a single compressed image; two
 * loaders send URLs through the app's ImageLoader with CommonImageConfigImpl. loadImage does
 * nothing when the URL, view or loader is missing, while loadHeaderImage falls back to the default
 * image, so an avatar with no URL never keeps an earlier picture. The private GlideEngine
 * singleton is what PictureSelector uses to draw its own thumbnails and previews.
 */
package com.dalrerio.skincare.home.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.ImageLoader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.dalrerio.skincare.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.dalrerio.skincare.home.R;

/**
 * 图片工具：相册选图、图片和头像加载
 */
public class ImageLoadUtils {

    /**
     * 打开相册单选一张图片（压缩），结果在 activity 的 onActivityResult 中以
     * {@link PictureConfig#CHOOSE_REQUEST} 返回
     */
    public static void createImageSelect(Activity activity) {
        // SINGLE mode and maxSelectNum(1) together limit the pick to one image. isCamera(false)
        // leaves out the camera entry, and isCompress(true) asks the selector to compress the
        // chosen image before returning it.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(false)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 加载图片（网络地址或本地路径），居中裁剪；地址为空时不加载
     */
    public static void loadImage(String url, ImageView imageView, Context context, ImageLoader imageLoader) {
        // A null or empty URL, or a null view or loader, returns before any load, so the view
        // keeps whatever it showed. Callers that must not show a stale image, such as
        // UserReviewsHolder, hide the view themselves.
        if (TextUtils.isEmpty(url) || imageView == null || imageLoader == null) {
            return;
        }
        // Unlike loadHeaderImage, there is no placeholder or error image here. cacheStrategy(2) is
        // the same value used there.
        imageLoader.loadImage(context, CommonImageConfigImpl.builder()
                .isCropCenter(true)
                .cacheStrategy(2)
                .url(url)
                .imageView(imageView)
                .build());
    }

    /**
     * 加载头像，加载中和失败时显示默认图；地址为空时直接显示默认图
     */
    public static void loadHeaderImage(String url, ImageView imageView, Context context, ImageLoader imageLoader) {
        if (imageView == null) {
            return;
        }
        // A null loader is handled like a missing URL: the default image is set directly, so the
        // avatar slot is never left without an image.
        if (TextUtils.isEmpty(url) || imageLoader == null) {
            imageView.setImageResource(R.mipmap.default_img);
            return;
        }
        imageLoader.loadImage(context, CommonImageConfigImpl.builder()
                .errorPic(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img)
                .isCropCenter(true)
                .cacheStrategy(2)
                .url(url)
                .imageView(imageView)
                .build());
    }

    /**
     * PictureSelector 的图片加载引擎（Glide）
     */
    private static class GlideEngine implements ImageEngine {

        /**
         * Created eagerly when the class loads. It holds no state, so this one instance serves
         * every selector call.
         */
        private static final GlideEngine INSTANCE = new GlideEngine();

        static GlideEngine getInstance() {
            return INSTANCE;
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Draws into the plain ImageView exactly as the three-argument variant does;
            // longImageView and callback are left untouched.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // Folder covers and grid cells are centre-cropped to fill their cells, unlike the two
            // preview loads above.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
