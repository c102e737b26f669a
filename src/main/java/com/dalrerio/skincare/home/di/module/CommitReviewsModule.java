/*
 * Any request for CommitReviewsContract.Model receives a CommitReviewsModel, which Dagger must be
 * able to construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.CommitReviewsContract;
import com.dalrerio.skincare.home.mvp.model.CommitReviewsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommitReviewsModule {

    @Binds
    abstract CommitReviewsContract.Model bindCommitReviewsModel(CommitReviewsModel model);
}
