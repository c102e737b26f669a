/*
 * Image loading options built with a fluent Builder. build() copies the builder's url, target
 * view, placeholder and error image into the inherited ImageConfig fields, and the cache strategy,
 * the views to clear and the crop flag into its own fields. The builder's constructor is private,
 * so builder() is the only way to get one.
 */
package com.dalrerio.skincare.commonsdk.imgaEngine.config;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

/**
 * 图片加载配置, 通过 {@link #builder()} 构建后交给 ImageLoader
 */
public class CommonImageConfigImpl extends ImageConfig {
    /**
     * 缓存策略: 0 = DiskCacheStrategy.ALL, 1 = NONE, 2 = RESOURCE, 3 = DATA, 4 = AUTOMATIC
     */
    private int cacheStrategy;
    /**
     * clear 时要清除的 ImageView
     */
    private ImageView[] imageViews;
    /**
     * 是否居中裁剪
     */
    private boolean isCropCenter;

    /**
     * Each value is copied at build time. Changing the builder afterwards does not affect a config
     * already built.
     */
    private CommonImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.cacheStrategy = builder.cacheStrategy;
        this.imageViews = builder.imageViews;
        this.isCropCenter = builder.isCropCenter;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    public boolean isCropCenter() {
        return isCropCenter;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        /**
         * Left at 0 unless cacheStrategy() is called, which by the field comment above means ALL.
         */
        private int cacheStrategy;
        private ImageView[] imageViews;
        private boolean isCropCenter;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        /**
         * The array is stored as given. Calling it with no arguments stores an empty array, and a
         * builder that never calls it keeps null.
         */
        public Builder imageViews(ImageView... imageViews) {
            this.imageViews = imageViews;
            return this;
        }

        public Builder isCropCenter(boolean isCropCenter) {
            this.isCropCenter = isCropCenter;
            return this;
        }

        /**
         * Every call creates a new config from the current builder values. One builder can produce
         * several configs.
         */
        public CommonImageConfigImpl build() {
            return new CommonImageConfigImpl(this);
        }
    }
}
