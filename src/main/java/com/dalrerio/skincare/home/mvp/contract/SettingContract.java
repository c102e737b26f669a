/*
 * Declares the View and Model for changing the user's nickname, int sex and avatar. getQiniuToken
 * supplies a Qiniu upload token to setQiniuToken, modifyUserInfo sends the changes, and the View
 * also declares updateUseInfo.
 */
package com.dalrerio.skincare.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.ModifyUserInfoBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * getQiniuToken in this Model is the same call as in CommitReviewsContract's Model.
 */
public interface SettingContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 获取七牛云的token
         */
        void setQiniuToken(String qiniuToken);

        void updateUseInfo();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        /**
         * 获取七牛云的token
         */
        Observable<HomeBaseResponse<String>> getQiniuToken();

        /**
         * 修改用户信息
         */
        Observable<HomeBaseResponse<List<ModifyUserInfoBean>>> modifyUserInfo(String nickname, int sex, String avatar);
    }
}
