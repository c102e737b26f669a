package com.dalrerio.skincare.commonservice.zhihu.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * zhihu 模块对外提供的服务, ARouter 按本接口的全名找到它的实现
 */
public interface ZhihuInfoService extends IProvider {
}
