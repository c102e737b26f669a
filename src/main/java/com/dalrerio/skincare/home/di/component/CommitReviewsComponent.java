/*
 * Dagger component for CommitReviewsActivity. inject fills its injected fields from
 * CommitReviewsModule and from whatever AppComponent exposes. Activity-scoped objects are shared
 * only within one built component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalrerio.skincare.home.di.module.CommitReviewsModule;
import com.dalrerio.skincare.home.mvp.contract.CommitReviewsContract;
import com.dalrerio.skincare.home.mvp.ui.activity.CommitReviewsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommitReviewsModule.class, dependencies = AppComponent.class)
public interface CommitReviewsComponent {
    void inject(CommitReviewsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        CommitReviewsComponent.Builder view(CommitReviewsContract.View view);

        CommitReviewsComponent.Builder appComponent(AppComponent appComponent);

        CommitReviewsComponent build();
    }
}
