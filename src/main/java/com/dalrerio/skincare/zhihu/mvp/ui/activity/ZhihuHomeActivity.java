package com.dalrerio.skincare.zhihu.mvp.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * zhihu 模块的首页路由目标 ("/zhihu/HomeActivity")
 */
@Route(path = "/zhihu/HomeActivity")
public class ZhihuHomeActivity extends AppCompatActivity {
}
