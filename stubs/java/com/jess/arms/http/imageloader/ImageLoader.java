/*
 * Stand-in for MVPArms (com.jess.arms) ImageLoader: instead of a pluggable loading strategy it loads
 * straight through Glide 4 (url into imageView, with the placeholder and error pictures).
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.Preconditions;

public final class ImageLoader {

    public ImageLoader() {
    }

    /**
     * 加载图片
     */
    public <T extends ImageConfig> void loadImage(@Nullable Context context, @Nullable T config) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        RequestOptions options = new RequestOptions();
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            options = options.error(config.getErrorPic());
        }
        Glide.with(context)
                .load(config.getUrl())
                .apply(options)
                .into(config.getImageView());
    }

    /**
     * 停止加载或清理缓存
     */
    public <T extends ImageConfig> void clear(@Nullable Context context, @Nullable T config) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        // Only the Glide request on the view is cleared here, while MVPArms' Glide strategy can
        // also clear the memory and disk caches when its config asks for it.
        if (config.getImageView() != null) {
            Glide.with(context).clear(config.getImageView());
        }
    }
}
