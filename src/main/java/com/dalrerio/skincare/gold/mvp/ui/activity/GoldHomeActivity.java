package com.dalrerio.skincare.gold.mvp.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * gold 模块的首页路由目标 ("/gold/HomeActivity")
 */
@Route(path = "/gold/HomeActivity")
public class GoldHomeActivity extends AppCompatActivity {
}
