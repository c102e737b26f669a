/*
 * Makes ZhihuInfoService reachable through ARouter at the path in the annotation. init is empty,
 * so the instance holds no state.
 */
package com.dalrerio.skincare.zhihu.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrerio.skincare.commonservice.zhihu.service.ZhihuInfoService;

/**
 * ZhihuInfoService 的实现, 路由表把它登记在 "/zhihu/service/ZhihuInfoService"
 */
@Route(path = "/zhihu/service/ZhihuInfoService")
public class ZhihuInfoServiceImpl implements ZhihuInfoService {
    @Override
    public void init(Context context) {
    }
}
