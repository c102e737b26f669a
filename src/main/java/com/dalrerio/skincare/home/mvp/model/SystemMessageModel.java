/*
 * Serves paged system messages for the system message contract. It fetches a HomeService from the
 * repository manager and returns that service's Observable untouched. The injected Gson and
 * Application fields are not used by the request and are nulled on destroy, after the superclass's
 * own cleanup.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.home.mvp.contract.SystemMessageContract;
import com.dalrerio.skincare.home.mvp.model.api.service.HomeService;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.SystemMsgBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SystemMessageModel extends BaseModel implements SystemMessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SystemMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The superclass cleanup comes first, and then both fields are released, so the model must
        // not be used afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HomeBaseResponse<List<SystemMsgBean>>> getSystemMsg(int pageNumber, int pageSize) {

        // pageNumber and pageSize are passed through as given, and zero or negative values are not
        // rejected here. Subscribing, threading and error handling are left to the caller.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).
                getSystemMsg(pageNumber, pageSize);
    }
}
