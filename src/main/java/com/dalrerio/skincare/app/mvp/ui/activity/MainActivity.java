package com.dalrerio.skincare.app.mvp.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * app 模块的路由目标 ("/app/MainActivity")
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends AppCompatActivity {
}
