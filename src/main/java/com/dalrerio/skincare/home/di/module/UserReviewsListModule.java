/*
 * Any request for UserReviewsListContract.Model receives a UserReviewsListModel, which Dagger must
 * be able to construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.UserReviewsListContract;
import com.dalrerio.skincare.home.mvp.model.UserReviewsListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UserReviewsListModule {

    @Binds
    abstract UserReviewsListContract.Model bindUserReviewsListModel(UserReviewsListModel model);
}
