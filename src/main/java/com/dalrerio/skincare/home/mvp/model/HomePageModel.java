/*
 * Backs the HomePageContract model for a fragment-scoped component: getHomeIndex() forwards to
 * HomeService through the repository manager and returns the response stream. The Gson and
 * Application fields are injected after construction and cleared on teardown, and no method here
 * reads them.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.commonsdk.bean.HomeIndexBean;
import com.dalrerio.skincare.home.mvp.contract.HomePageContract;
import com.dalrerio.skincare.home.mvp.model.api.service.HomeService;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class HomePageModel extends BaseModel implements HomePageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomePageModel(IRepositoryManager repositoryManager) {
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
     * Nothing is sent until the caller subscribes, and the HomeBaseResponse wrapper is passed on
     * without unpacking.
     */
    @Override
    public Observable<HomeBaseResponse<HomeIndexBean>> getHomeIndex() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHomeIndex();
    }
}
