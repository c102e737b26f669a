package com.dalrerio.skincare.gold.mvp.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * gold 模块的详情页路由目标 ("/gold/DetailActivity")
 */
@Route(path = "/gold/DetailActivity")
public class DetailActivity extends AppCompatActivity {
}
