package com.dalrerio.skincare.home.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.PhoneCodeBean;

import io.reactivex.Observable;

/**
 * Login screen contract. The View can switch to phone binding and exposes its Context to callers.
 */
public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {


        /**
         * 跳转绑定手机号
         */
        void gotoBindPhone();


        void finishActivity();

        /**
         * 获取 页面 context
         */
        Context getViewContext();

        void bindPhoneSuccess();
    }


    interface Model extends IModel {
        /**
         * login and bindPhone share the first three parameters, and bindPhone adds openId.
         */
        Observable<HomeBaseResponse<UserInfoBean>> login(String name, String password, String verCode);

        Observable<HomeBaseResponse<UserInfoBean>> bindPhone(String name, String password, String verCode, String openId);

        /**
         * userType is an int, while sendType in getPhoneCode is a String, so the two kinds of
         * codes cannot be passed interchangeably.
         */
        Observable<HomeBaseResponse<UserInfoBean>> wxLogin(String openId, String verification, int userType, String userName, String userPic);

        Observable<HomeBaseResponse<PhoneCodeBean>> getPhoneCode(String mobile, String sendType);
    }
}
