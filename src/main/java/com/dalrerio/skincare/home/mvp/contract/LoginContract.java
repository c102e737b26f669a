/*
 * Declares the View and Model for phone-code login, third-party login with openid and unionid, and
 * phone binding. Every Model call except getPhoneCode returns a HomeBaseResponse of UserInfoBean.
 */
package com.dalrerio.skincare.home.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.PhoneCodeBean;

import io.reactivex.Observable;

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
        Observable<HomeBaseResponse<UserInfoBean>> login(String phone, String uuid, String code);

        /**
         * login takes phone, uuid and code, but bindPhone puts code before uuid and phone last.
         * All of these are Strings, so a mixed-up order still compiles.
         */
        Observable<HomeBaseResponse<UserInfoBean>> bindPhone(String openid, String code, String uuid, String phone);

        Observable<HomeBaseResponse<UserInfoBean>> wxLogin(String headimgurl, String nickname, int sex, String unionid, String openid);

        Observable<HomeBaseResponse<PhoneCodeBean>> getPhoneCode(String phone, String uuid);
    }
}
