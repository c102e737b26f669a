/*
 * Review form for the consultant named by the "consultantId" extra, with four toggle tags, free
 * text, an anonymous toggle, a star score and one optional picture. initData builds the helpers,
 * finds and wires the views, then asks the presenter for an upload token, which comes back through
 * setQiniuToken. A picture goes from the popup through the storage permission and the album to
 * onActivityResult, then to the upload, which sets mImageUrl when it succeeds. The commit button
 * joins the chosen tags and text and sends them with mImageUrl, the anonymous flag and the score;
 * commitSuccess closes the page. onDestroy sets isCancelled, which the running upload polls so it
 * stops.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalrerio.skincare.commonres.dialog.ProgresDialog;
import com.dalrerio.skincare.commonres.utils.DialogUtils;
import com.dalrerio.skincare.commonres.widget.AnimTextView;
import com.dalrerio.skincare.commonres.widget.CommonTitleView;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerCommitReviewsComponent;
import com.dalrerio.skincare.home.mvp.contract.CommitReviewsContract;
import com.dalrerio.skincare.home.mvp.presenter.CommitReviewsPresenter;
import com.dalrerio.skincare.home.utils.ImageLoadUtils;
import com.dalrerio.skincare.home.widget.PicPopupWindow;
import com.dalrerio.skincare.home.widget.ScoreBar;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONObject;

/**
 * 评价面板
 */
