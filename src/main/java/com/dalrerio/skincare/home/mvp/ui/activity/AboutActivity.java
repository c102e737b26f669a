/*
 * Shows an about screen. initView supplies the layout id, then initData binds the views, shows the
 * app version and wires the click handlers, in that order because the later steps use the fields
 * the binding fills.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.commonsdk.utils.PackageUtils;
import com.dalrerio.skincare.home.R;

public class AboutActivity extends BaseActivity{
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvVersion;
    private TextView mTvLikeUs;
    private TextView mTvUserXieyi;
    private TextView mTvZhengce;

    /**
     * Returns only the layout resource id; the private no-argument initView below does the view
     * lookups.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first: setData and setListener dereference the fields assigned here, so
        // reordering would throw a NullPointerException.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mTvVersion = findViewById(R.id.tv_version);
        mTvLikeUs = findViewById(R.id.tv_like_us);
        mTvUserXieyi = findViewById(R.id.tv_user_xieyi);
        mTvZhengce = findViewById(R.id.tv_zhengce);
    }

    private void setData() {
        // The version text comes from PackageUtils.getVersionName, with this activity as the
        // context.
        mTvVersion.setText(PackageUtils.getVersionName(this));
    }

    private void setListener() {
        // The back icon closes this screen, returning to the activity beneath it.
        mIvBack.setOnClickListener(view -> {
            finish();
        });
        mTvLikeUs.setOnClickListener(v->{

        });
        // Both text links open WebViewActivity and pass the page address under the "web_url"
        // extra; only the address differs between them.
        mTvUserXieyi.setOnClickListener(v->{
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("web_url","http://app.example/xy.html");
            ArmsUtils.startActivity(intent);
        });
        mTvZhengce.setOnClickListener(v->{
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("web_url","http://app.example/ys.html");
            ArmsUtils.startActivity(intent);
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
