/*
 * Any request for FindPageContract.Model receives a FindPageModel, which Dagger must be able to
 * construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.FindPageContract;
import com.dalrerio.skincare.home.mvp.model.FindPageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FindPageModule {

    @Binds
    abstract FindPageContract.Model bindFindPageModel(FindPageModel model);
}
