package com.dalrerio.skincare.zhihu.mvp.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * zhihu 模块的详情页路由目标 ("/zhihu/DetailActivity")
 */
@Route(path = "/zhihu/DetailActivity")
public class DetailActivity extends AppCompatActivity {
}
