package com.dalrerio.skincare.commonservice.gank.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * gank 模块对外提供的服务, ARouter 按本接口的全名找到它的实现
 */
public interface GankInfoService extends IProvider {
}
