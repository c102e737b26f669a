/*
 * Stand-in for MVPArms (com.jess.arms) ImageConfig: the base of image requests (url, target view,
 * placeholder and error pictures). Implementations such as CommonImageConfigImpl add their own
 * builders and options.
 */
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    /**
     * 占位符
     */
    protected int placeholder;
    /**
     * 错误时显示的图片
     */
    protected int errorPic;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }
}
