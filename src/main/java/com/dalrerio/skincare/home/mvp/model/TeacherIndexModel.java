/*
 * Backs the teacher index contract with two requests, one for a teacher's details and one for a
 * page of user comments. Both ask the repository manager for a HomeService and return the
 * service's Observable unchanged. The model also holds an injected Gson and Application, which the
 * requests do not read and which onDestroy nulls after the superclass cleanup.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.home.mvp.contract.TeacherIndexContract;
import com.dalrerio.skincare.home.mvp.model.api.service.HomeService;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.TeacherDetailBean;
import com.dalrerio.skincare.home.mvp.model.entity.UserCommentBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class TeacherIndexModel extends BaseModel implements TeacherIndexContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TeacherIndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class cleanup runs first, and then both references are cleared, so no call
        // should reach this model after destroy.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HomeBaseResponse<TeacherDetailBean>> getTeacherDetails(String teacherId) {
        // teacherId is forwarded as given, null included, and no check or transformation happens
        // here.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getTeacherDetails(teacherId);
    }

    @Override
    public Observable<HomeBaseResponse<List<UserCommentBean>>> getUserComment(String teacherId, int pageNum, int pageSize) {
        // This is the same service call and argument order that
        // UserReviewsListModel.getUserComment uses, so both screens receive the same response
        // shape. pageNum and pageSize are not validated here.
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .getUserComment(teacherId, pageNum, pageSize);
    }
}
