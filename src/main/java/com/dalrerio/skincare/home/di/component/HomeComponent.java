/*
 * Dagger component for HomeActivity. inject fills its injected fields from HomeModule and from
 * whatever AppComponent exposes. Activity-scoped objects are shared only within one built
 * component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalrerio.skincare.home.di.module.HomeModule;
import com.dalrerio.skincare.home.mvp.contract.HomeContract;
import com.dalrerio.skincare.home.mvp.ui.activity.HomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        HomeComponent.Builder view(HomeContract.View view);

        HomeComponent.Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
