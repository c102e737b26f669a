/*
 * Dagger component for ArticleDetailActivity. inject fills its injected fields from
 * ArticleDetailModule and from whatever AppComponent exposes. Activity-scoped objects are shared
 * only within one built component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalrerio.skincare.home.di.module.ArticleDetailModule;
import com.dalrerio.skincare.home.mvp.contract.ArticleDetailContract;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ArticleDetailModule.class, dependencies = AppComponent.class)
public interface ArticleDetailComponent {
    void inject(ArticleDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        ArticleDetailComponent.Builder view(ArticleDetailContract.View view);

        ArticleDetailComponent.Builder appComponent(AppComponent appComponent);

        ArticleDetailComponent build();
    }
}
