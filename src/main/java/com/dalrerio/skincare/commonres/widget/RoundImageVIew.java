/*
 * Clips the image to a rounded rectangle before the normal image drawing runs. The size is saved
 * during layout and read while drawing, and each corner is a quadratic curve 30 pixels long on
 * each axis.
 */
package com.dalrerio.skincare.commonres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageVIew extends AppCompatImageView {

    private int width;
    private int height;
    /**
     * Used directly as canvas coordinates, so it is in pixels.
     */
    private int cornerSize = 30;

    public RoundImageVIew(Context context) {
        super(context);
    }

    public RoundImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Saved here because onDraw builds the path from these fields; until the first layout both
        // are zero.
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path runs clockwise from the end of the top-left corner. Each quadTo uses the
        // rectangle's corner as its control point. For a 200 by 100 view, the top edge runs from
        // x=30 to 170 and the right edge from y=30 to 70.
        Path clipPath = new Path();
        clipPath.moveTo(cornerSize, 0);
        clipPath.lineTo(width - cornerSize, 0);
        clipPath.quadTo(width, 0, width, cornerSize);

        clipPath.lineTo(width, height - cornerSize);
        clipPath.quadTo(width, height, width - cornerSize, height);

        clipPath.lineTo(cornerSize, height);
        clipPath.quadTo(0, height, 0, height - cornerSize);

        clipPath.lineTo(0, cornerSize);
        clipPath.quadTo(0, 0, cornerSize, 0);
        //按圆角路径裁剪绘制区域
        canvas.clipPath(clipPath);
        // Drawing the image after clipPath keeps every pixel inside the rounded shape.
        super.onDraw(canvas);
    }
}
