/*
 * ARouter provider for GankInfoService, registered at "/home/service/GankInfoService". init has no
 * setup work.
 */
package com.dalrerio.skincare.home.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrerio.skincare.commonservice.gank.service.GankInfoService;

/**
 * GankInfoService 的实现, 路由表把它登记在 "/home/service/GankInfoService"
 */
@Route(path = "/home/service/GankInfoService")
public class GankInfoServiceImpl implements GankInfoService {
    @Override
    public void init(Context context) {
    }
}
