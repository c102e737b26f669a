/*
 * ARouter provider for GoldInfoService, registered at "/gold/service/GoldInfoService". init has no
 * setup work.
 */
package com.dalrerio.skincare.gold.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrerio.skincare.commonservice.gold.service.GoldInfoService;

/**
 * GoldInfoService 的实现, 路由表把它登记在 "/gold/service/GoldInfoService"
 */
@Route(path = "/gold/service/GoldInfoService")
public class GoldInfoServiceImpl implements GoldInfoService {
    @Override
    public void init(Context context) {
    }
}
