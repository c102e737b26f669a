/*
 * Phone-number login screen that also signs in through WeChat, and that reopens itself in a second
 * mode to bind a phone number to a WeChat account. initData reads the mode and openid from the
 * intent, binds the views, wires the listeners and builds the countdown timer. Two text watchers
 * keep length flags that enable the login button, and the code button starts a 60-second cooldown
 * while asking the presenter for a code. WeChat auth through UMShareAPI reaches authListener,
 * which fills mWxRequestBean and passes it to the presenter. gotoBindPhone starts a mode-1 copy
 * for result, and this screen finishes when that copy returns.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalrerio.skincare.commonres.dialog.ProgresDialog;
import com.dalrerio.skincare.commonres.utils.DialogUtils;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.commonsdk.utils.KeyBoardUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.commonsdk.utils.UUIDUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerLoginComponent;
import com.dalrerio.skincare.home.mvp.contract.LoginContract;
import com.dalrerio.skincare.home.mvp.model.entity.WXRequestBean;
import com.dalrerio.skincare.home.mvp.presenter.LoginPresenter;

import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Request code for the bind-phone copy started in gotoBindPhone; onActivityResult matches on
     * it to close this screen as well.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * Result the bind-phone copy sets in bindPhoneSuccess; the launching screen ignores the value
     * and finishes for any result on REQUEST_CODE.
     */
    private static final int RESULT_CODE = 101;

    private static final String TAG = "LoginActivity";

    private TextView mTvBack;
    private EditText mEdtInputPhone;
    private ImageView mIvInputClear;
    private EditText mEdtInputVcode;
    private TextView mTvGetVcode;
    private TextView mTvLogin;
    private LinearLayout mLlyPrivate;
    private ImageView mIvWxLogin;
    private TextView mTvWelcome;


    private CountDownTimer mCountDownTimer;

    /**
     * True once the phone field holds at least 11 characters; with isVcodeEnough it gates both the
     * login button and its click handler.
     */
    private boolean isPhoneEnough;
    /**
     * True once the code field holds at least 4 characters.
     */
    private boolean isVcodeEnough;

    private Dialog mDialog;

    private UMShareAPI umShareAPI;

    /**
     * WeChat profile from the last completed auth; gotoBindPhone reads its openid, so onComplete
     * must fill it before binding is requested.
     */
    private WXRequestBean mWxRequestBean;

    //0 正常手机号登陆   1微信登陆后，去填写手机号登陆
    private int mType = 0;

    /**
     * Openid passed in as "open_id" in mode 1; null in the normal mode. In mode 1 an empty value
     * makes the login click close the screen instead of binding.
     */
    private String mFromLoginOpenid;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing extras fall back to mode 0 and a null openid, so a plain launch gives the
        // ordinary phone login.
        mType = getIntent().getIntExtra("login_type", 0);
        mFromLoginOpenid = getIntent().getStringExtra("open_id");

        mDialog = new ProgresDialog(this);
        umShareAPI = UMShareAPI.get(this);
        mWxRequestBean = new WXRequestBean();

        // Views must be bound before initListener attaches handlers to them.
        initViewPage();

        initListener();

        // The code button's handler starts this timer, and onDestroy cancels it.
        initCountTimer();
    }

    @Override
    public void showLoading() {
        DialogUtils.safeShow(this, mDialog);
    }

    @Override
    public void hideLoading() {
        DialogUtils.safeDismiss(this, mDialog);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 获取布局中的控件
     */
    private void initViewPage() {
        mTvBack = findViewById(R.id.tv_back);
        mEdtInputPhone = findViewById(R.id.edt_input_phone);
        mIvInputClear = findViewById(R.id.iv_input_clear);
        mEdtInputVcode = findViewById(R.id.edt_input_vcode);
        mTvGetVcode = findViewById(R.id.tv_get_vcode);
        mTvLogin = findViewById(R.id.tv_login);
        mLlyPrivate = findViewById(R.id.lly_private);
        mIvWxLogin = findViewById(R.id.iv_wx_login);
        // Both flags start false and the watchers only fire on edits, so the button stays disabled
        // until both fields reach their lengths.
        mTvLogin.setEnabled(false);
        mTvWelcome = findViewById(R.id.tv_welcome);
        // Bind mode changes the heading and hides the WeChat button, so no second WeChat auth can
        // start inside the binding flow.
        if(mType == 1) {
            mTvWelcome.setText("\n绑定您的手机号");
            mIvWxLogin.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化监听器
     */
    private void initListener() {

        mTvLogin.setOnClickListener(view -> {
            // The flags are checked again here, and the presenter is null-checked because it is
            // injected.
            if (isPhoneEnough && isVcodeEnough && mPresenter != null) {
                String phoneNum = mEdtInputPhone.getText().toString();
                String code = mEdtInputVcode.getText().toString();
                String uuId = UUIDUtils.getDeviceId(this);
                // Mode 1 binds the typed phone to the openid from the intent, and any other mode
                // logs in with phone and code. Both send the device id from UUIDUtils.
                if(mType == 1) {
                    if(!TextUtils.isEmpty(mFromLoginOpenid)) {
                        mPresenter.bindPhone(mFromLoginOpenid, code, uuId, phoneNum);
                    }else {
                        // Binding cannot go on without an openid, so this copy closes. When it was
                        // started from gotoBindPhone, its launcher's onActivityResult then
                        // finishes too.
                        ToastUtils.makeText(getApplicationContext(), "绑定失败,请选择其他登录方式");
                        killMyself();
                    }
                }else {
                    mPresenter.login(phoneNum, uuId, code);
                }
            }
        });

        editChange();

        mIvInputClear.setOnClickListener(view -> mEdtInputPhone.setText(""));

        mTvGetVcode.setOnClickListener(view -> {
            // Only the length flag is checked. The countdown starts before the request, whatever
            // the presenter's request returns.
            if (!isPhoneEnough) {
                showMessage("请输入正确的手机号码");
                return;
            }
            String uuId = UUIDUtils.getDeviceId(this);
            LogUtils.debugInfo(TAG, "uuid = " + uuId);
            if (mCountDownTimer != null) {
                mCountDownTimer.start();
            }
            if (mPresenter != null) {
                mPresenter.getPhoneCode(mEdtInputPhone.getText().toString(), uuId);
            }
        });

        mTvBack.setOnClickListener(view -> {
            finish();
        });

        mIvWxLogin.setOnClickListener(view ->{
            // The profile arrives later through authListener's callbacks.
            umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        });
    }

    /**
     * A field initializer, so the listener exists from construction, before any click can use it;
     * onDestroy drops the reference.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.debugInfo(" start = " + share_media.getName());
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // only the keys are logged, the values may hold auth tokens
            LogUtils.debugInfo(" author = :" + new Gson().toJson(map.keySet()));

            String nickName = map.get("name");
            String headimgurl = map.get("profile_image_url");
            String unionid = map.get("unionid");
            String openid = map.get("openid");
            String gender = map.get("gender");
            // Gender is compared with a fixed text: a match gives 2, and anything else, including
            // a missing gender, gives 1.
            int sex = (gender != null && gender.equals("男")) ? 2 : 1;

            // initData already creates the bean, so this normally reuses it and overwrites its
            // fields from the current auth.
            if (mWxRequestBean == null) {
                mWxRequestBean = new WXRequestBean();
            }

            mWxRequestBean.setNickname(nickName);
            mWxRequestBean.setHeadimgurl(headimgurl);
            mWxRequestBean.setUnionid(unionid);
            mWxRequestBean.setOpenid(openid);
            mWxRequestBean.setSex(sex);

            if (mPresenter != null) {
                // gotoBindPhone later reads the openid stored above, so the setters must run
                // before this call.
                mPresenter.wxLogin(mWxRequestBean);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Errors and cancels are only logged; the user sees no message.
            LogUtils.debugInfo(" 失败 :" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LogUtils.debugInfo(" 取消了");
        }
    };

    private void editChange() {
        mEdtInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is counted, not the digits: typing the eleventh character sets
                // the flag, and deleting back to ten clears it.
                if (s.length() >= 11) {
                    isPhoneEnough = true;
                } else {
                    isPhoneEnough = false;
                }
                setLoginBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdtInputVcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same length rule for the code: four or more characters sets the flag.
                if (s.length() >= 4) {
                    isVcodeEnough = true;
                } else {
                    isVcodeEnough = false;
                }
                setLoginBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setLoginBtnStatus() {
        if (isPhoneEnough && isVcodeEnough) {
            mTvLogin.setEnabled(true);
        } else {
            mTvLogin.setEnabled(false);
        }
    }

    private void initCountTimer() {
        // 60000 ms in total with 1000 ms ticks, so the cooldown lasts 60 seconds and updates once
        // a second.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            /**
             * Callback fired on regular interval.
             *
             * @param millisUntilFinished The amount of time until finished.
             */
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: with 42500 ms left the button shows "42s".
                String codeStr = (millisUntilFinished / 1000) + "s";
                mTvGetVcode.setText(codeStr);
                // The button is disabled on each tick, so a tap cannot restart the countdown or
                // request another code until onFinish enables it again.
                mTvGetVcode.setEnabled(false);
            }

            /**
             * Callback fired when the time is up.
             */
            @Override
            public void onFinish() {
                // Restores the button's text and makes it tappable again for a new code request.
                mTvGetVcode.setText("重新获取");
                mTvGetVcode.setEnabled(true);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardUtils.hideSoftInput(this);
        // Cancelling stops tick callbacks from touching the code button after the screen is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if(authListener != null){
            authListener = null;
        }
        if (umShareAPI != null) {
            umShareAPI = null;
        }
    }

    @Override
    public Context getViewContext() {
        // Returns the application context, not the activity, so callers get a context not tied to
        // this screen.
        return getApplicationContext();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void gotoBindPhone() {
        // Does nothing unless a WeChat auth stored an openid; otherwise it opens another
        // LoginActivity in mode 1, for result.
        if(mWxRequestBean != null && !TextUtils.isEmpty(mWxRequestBean.getOpenid())) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("login_type", 1);
            intent.putExtra("open_id", mWxRequestBean.getOpenid());
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void bindPhoneSuccess() {
        // Sets the result the launching LoginActivity receives when this copy finishes; it does
        // not close the screen by itself.
        setResult(RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for REQUEST_CODE closes this screen too, including success, failure or back,
        // so the whole login flow ends after the bind screen.
        if(requestCode == REQUEST_CODE) {
            finish();
        }
    }
}
