/*
 * Declares the View and Model for a paged list of GankItemBean items, with hooks to start and end
 * loading more and access to the host Activity.
 */
package com.dalrerio.skincare.home.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrerio.skincare.home.mvp.model.entity.GankItemBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface GankHomeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void startLoadMore();

        void endLoadMore();

        //返回 activity 实例
        Activity getActivity();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * The size argument comes before page, which is the reverse of the other paged Model calls
         * here.
         */
        Observable<HomeBaseResponse<List<GankItemBean>>> getGirlList(int size, int page);
    }
}
