/*
 * Any request for FeedBackContract.Model receives a FeedBackModel, which Dagger must be able to
 * construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.FeedBackContract;
import com.dalrerio.skincare.home.mvp.model.FeedBackModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedBackModule {

    @Binds
    abstract FeedBackContract.Model bindFeedBackModel(FeedBackModel model);
}
