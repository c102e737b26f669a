/*
 * Shows a popup at the bottom of an activity offering album, camera and cancel. showPop dims the
 * activity window to half alpha while the popup is up and restores full alpha in the dismiss
 * listener, so every way of closing the popup brings the window back. The camera row starts camera
 * capture itself, while the album row only notifies OnPopupClick. Each row closes the popup
 * through closePopupWindow.
 */
package com.dalrerio.skincare.home.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.dalrerio.skincare.home.R;

/**
 * @description: 图片下滑选择Window
 */
public class PicPopupWindow {
    private PopupWindow pop;
    private int maxSelectNum = 9;//最大可选择照片数量
    private OnPopupClick onPopupClick;

    public void showPop(Activity context) {
        View popview = View.inflate(context, R.layout.layout_bottom_dialog, null);
        TextView tv_photo = popview.findViewById(R.id.tv_album);
        TextView tv_camera = popview.findViewById(R.id.tv_camera);
        TextView tv_cancel = popview.findViewById(R.id.tv_cancel);
        pop = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A background drawable, together with outside-touchable and focusable, lets a tap outside
        // or the back key dismiss the popup.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // lp.alpha changes the opacity of the whole activity window rather than adding a separate
        // dim layer.
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });

        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        View parent = context.getWindow().getDecorView();
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        tv_photo.setOnClickListener(v -> {
            if (null != onPopupClick) {
                onPopupClick.onAlbumClick();
            }
            closePopupWindow();

        });

        tv_camera.setOnClickListener(v -> {
            // The captured image comes back to the activity's onActivityResult under
            // PictureConfig.CHOOSE_REQUEST. onCamera is called right after the launch, before any
            // result arrives.
            PictureSelector.create(context)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(PictureConfig.CHOOSE_REQUEST);

            if (onPopupClick != null) {
                onPopupClick.onCamera();
            }

            closePopupWindow();


        });

        //点击消失window
        tv_cancel.setOnClickListener(v -> {
            closePopupWindow();

        });


    }

    /**
     * 关闭POPUPWINDOW
     */
    public void closePopupWindow() {
        try {
            if (pop != null && pop.isShowing()) {
                pop.dismiss();
                // Clearing pop makes a second call do nothing, and showPop builds a fresh popup
                // each time it runs.
                pop = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface OnPopupClick {
        void onCamera();

        void onAlbumClick();
    }

    public void setOnPopupClick(OnPopupClick onPopupClick) {
        this.onPopupClick = onPopupClick;
    }
}