public class CommitReviewsActivity extends BaseActivity<CommitReviewsPresenter>
        implements CommitReviewsContract.View {
    
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    
    /**
     * Four toggle tags; the text of each selected one goes into the review content, followed by a
     * comma.
     */
    private TextView mTvFwzd;
    private TextView mTvTdhh;
    private TextView mTvNxzd;
    private TextView mTvAqzy;
    /**
     * Its selected state is the anonymous flag sent with the review; taps on the row around it
     * toggle it.
     */
    private ImageView mTvIsAnonymous;
    private LinearLayout mLlyIsAnonymous;
    
    private AnimTextView mTvCommit; // 提交评价
    private CommonTitleView mTvReviewsTitle;
    private ProgresDialog progresDialog;
    private PicPopupWindow popupWindow;
    /**
     * Used only by uploadFile, and created in initBaseData.
     */
    private UploadManager mUploadManager;
    private boolean isCancelled; // 方便结束上传
    private EditText mEditContent;
    private ImageView mIvCommitPic;
    private ScoreBar mSbCommitStart;
    /**
     * The permission request from onAddPicClick, kept so that onDestroy can dispose it.
     */
    private Disposable disposable;
    
    /**
     * Stays at 5 until a star is tapped, then takes the tapped count.
     */
    private int mScore = 5; // 分数
    /**
     * Stays "" until an upload succeeds, and goes back to "" when a new upload starts, so a
     * review is never sent with an earlier picture's url.
     */
    private String mImageUrl = ""; // 图片地址
    private String mId; // 顾问id
    /**
     * Empty until setQiniuToken hands it over. While empty, uploadFile does nothing.
     */
    private String mToken = "";
    
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommitReviewsComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }
    
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_commit_reviews;
    }
    
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("consultantId");
        // setViewData must come after initView, which looks up the views it configures.
        initBaseData();
        initView();
        setViewData();
        loadToken();
    }
    
    @Override
    public void showLoading() {
    
    }
    
    @Override
    public void hideLoading() {
    
    }
    
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages show as a toast on this page, not as a snackbar.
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
    
    // 初始化基础数据
    private void initBaseData() {
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(getApplicationContext());
        mImageLoader = mAppComponent.imageLoader();
        progresDialog = new ProgresDialog(this);
        popupWindow = new PicPopupWindow();
        mUploadManager = new UploadManager();
    }
    
    private void initView() {
        mTvReviewsTitle = findViewById(R.id.tv_reviews_title);
        mSbCommitStart = findViewById(R.id.sb_commit_start);
        mTvCommit = findViewById(R.id.tv_commit_btn);
        mTvFwzd = findViewById(R.id.tv_fwzd);
        mTvTdhh = findViewById(R.id.tv_tdhh);
        mTvNxzd = findViewById(R.id.tv_nxzd);
        mTvAqzy = findViewById(R.id.tv_aqzy);
        mEditContent = findViewById(R.id.edit_content);
        mLlyIsAnonymous = findViewById(R.id.lly_isAnonymous);
        mTvIsAnonymous = findViewById(R.id.tv_isAnonymous);
        mIvCommitPic = findViewById(R.id.iv_commit_pic);
        // Click listeners are attached only after every view above has been found.
        setContentStatus();
    }
    
    private void setViewData() {
        mTvReviewsTitle.setTitleName("评价");
        mTvReviewsTitle.setOnTitleClick(new CommonTitleView.OnTitleClick() {
            @Override
            public void onCommitClick() {
            
            }
            
            @Override
            public void onBackClick() {
                killMyself();
            }
        });
        mSbCommitStart.setBigPic();
        mSbCommitStart.setNeedClick(true);
        mSbCommitStart.setOnStarClickListener(new ScoreBar.OnStarClickListener() {
            @Override
            public void onScore(int count) {
                mScore = count;
                LogUtils.debugInfo("score : = " + count);
            }
        });
    }
    
    private void setContentStatus() {
        // Each tap flips the selected state, which is the only record of the choice and is read at
        // commit.
        mTvFwzd.setOnClickListener(v -> mTvFwzd.setSelected(!mTvFwzd.isSelected()));
        mTvTdhh.setOnClickListener(v -> mTvTdhh.setSelected(!mTvTdhh.isSelected()));
        mTvNxzd.setOnClickListener(v -> mTvNxzd.setSelected(!mTvNxzd.isSelected()));
        mTvAqzy.setOnClickListener(v -> mTvAqzy.setSelected(!mTvAqzy.isSelected()));
        mLlyIsAnonymous.setOnClickListener(v -> mTvIsAnonymous.setSelected(!mTvIsAnonymous.isSelected()));
        mTvCommit.setOnClickListener(v -> {
            // A double tap sends the review once.
            if (ButtonClickUtils.isFastDoubleClick()) return;
            // Builds the content from the selected tags and the text. With the first and last tags
            // selected and the text "ok", it is "<first tag>,<last tag>,ok". With no text it ends
            // with a comma, and with nothing chosen it is "".
            StringBuilder stringBuilder = new StringBuilder();
            if (mTvFwzd.isSelected()) {
                stringBuilder.append(mTvFwzd.getText().toString());
                stringBuilder.append(",");
            }
            if (mTvTdhh.isSelected()) {
                stringBuilder.append(mTvTdhh.getText().toString());
                stringBuilder.append(",");
            }
            if (mTvNxzd.isSelected()) {
                stringBuilder.append(mTvNxzd.getText().toString());
                stringBuilder.append(",");
            }
            if (mTvAqzy.isSelected()) {
                stringBuilder.append(mTvAqzy.getText().toString());
                stringBuilder.append(",");
            }
            
            if (!TextUtils.isEmpty(mEditContent.getText().toString())) {
                stringBuilder.append(mEditContent.getText().toString());
            }
            String content = stringBuilder.toString();
            // 1 when the anonymous icon is selected, otherwise 0.
            int isAnonymous = 1;
            if (mTvIsAnonymous.isSelected()) {
                isAnonymous = 1;
            } else {
                isAnonymous = 0;
            }
            if (mPresenter != null) {
                // mImageUrl is "" here when no picture was uploaded or an upload is still running.
                mPresenter.commitComment(mId, content, mImageUrl, isAnonymous, mScore);
            }
        });
        mIvCommitPic.setOnClickListener(v -> {
            // Created if it is null, and its listener is set again on every tap; only the album
            // choice does anything.
            if (popupWindow == null) {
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
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending permission result from opening the album after the page is
        // gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The upload's cancellation signal reads this flag, so an upload still in flight is
        // cancelled.
        isCancelled = true;
        DialogUtils.safeDismiss(this, progresDialog);
    }
    
    // 添加图片点击事件
    public void onAddPicClick() {
        try {
            // requestEach emits one result for the single permission asked; granted opens the
            // album, denied shows a toast.
            disposable = new RxPermissions(this)
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            try {
                                showAlbum();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.makeText(getApplicationContext(), "拒绝权限，无法获取图片");
                        }
                    });
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // 显示相册
    private void showAlbum() {
        ImageLoadUtils.createImageSelect(this);
    }
    
    // 相册图片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the picture selector is handled; anything else is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() == 0) {
                    return;
                }
                // 有压缩图时用压缩后的路径，否则用原图路径
                String photoPath;
                // Only the first picked item is used.
                LocalMedia media = selectList.get(0);
                if (media.isCompressed()) {
                    photoPath = media.getCompressPath();
                } else {
                    photoPath = media.getPath();
                }
                // The preview appears before the upload, and it appears even when uploadFile skips
                // the upload.
                ImageLoadUtils.loadImage(photoPath, mIvCommitPic, getBaseContext(), mImageLoader);
                uploadFile(photoPath);
            }
        }
    }
    
    // 加载七牛token
    private void loadToken() {
        if (mPresenter != null) {
            mPresenter.getQiniuToken();
        }
    }
    
    @Override
    public void setQiniuToken(String token) {
        // Strips every double quote, so a token delivered as "\"abc\"" becomes abc; only its
        // length is logged.
        mToken = token.replace("\"", "");
        LogUtils.debugInfo("get token, length = " + mToken.length());
    }
    
    private void uploadFile(String path) {
        // Returns without showing the dialog when there is no path, no upload manager, or no token
        // yet.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (mUploadManager == null || TextUtils.isEmpty(mToken)) {
            return;
        }
        // The progress dialog covers the screen until the upload ends, so commit waits for it.
        mImageUrl = "";
        DialogUtils.safeShow(this, progresDialog);
        // No key is passed, so the stored name is read back from the response's key field.
        mUploadManager
                .put(path, null,
                        mToken,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo rinfo, JSONObject response) {
                                // Dismissed first so the dialog closes on every outcome, including
                                // a null response info.
                                DialogUtils.safeDismiss(CommitReviewsActivity.this, progresDialog);
                                if (rinfo == null) {
                                    return;
                                }
                                //res包含 hash、key等信息，具体字段取决于上传策略的设置
                                if (rinfo.isOK()) {
                                    //请求处理成功，可以解析该值获得文件在空间中的唯一标识
                                    try {
                                        // The image URL is where uploaded files are served
                                        // (skincare.files.url, default the backend's files/) plus
                                        // the "key" field from the response. A missing key is caught, and
                                        // mImageUrl stays unchanged.
                                        String url = System.getProperty("skincare.files.url",
                                                System.getProperty("skincare.api.url", "http://localhost:8089/") + "files/")
                                                + response.getString("key");
                                        // Set only when the upload succeeded and the response
                                        // contains a key.
                                        mImageUrl = url;
                                        LogUtils.debugInfo("upload url =" + url);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Logs the whole response info as JSON, whether the upload
                                // succeeded or failed.
                                LogUtils.debugInfo("upload =" + new Gson().toJson(rinfo));
                            }
                        }, new UploadOptions(null, null, false, null,
                                new UpCancellationSignal() {
                                    @Override
                                    public boolean isCancelled() {
                                        // Polled by the upload manager; it becomes true once
                                        // onDestroy has run.
                                        return isCancelled;
                                    }
                                }
                        )
                );
    }
    
    @Override
    public void commitSuccess() {
        // Shows the toast with the application context, then closes the page.
        ToastUtils.makeText(getApplicationContext(), "提交成功");
        killMyself();
    }
}
