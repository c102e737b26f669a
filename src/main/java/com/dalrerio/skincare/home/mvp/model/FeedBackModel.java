/*
 * Sends feedback text to the server through the HomeService Retrofit interface obtained from the
 * inherited repository manager, returning the service Observable unchanged. Dagger builds the
 * model per activity scope and sets Gson and Application after construction. onDestroy clears both
 * fields after the base teardown.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.home.mvp.contract.FeedBackContract;
import com.dalrerio.skincare.home.mvp.model.api.service.HomeService;
import com.dalrerio.skincare.home.mvp.model.entity.CommitBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FeedBackModel extends BaseModel implements FeedBackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HomeBaseResponse<List<CommitBean>>> commitFeedBack(String feedBackContent) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).commitFeedBack(feedBackContent);
    }
}
