/*
 * Dagger component for TeacherIndexActivity. inject fills its injected fields from
 * TeacherIndexModule and from whatever AppComponent exposes. Activity-scoped objects are shared
 * only within one built component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalrerio.skincare.home.di.module.TeacherIndexModule;
import com.dalrerio.skincare.home.mvp.contract.TeacherIndexContract;
import com.dalrerio.skincare.home.mvp.ui.activity.TeacherIndexActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TeacherIndexModule.class, dependencies = AppComponent.class)
public interface TeacherIndexComponent {
    void inject(TeacherIndexActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        TeacherIndexComponent.Builder view(TeacherIndexContract.View view);

        TeacherIndexComponent.Builder appComponent(AppComponent appComponent);

        TeacherIndexComponent build();
    }
}
