/*
 * Backs the GankHomeContract model by forwarding list requests to the HomeService Retrofit
 * interface, fetched through the repository manager that BaseModel holds.
 */
package com.dalrerio.skincare.home.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.home.mvp.contract.GankHomeContract;
import com.dalrerio.skincare.home.mvp.model.api.service.HomeService;
import com.dalrerio.skincare.home.mvp.model.entity.GankItemBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Within one activity-scoped component the same GankModel is handed out each time it is injected.
 */
@ActivityScope
public class GankModel extends BaseModel implements GankHomeContract.Model {

    @Inject
    public GankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Retrofit builds the Observable, and the request is sent only when something subscribes, so
     * calling this alone does no network work.
     */
    @Override
    public Observable<HomeBaseResponse<List<GankItemBean>>> getGirlList(int count, int page) {
        // count and page reach the service unchanged. No range check is made here.
        return this.mRepositoryManager.obtainRetrofitService(HomeService.class).getGirlList(count, page);
    }
}
