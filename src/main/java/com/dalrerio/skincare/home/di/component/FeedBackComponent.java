/*
 * Dagger component for FeedBackActivity. inject fills its injected fields from FeedBackModule and
 * from whatever AppComponent exposes. Activity-scoped objects are shared only within one built
 * component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalrerio.skincare.home.di.module.FeedBackModule;
import com.dalrerio.skincare.home.mvp.contract.FeedBackContract;
import com.dalrerio.skincare.home.mvp.ui.activity.FeedBackActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FeedBackModule.class, dependencies = AppComponent.class)
public interface FeedBackComponent {
    void inject(FeedBackActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        FeedBackComponent.Builder view(FeedBackContract.View view);

        FeedBackComponent.Builder appComponent(AppComponent appComponent);

        FeedBackComponent build();
    }
}
