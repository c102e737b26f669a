/*
 * Supplies a fragment-scoped screen with three network calls: a tag list, an article list query
 * and a like request. Each obtains HomeService from the inherited repository manager and returns
 * the service Observable unchanged. Dagger creates one instance per fragment scope and sets Gson
 * and Application after construction. onDestroy clears both after the base teardown.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.home.mvp.contract.FindContentPageContract;
import com.dalrerio.skincare.home.mvp.model.api.service.HomeService;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.model.entity.FindTagBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.UserLikeBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class FindContentPageModel extends BaseModel implements FindContentPageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FindContentPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HomeBaseResponse<List<FindTagBean>>> getTagList() {
        // Takes no arguments. The full tag list comes back in one response, with no paging here.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getTagList();
    }

    @Override
    public Observable<HomeBaseResponse<List<ArticleItemBean>>> getFindArticleList(int type, String keyword, int page, int limit, String tagsId) {
        // The arguments are passed to getArticleList in the same order. page and limit are not
        // checked here.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getArticleList(type, keyword, page, limit, tagsId);
    }

    @Override
    public Observable<HomeBaseResponse<List<UserLikeBean>>> userLike(String id, int type, int isLike) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).userLike(id, type, isLike);
    }
}
