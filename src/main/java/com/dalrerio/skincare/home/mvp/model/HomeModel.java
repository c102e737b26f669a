/*
 * Backs the HomeContract model with two remote calls, a token login and an update check. Each is
 * forwarded to HomeService through the repository manager and returned as an Observable of
 * HomeBaseResponse. Gson and Application arrive by field injection after construction and are
 * cleared in onDestroy().
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.home.mvp.contract.HomeContract;
import com.dalrerio.skincare.home.mvp.model.api.service.HomeService;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.UpdateBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model 层，用于实现 {@link HomeContract} 里的方法
 */
@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    /**
     * Set only after the constructor returns and nulled again by onDestroy(); neither request
     * method reads it or mApplication.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * 当框架销毁时会先调用此方法,在此方法内释放一些资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The token goes out unchanged, and an empty or null value is not caught here.
     */
    @Override
    public Observable<HomeBaseResponse<UserInfoBean>> getOneLogin(String token) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).oneLogin(token);
    }

    @Override
    public Observable<HomeBaseResponse<UpdateBean>> updateApp() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).updateApp();
    }

}
