/*
 * Any request for FindContentPageContract.Model receives a FindContentPageModel, which Dagger must
 * be able to construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.FindContentPageContract;
import com.dalrerio.skincare.home.mvp.model.FindContentPageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FindContentPageModule {

    @Binds
    abstract FindContentPageContract.Model bindFindContentPageModel(FindContentPageModel model);
}
