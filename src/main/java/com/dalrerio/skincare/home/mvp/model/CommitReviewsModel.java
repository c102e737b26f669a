/*
 * Handles the two network calls of the review submission screen: posting a consultant review and
 * fetching a token string from getQiniuToken. Each obtains HomeService from the inherited
 * repository manager and returns the service Observable untouched. Dagger builds the model per
 * activity scope and sets Gson and Application after construction. onDestroy nulls both fields
 * after the base teardown.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.home.mvp.contract.CommitReviewsContract;
import com.dalrerio.skincare.home.mvp.model.api.service.HomeService;
import com.dalrerio.skincare.home.mvp.model.entity.ConsultantCommentBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CommitReviewsModel extends BaseModel implements CommitReviewsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CommitReviewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HomeBaseResponse<List<ConsultantCommentBean>>> consultantComment(String consultantId, String content, String imageUrl, int isAnonymous, int star) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).consultantComment(consultantId, content, imageUrl, isAnonymous, star);
    }

    @Override
    public Observable<HomeBaseResponse<String>> getQiniuToken() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getQiniuToken();
    }
}
