/*
 * Splash screen that gates the first launch on the privacy dialog. onCreate reads the stored
 * agreement flag: if it is set, goHome runs immediately. Otherwise showFirstDialog shows the
 * dialog, whose four buttons save agreement and go home, close the app, or open either policy page
 * in WebViewActivity. onDestroy closes the dialog and drops its reference.
 */
package com.dalrerio.skincare.app.mvp.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrerio.skincare.commonres.utils.DialogUtils;
import com.dalrerio.skincare.home.mvp.ui.activity.HomeActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.WebViewActivity;
import com.dalrerio.skincare.home.widget.FirstToastDialog;

/**
 * 启动页: 首次启动先弹出用户协议与隐私政策提示, 同意后 (记住选择) 进入首页, 拒绝则关闭
 */
@Route(path = "/app/SplashActivity")
public class SplashActivity extends AppCompatActivity {
    private static final String SP_NAME = "skincare_splash";
    /**
     * 用户是否已同意用户协议与隐私政策
     */
    private static final String KEY_AGREED = "privacy_agreed";
    /**
     * 用户协议, 与"关于我们"页面的地址相同
     */
    private static final String URL_XY = "http://app.example/xy.html";
    /**
     * 隐私政策, 与"关于我们"页面的地址相同
     */
    private static final String URL_YS = "http://app.example/ys.html";

    private FirstToastDialog mFirstDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to false, so a fresh install or cleared data always shows the dialog.
        if (getSp().getBoolean(KEY_AGREED, false)) {
            goHome();
            // Returning here keeps the dialog from being created while the activity is already
            // finishing.
            return;
        }
        showFirstDialog();
    }

    private void showFirstDialog() {
        mFirstDialog = new FirstToastDialog(this);
        mFirstDialog.setOnDialogClickListener(new FirstToastDialog.onDialogClickListener() {
            @Override
            public void onAgreeClick() {
                // The flag is saved before leaving. Later launches skip the dialog.
                getSp().edit().putBoolean(KEY_AGREED, true).apply();
                goHome();
            }

            @Override
            public void onRefuseClick() {
                // Nothing is saved on refusal, so the dialog appears again on the next launch.
                finish();
            }

            @Override
            public void onXYClick() {
                openWeb(URL_XY);
            }

            @Override
            public void onYSClick() {
                openWeb(URL_YS);
            }
        });
        DialogUtils.safeShow(this, mFirstDialog);
    }

    private void openWeb(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The policy page address is passed under the "web_url" extra. The splash stays
        // underneath, so going back returns to the dialog.
        intent.putExtra("web_url", url);
        startActivity(intent);
    }

    private void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the splash from the back stack. Pressing back on the home screen does
        // not return here.
        finish();
    }

    /**
     * 按钮回调里已 finish, 对话框自己不再 dismiss, 这里关掉它
     */
    @Override
    protected void onDestroy() {
        if (mFirstDialog != null && mFirstDialog.isShowing()) {
            mFirstDialog.dismiss();
        }
        // Dropping the reference lets the dialog be garbage-collected together with the activity.
        mFirstDialog = null;
        super.onDestroy();
    }

    private SharedPreferences getSp() {
        return getSharedPreferences(SP_NAME, MODE_PRIVATE);
    }
}
