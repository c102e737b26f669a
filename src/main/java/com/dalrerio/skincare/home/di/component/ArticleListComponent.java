/*
 * Dagger component for ArticleListActivity. inject fills its injected fields from
 * ArticleListModule and from whatever AppComponent exposes. Activity-scoped objects are shared
 * only within one built component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalrerio.skincare.home.di.module.ArticleListModule;
import com.dalrerio.skincare.home.mvp.contract.ArticleListContract;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ArticleListModule.class, dependencies = AppComponent.class)
public interface ArticleListComponent {
    void inject(ArticleListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        ArticleListComponent.Builder view(ArticleListContract.View view);

        ArticleListComponent.Builder appComponent(AppComponent appComponent);

        ArticleListComponent build();
    }
}
