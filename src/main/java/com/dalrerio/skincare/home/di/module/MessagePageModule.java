/*
 * Any request for MessagePageContract.Model receives a MessagePageModel, which Dagger must be able
 * to construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.MessagePageContract;
import com.dalrerio.skincare.home.mvp.model.MessagePageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessagePageModule {

    @Binds
    abstract MessagePageContract.Model bindMessagePageModel(MessagePageModel model);
}
