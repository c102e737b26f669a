/*
 * Shows or dismisses a dialog only when the activity and the dialog allow it, returning early when
 * either is null. Any exception thrown along the way is printed and swallowed rather than passed
 * to the caller.
 */
package com.dalrerio.skincare.commonres.utils;

import android.app.Activity;
import android.app.Dialog;

public class DialogUtils {

    public static void safeShow(Activity activity, Dialog dialog){
        try {
            if(activity == null || dialog == null){
                return;
            }
            // A finishing activity gets no new dialog.
            if(activity.isFinishing()){
                return;
            }
            // Returning here makes repeated calls harmless while the dialog is already on screen.
            if(dialog.isShowing()){
                return;
            }
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A destroyed activity also skips dismissal. A finishing one still dismisses, so its window
     * does not leak.
     */
    public static void safeDismiss(Activity activity, Dialog dialog){
        try {
            if(activity == null || dialog == null){
                return;
            }
            if(activity.isDestroyed()){
                return;
            }
            // A dialog that is not showing is left alone.
            if(!dialog.isShowing()){
                return;
            }
            dialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
