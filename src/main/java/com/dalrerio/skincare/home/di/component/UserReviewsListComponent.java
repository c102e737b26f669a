/*
 * Dagger component for UserReviewsListActivity. inject fills its injected fields from
 * UserReviewsListModule and from whatever AppComponent exposes. Activity-scoped objects are shared
 * only within one built component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalrerio.skincare.home.di.module.UserReviewsListModule;
import com.dalrerio.skincare.home.mvp.contract.UserReviewsListContract;
import com.dalrerio.skincare.home.mvp.ui.activity.UserReviewsListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UserReviewsListModule.class, dependencies = AppComponent.class)
public interface UserReviewsListComponent {
    void inject(UserReviewsListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        UserReviewsListComponent.Builder view(UserReviewsListContract.View view);

        UserReviewsListComponent.Builder appComponent(AppComponent appComponent);

        UserReviewsListComponent build();
    }
}
