/*
 * DialogFragment that routes its dialog's dismiss and cancel events through two static listener
 * classes. These hold only weak references to the fragment, so the dialog's listeners do not keep
 * the fragment reachable. onActivityCreated installs them. Each listener drops the event once the
 * fragment has been collected, and otherwise forwards it to onDismissDialog or onCancelDialog.
 */
package com.dalrerio.skincare.home.mvp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

public class LeakDialogFragment extends DialogFragment {

    private DialogDismissListener mDialogDissmissLitener;
    private DialogCancleListener mDialogCancleListener;

    private Dialog mDialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDialogDissmissLitener = new DialogDismissListener(this);
        mDialog = getDialog();
        // These are set after super, so they replace any dismiss and cancel listeners already on
        // the dialog; getDialog must return a dialog at this point.
        mDialog.setOnDismissListener(mDialogDissmissLitener);
        mDialogCancleListener = new DialogCancleListener(this);
        mDialog.setOnCancelListener(mDialogCancleListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the fragment's own fields are cleared. The dialog still holds the listener objects,
        // which hold only weak references.
        if (mDialogDissmissLitener != null) {
            mDialogDissmissLitener = null;
        }
        if (mDialogCancleListener != null) {
            mDialogCancleListener = null;
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    /**
     * Dismisses the dialog, then runs DialogFragment's own onDismiss handling for it.
     */
    public void onDismissDialog(DialogInterface dialog) {
        dialog.dismiss();
        onDismiss(dialog);
    }

    public void onCancelDialog(DialogInterface dialog) {
        dialog.cancel();
    }

    public static class DialogDismissListener implements DialogInterface.OnDismissListener {

        private WeakReference<LeakDialogFragment> leakDialogFragmentWeakReference;

        public DialogDismissListener(LeakDialogFragment leakDialogFragment) {
            leakDialogFragmentWeakReference = new WeakReference<>(leakDialogFragment);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // get() returns null once the fragment has been collected, and then the event is
            // dropped.
            LeakDialogFragment leakDialogFragment = leakDialogFragmentWeakReference.get();
            if (leakDialogFragment != null) {
                leakDialogFragment.onDismissDialog(dialog);
            }
        }
    }

    public static class DialogCancleListener implements DialogInterface.OnCancelListener {

        private WeakReference<LeakDialogFragment> leakDialogFragmentWeakReference;

        public DialogCancleListener(LeakDialogFragment leakDialogFragment) {
            leakDialogFragmentWeakReference = new WeakReference<>(leakDialogFragment);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Same weak lookup as the dismiss listener; a collected fragment means the cancel is
            // ignored.
            LeakDialogFragment leakDialogFragment = leakDialogFragmentWeakReference.get();
            if (leakDialogFragment != null) {
                leakDialogFragment.onCancelDialog(dialog);
            }
        }
    }
}
