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
    public Observable<HomeBaseResponse<PhoneCodeBean>> getPhoneCode(String phone, String type) {
        // phone and type are sent as given; no format or null check happens here.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getPhoneCode(phone, type);
    }

    @Override
    public Observable<HomeBaseResponse<UserInfoBean>> login(String phone, String pwd, String verification_code) {
        // phone, pwd and verification_code are passed through unchanged. Any validation has to
        // happen before this call.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).login(phone, pwd, verification_code);

    }

    @Override
    public Observable<HomeBaseResponse<UserInfoBean>> wxLogin(String openid, String username, int sex, String headimg, String unionid) {
        // All five values go to HomeService.wxLogin as received; sex stays an int.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).wxLogin(openid, username, sex, headimg, unionid);

    }

    @Override
    public Observable<HomeBaseResponse<UserInfoBean>> bindPhone(String phone, String verification_code, String openid, String unionid) {
        // openid and unionid are forwarded alongside the phone and code, with no checks here.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).bindPhone(phone, verification_code, openid, unionid);

    }
}
