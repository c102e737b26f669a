package com.dalrerio.skincare.commonres.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalrerio.skincare.commonres.utils.ButtonAnim;

public class AnimTextView extends AppCompatTextView {

    private AnimatorSet mDownAnim;
    private AnimatorSet mUpAnim;

    public AnimTextView(Context context) {
        super(context);
        initAnim();
    }

    public AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnim();
    }


    /**
     * Each animation is cancelled before the other starts so the two never drive the scale at
     * once. The up animation always begins from 0.90 whatever scale was reached.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            mUpAnim.cancel();
            mDownAnim.start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDownAnim.cancel();
            mUpAnim.start();

        }

        // The animations run whether or not the superclass consumes the event.
        return super.onTouchEvent(event);
    }


    /**
     * Both sets target this view, so each instance builds its own.
     */
    private void initAnim() {

        mDownAnim = ButtonAnim.LoadDownAnim(this);
        mUpAnim = ButtonAnim.loadUpAnim(this);

    }

}
