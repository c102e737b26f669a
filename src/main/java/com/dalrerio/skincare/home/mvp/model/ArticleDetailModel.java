/*
 * Supplies the article detail screen with its network calls. Each method obtains the HomeService
 * Retrofit interface from the repository manager inherited from BaseModel and returns that
 * service's Observable unchanged, so threading, retries and error handling belong to the
 * subscriber. Dagger creates one instance per activity scope through the constructor and then sets
 * the Gson and Application fields. onDestroy clears both fields after the base teardown.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.home.mvp.contract.ArticleDetailContract;
import com.dalrerio.skincare.home.mvp.model.api.service.HomeService;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleCommentBean;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleCommitBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.UserLikeBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ArticleDetailModel extends BaseModel implements ArticleDetailContract.Model {
    /**
     * Set by field injection only after the constructor has returned, so it is still null while
     * the constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ArticleDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and only then are the two injected references dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HomeBaseResponse<List<ArticleCommentBean>>> getArticleComment(String articleId, int page, int limit) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getArticleComment(articleId, page, limit);
    }

    @Override
    public Observable<HomeBaseResponse<List<UserLikeBean>>> userLike(String id, int type, int isLike) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).userLike(id, type, isLike);
    }

    @Override
    public Observable<HomeBaseResponse<UserInfoBean>> getOneLogin(String loginToken) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).oneLogin(loginToken);
    }

    @Override
    public Observable<HomeBaseResponse<List<ArticleCommitBean>>> commitComment(String articleId, String replyContent) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).commitComment(articleId, replyContent);
    }
}
