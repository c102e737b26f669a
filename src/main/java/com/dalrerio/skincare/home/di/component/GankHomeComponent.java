/*
 * Dagger component for GankHomeActivity. inject fills its injected fields from GankHomeModule and
 * from whatever AppComponent exposes. Activity-scoped objects are shared only within one built
 * component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalrerio.skincare.home.di.module.GankHomeModule;
import com.dalrerio.skincare.home.mvp.contract.GankHomeContract;
import com.dalrerio.skincare.home.mvp.ui.activity.GankHomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = GankHomeModule.class, dependencies = AppComponent.class)
public interface GankHomeComponent {
    void inject(GankHomeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        GankHomeComponent.Builder view(GankHomeContract.View view);

        GankHomeComponent.Builder appComponent(AppComponent appComponent);

        GankHomeComponent build();
    }
}
