package com.dalrerio.skincare.commonservice.gold.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * gold 模块对外提供的服务, ARouter 按本接口的全名找到它的实现
 */
public interface GoldInfoService extends IProvider {
}
