/*
 * Shows the signed-in user's nickname, phone, sex and avatar from stored user info and lets the
 * user edit the nickname, sex and avatar. initData runs the setup in a fixed order and then asks
 * the presenter for an upload token. Edits collect in mNewName, mNewSex and mNewAvatar. The
 * nickname comes from ModifyUserDialog, the sex from two toggle views, and the avatar from an
 * album image that is uploaded with the token and whose returned key becomes a URL. The done
 * button calls modifyUser only when hasModify finds a difference, and updateUseInfo writes the
 * pending values back into the stored user info as JSON before finishing. Logout clears the stored
 * user, token and home data and logs out of NimUIKit.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.NimUIKit;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalrerio.skincare.commonres.dialog.ProgresDialog;
import com.dalrerio.skincare.commonres.utils.DialogUtils;
import com.dalrerio.skincare.commonres.widget.AnimTextView;
import com.dalrerio.skincare.commonres.widget.CommonTitleView;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.commonsdk.manager.HomeBeanManager;
import com.dalrerio.skincare.commonsdk.manager.TokenManger;
import com.dalrerio.skincare.commonsdk.manager.UserInfoManager;
import com.dalrerio.skincare.commonsdk.utils.AvatarUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerSettingComponent;
import com.dalrerio.skincare.home.mvp.contract.SettingContract;
import com.dalrerio.skincare.home.mvp.presenter.SettingPresenter;
import com.dalrerio.skincare.home.utils.ImageLoadUtils;
import com.dalrerio.skincare.home.widget.ModifyUserDialog;
import com.dalrerio.skincare.home.widget.PicPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @desc   : 设置
 */
