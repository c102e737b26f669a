package com.dalrerio.skincare.home.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.dalrerio.skincare.home.mvp.contract.GankHomeContract;
import com.dalrerio.skincare.home.mvp.model.GankModel;
import com.dalrerio.skincare.home.mvp.model.entity.GankItemBean;
import com.dalrerio.skincare.home.mvp.ui.adapter.GankHomeAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * GankHomeContract.View has no method that hands data over, so the list and its adapter are
 * shared by the presenter (fills the list) and the activity (shows it), one pair per screen.
 */
@Module
public abstract class GankHomeModule {

    @ActivityScope
    @Provides
    static List<GankItemBean> provideGankList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static GankHomeAdapter provideGankHomeAdapter(List<GankItemBean> list) {
        return new GankHomeAdapter(list);
    }

    @Binds
    abstract GankHomeContract.Model bindGankModel(GankModel model);
}
