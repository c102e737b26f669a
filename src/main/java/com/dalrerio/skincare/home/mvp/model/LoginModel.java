package com.dalrerio.skincare.home.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.home.mvp.contract.LoginContract;
import com.dalrerio.skincare.home.mvp.model.api.service.HomeService;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.PhoneCodeBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity-scoped model without fields of its own. Each method forwards its arguments to the
 * matching HomeService call.
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HomeBaseResponse<PhoneCodeBean>> getPhoneCode(String phone, String uuid) {
        // phone and uuid are sent as given; no format or null check happens here.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getPhoneCode(phone, uuid);
    }

    @Override
    public Observable<HomeBaseResponse<UserInfoBean>> login(String phone, String uuid, String code) {
        // phone, uuid and code are passed through unchanged. Any validation has to
        // happen before this call.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).login(phone, uuid, code);

    }

    @Override
    public Observable<HomeBaseResponse<UserInfoBean>> wxLogin(String headimgurl, String nickname, int sex, String unionid, String openid) {
        // All five values go to HomeService.wxLogin as received; sex stays an int.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).wxLogin(headimgurl, nickname, sex, unionid, openid);

    }

    @Override
    public Observable<HomeBaseResponse<UserInfoBean>> bindPhone(String openid, String code, String uuid, String phone) {
        // openid, code, uuid and phone are forwarded as given, with no checks here.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).bindPhone(openid, code, uuid, phone);

    }
}