@Route(path = "/home/settingActivity")
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    private CommonTitleView mTitleView;
    private RelativeLayout mRlyRootNick;
    private TextView mTvNickName;
    private CircleImageView mIvSetAvatar;
    private TextView mTvPhone;
    private TextView mTvFemale;
    private TextView mTvMan;
    private AnimTextView mTvLogout;

    private ModifyUserDialog dialog;
    private Disposable disposable;

    private RelativeLayout mRlyAvatar;
    private ProgresDialog progresDialog;
    private PicPopupWindow popupWindow;
    private UserInfoBean userInfoBean;
    /**
     * Stays empty until initUserData copies the stored nickname. With no stored user info nothing
     * is sent, as hasModify is false.
     */
    private String mNewName ="";
    /**
     * Pending sex code for modifyUser. The female toggle sets 1 and the man toggle sets 2.
     */
    private int mNewSex = 1;
    /**
     * Pending avatar URL. It starts as the stored avatar and changes only when an upload succeeds.
     */
    private String mNewAvatar;
    private ImageLoader mImageLoader;
    private AppComponent mAppComponent;
    private UploadManager mUploadManager;
    /**
     * Upload token from setQiniuToken with its quotes stripped. While it is empty, uploadFile
     * returns without uploading.
     */
    private String mToken = "";
    /**
     * Set in onDestroy. The upload options' cancellation signal reads it, so an upload still in
     * flight is cancelled once the activity is gone.
     */
    private boolean isCancelled;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component from the app component and this view, then injects fields
        // including mPresenter. Every presenter use below is null-checked.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters. initBaseData must come before initUserData, which needs userInfoBean and
        // mImageLoader. initViewPage must come before the title, listener and user-data steps,
        // which all use the views it finds.
        initBaseData();
        initViewPage();
        initTitleView();
        setListener();
        initUserData();
        // The token is requested last. A pick made before setQiniuToken arrives only updates the
        // preview and is not uploaded.
        loadToken();

    }

    private void loadToken() {
        if (mPresenter != null){
            mPresenter.getQiniuToken();
        }
    }

    private void initBaseData() {

        // This is a snapshot of stored info and may be null. In that case the fields stay
        // unfilled, the sex toggles get no listeners, and hasModify and updateUseInfo do nothing.
        userInfoBean = UserInfoManager.getInstance().getUserInfo(getApplicationContext());
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(getApplicationContext());
        mImageLoader = mAppComponent.imageLoader();

        progresDialog = new ProgresDialog(this);
        popupWindow = new PicPopupWindow();
        // One manager is reused for every avatar upload from this screen.
        mUploadManager = new UploadManager();
    }





    @Override
    public void showLoading() {
        // This is the same progress dialog that uploadFile shows and dismisses around an upload.
        DialogUtils.safeShow(this,progresDialog);
    }

    @Override
    public void hideLoading() {
        DialogUtils.safeDismiss(this,progresDialog);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(getApplicationContext(), message);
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


    private void initViewPage(){
        mTitleView = findViewById(R.id.title_view);
        mRlyRootNick = findViewById(R.id.rly_root_nick);
        mTvNickName = findViewById(R.id.tv_nick_name);
        mIvSetAvatar = findViewById(R.id.iv_set_avatar);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvFemale = findViewById(R.id.tv_female);
        mTvMan = findViewById(R.id.tv_man);
        mTvLogout = findViewById(R.id.tv_logout);
        mRlyAvatar = findViewById(R.id.rly_avatar);
        // The female toggle is preselected to match the default mNewSex of 1. initUserData
        // overrides this when stored info exists.
        mTvFemale.setSelected(true);

    }

    /**
     * 标题
     */
    private void initTitleView() {
        mTitleView.setTitleName("设置");
        mTitleView.setCommit("完成");
        mTitleView.setOnTitleClick(new CommonTitleView.OnTitleClick() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onCommitClick() {
                // Done sends the three pending values only if they differ from the stored ones.
                // Otherwise it just closes the screen.
                if (mPresenter != null && hasModify()){

                    mPresenter.modifyUser(mNewName,mNewSex,mNewAvatar);
                }else {
                    killMyself();
                }
            }
        });
    }

    private void setListener() {
        // Logout clears the local user, token and home data before the NimUIKit logout, then
        // closes the screen.
        mTvLogout.setOnClickListener(view -> {
            UserInfoManager.getInstance().clearUserInfo(getApplicationContext());
            TokenManger.getInstance().clearToken(getApplicationContext());
            HomeBeanManager.getInstance().clearHomeBean(getApplicationContext());
            NimUIKit.logout();
            finish();
        });

        // The dialog is created once here. The null check in the nickname click handler is only a
        // fallback.
        if (dialog == null) {
            dialog = new ModifyUserDialog(this);
        }
        dialog.setOnClickBottomListener(new ModifyUserDialog.OnClickBottomListener() {
            @Override
            public void onCommitClick() {
                dialogDismiss();
            }

            @Override
            public void onModifyName(String name) {
                // Blank input is ignored. For example, "  " trims to empty and keeps the previous
                // name. An accepted name is stored untrimmed, so " Ann " keeps its spaces.
                if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim())){

                    mNewName = name;
                    mTvNickName.setText(mNewName);
                }

            }
        });

        mRlyRootNick.setOnClickListener(view -> {
            if(dialog == null){
                dialog = new ModifyUserDialog(this);
            }
            if(!dialog.isShowing() && !isFinishing()){
                dialog.show();
            }
        });

        // Each tap registers the popup listener again and then shows the popup. Only the album
        // choice leads to a pick.
        mRlyAvatar.setOnClickListener(view -> {
            if(popupWindow == null){
                popupWindow = new PicPopupWindow();
            }
            popupWindow.setOnPopupClick(new PicPopupWindow.OnPopupClick() {
                @Override
                public void onAlbumClick() {
                    onAddPicClick();

                }

                @Override
                public void onCamera() {
                }
            });
            popupWindow.showPop(this);
        });
    }



    /**
     * Requests write access to external storage through RxPermissions. If granted it opens the
     * image selector, otherwise it shows a toast. The subscription is kept so onDestroy can
     * dispose it.
     */
    public void onAddPicClick() {

        try {
            RxPermissions rxPermissions = new RxPermissions(this);
            disposable = rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            try {
                                showAlbum();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            ToastUtils.makeText(getApplicationContext(), "拒绝权限，无法获取图片");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void showAlbum() {
        ImageLoadUtils.createImageSelect(this);
    }


    /**
     * Copies the stored values into both the views and the pending fields, so hasModify starts out
     * false.
     */
    private void initUserData(){
        if(userInfoBean != null){

            mTvNickName.setText(userInfoBean.getNickname());
            mTvPhone.setText(userInfoBean.getPhone());

            mNewSex = userInfoBean.getSex();
            mNewName = userInfoBean.getNickname();
            mNewAvatar = userInfoBean.getAvatar();

            ImageLoadUtils.loadHeaderImage(userInfoBean.getAvatar(), mIvSetAvatar,getBaseContext(),mImageLoader);

            // Stored 1 selects female. Any other value, such as 2 or 0, selects man, but mNewSex
            // keeps that stored value until a toggle is tapped.
            if(userInfoBean.getSex() == 1){
                mTvFemale.setSelected(true);
                mTvMan.setSelected(false);
            }else {
                mTvFemale.setSelected(false);
                mTvMan.setSelected(true);
            }


            // The sex listeners are attached only here, so without stored info the toggles change
            // nothing.
            mTvMan.setOnClickListener(view -> {
                mNewSex = 2;
                mTvMan.setSelected(true);
                mTvFemale.setSelected(false);
            });

            mTvFemale.setOnClickListener(view -> {
                mTvMan.setSelected(false);
                mTvFemale.setSelected(true);
                mNewSex = 1;
            });
        }
    }



    private void dialogDismiss(){

        // Dismisses only a dialog that is showing while the activity is not finishing.
        if (dialog != null && dialog.isShowing() && !isFinishing()){
            dialog.dismiss();
        }
    }

    /**
     * Merges the pending values into the stored bean, saves it as Gson JSON and finishes. A null
     * stored nickname or avatar stays null, matching hasModify. With no stored info nothing is
     * saved and the screen stays open.
     */
    @Override
    public void updateUseInfo() {

        if(userInfoBean != null){

            if(userInfoBean.getNickname() != null &&
                    !userInfoBean.getNickname().equals(mNewName)){
                userInfoBean.setNickname(mNewName);
            }
            if(userInfoBean.getSex() != mNewSex){
                userInfoBean.setSex(mNewSex);

            }
            if(userInfoBean.getAvatar() != null &&
                    !userInfoBean.getAvatar().equals(mNewAvatar)){

                userInfoBean.setAvatar(mNewAvatar);
            }

            String userJson = new Gson().toJson(userInfoBean);
            UserInfoManager.getInstance().saveUserInfo(getApplicationContext(),userJson);

            killMyself();
        }


    }

    @Override
    public void setQiniuToken(String token) {

        // Removes every double quote. For example, "\"abc\"" becomes abc.
        mToken = token.replace("\"","");
        LogUtils.debugInfo("get token");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown disposes the permission subscription, flags any running upload as cancelled and
        // dismisses the progress dialog.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        isCancelled = true;
        DialogUtils.safeDismiss(this, progresDialog);
    }

    /**
     * True if any of the three fields differ. A null stored nickname or avatar counts as
     * unchanged. With no stored info there is nothing to compare, so it is false.
     */
    private boolean hasModify(){

        boolean result = false;
        if (userInfoBean == null) {
            return result;
        }
        if(userInfoBean.getNickname() != null &&
                !userInfoBean.getNickname().equals(mNewName)){
            result = true;
        }
        if(userInfoBean.getSex() != mNewSex){
            result = true;
        }
        if(userInfoBean.getAvatar() != null &&
                !userInfoBean.getAvatar().equals(mNewAvatar)){
            result = true;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only successful results with request code CHOOSE_REQUEST are handled. Only the first selected item
        // is used, and its compressed path is preferred when present.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // An empty selection is ignored.
            if(selectList.size() == 0) return;

            LocalMedia media = selectList.get(0);

            String imgPath;
            if (media.isCompressed()) {
                imgPath = media.getCompressPath();
            } else {
                imgPath = media.getPath();
            }

            // The preview shows at once, but mNewAvatar changes only after the upload succeeds.
            // The progress dialog covers the upload, so done waits for it.
            ImageLoadUtils.loadHeaderImage(imgPath, mIvSetAvatar,getBaseContext(),mImageLoader);
            uploadFile(imgPath);
        }

    }

    private void uploadFile(String imgPath) {


        // An empty path or a token that has not arrived yet skips the upload. The preview still
        // shows the new image, but mNewAvatar keeps its old value.
        if(TextUtils.isEmpty(imgPath)) return;
        if (mUploadManager == null || TextUtils.isEmpty(mToken)) return;

        // With a null key, the stored key is read from the response's "key" field. That key is
        // appended to where uploaded files are served (skincare.files.url, default the backend's
        // files/) and passed through AvatarUtils.setAvatar.
        DialogUtils.safeShow(this, progresDialog);
        // The callback dismisses the progress dialog before checking the result. A null info or a
        // failed response leaves mNewAvatar unchanged.
        mUploadManager.put(imgPath, null, mToken, (key, info, response) -> {
            DialogUtils.safeDismiss(SettingActivity.this, progresDialog);
            if (info == null) return;

            // If the response has no "key", the exception is caught and printed, and the avatar
            // stays unchanged.
            if(info.isOK()){
                try {
                    // Example: with skincare.files.url unset, skincare.api.url set to "A/" and a
                    // returned key of "k1", the URL built is "A/files/k1".
                    StringBuilder imgUrl = new StringBuilder(System.getProperty("skincare.files.url",
                            System.getProperty("skincare.api.url", "http://localhost:8089/") + "files/")).append(response.getString("key"));
                    mNewAvatar = AvatarUtils.setAvatar(imgUrl.toString());
                    LogUtils.debugInfo("upload url =" + imgUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The response info is logged as JSON whatever the outcome.
            LogUtils.debugInfo("upload =" + new Gson().toJson(info));
        }, new UploadOptions(null, null, false,
                null, () -> isCancelled));
    }

}
