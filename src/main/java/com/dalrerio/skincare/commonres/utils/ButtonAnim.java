/*
 * Builds press and release scale animations for a view, both as unstarted AnimatorSet objects that
 * the caller starts itself. The down set shrinks the view to 0.90, bounces back to 0.95 and
 * settles at 0.90. The up set grows it from 0.90 through 0.95 to 1.0. Each stage moves scaleX and
 * scaleY together, and each stage is chained to start after the previous stage's X animator.
 */
package com.dalrerio.skincare.commonres.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ButtonAnim {


    /**
     * Three stages of 120, 100 and 120 ms, so the whole press takes 340 ms.
     */
    public static AnimatorSet LoadDownAnim(View target){

        AnimatorSet downAnim = new AnimatorSet();

        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.90f);
        scaleXDown.setDuration(120);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.90f);
        scaleYDown.setDuration(120);

        ObjectAnimator scaleXDown1 = ObjectAnimator.ofFloat(target, "scaleX", 0.90f, 0.95f);
        scaleXDown1.setDuration(100);
        ObjectAnimator scaleYDown1 = ObjectAnimator.ofFloat(target, "scaleY", 0.90f, 0.95f);
        scaleYDown1.setDuration(100);

        ObjectAnimator scaleXDown2 = ObjectAnimator.ofFloat(target, "scaleX", 0.95f, 0.90f);
        scaleXDown2.setDuration(120);
        ObjectAnimator scaleYDown2 = ObjectAnimator.ofFloat(target, "scaleY", 0.95f, 0.90f);
        scaleYDown2.setDuration(120);

        downAnim.play(scaleXDown).with(scaleYDown);
        // Only the X animator is named in after(), but both axes of a stage share one duration, so
        // the Y animator ends at the same moment.
        downAnim.play(scaleXDown1).with(scaleYDown1).after(scaleXDown);
        downAnim.play(scaleXDown2).with(scaleYDown2).after(scaleXDown1);

        return downAnim;
    }

    public static AnimatorSet loadUpAnim(View target){

        AnimatorSet upAnim = new AnimatorSet();
        // The start values are fixed, so when this set starts the view jumps to 0.90 from whatever
        // scale it had, then takes 240 ms to reach 1.0.
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(target, "scaleX", 0.90f, 0.95f);
        scaleXUp.setDuration(120);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(target, "scaleY", 0.90f, 0.95f);
        scaleYUp.setDuration(120);

        ObjectAnimator scaleXUp1 = ObjectAnimator.ofFloat(target, "scaleX", 0.95f, 1.0f);
        scaleXUp1.setDuration(120);
        ObjectAnimator scaleYUp1 = ObjectAnimator.ofFloat(target, "scaleY", 0.95f,1.0f);
        scaleYUp1.setDuration(120);

        upAnim.play(scaleXUp).with(scaleYUp);
        upAnim.play(scaleXUp1).with(scaleYUp1).after(scaleXUp);

        return upAnim;
    }

}
