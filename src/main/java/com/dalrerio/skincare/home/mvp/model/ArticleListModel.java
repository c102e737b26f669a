/*
 * Supplies the article list screen with two network calls: an article list query and a like
 * request. Each obtains the HomeService Retrofit interface from the inherited repository manager
 * and returns the service's Observable as is. Dagger creates the model in activity scope and sets
 * Gson and Application after construction. onDestroy clears those fields after the base teardown.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.home.mvp.contract.ArticleListContract;
import com.dalrerio.skincare.home.mvp.model.api.service.HomeService;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.UserLikeBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ArticleListModel extends BaseModel implements ArticleListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ArticleListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<HomeBaseResponse<List<ArticleItemBean>>> getFindArticleList(int type, String keyword, int page, int limit, String tagsId) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getArticleList(type, keyword, page, limit, tagsId);
    }

    @Override
    public Observable<HomeBaseResponse<List<UserLikeBean>>> userLike(String id, int type, int isLike) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).userLike(id, type, isLike);
    }
}
