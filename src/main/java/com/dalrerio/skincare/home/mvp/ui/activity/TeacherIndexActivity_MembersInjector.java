/*
 * Hands the presenter to a TeacherIndexActivity: each injectMembers call takes the provider's
 * current value and passes it to BaseActivity_MembersInjector.injectMPresenter, which stores it on
 * the activity.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import com.dalrerio.skincare.commonsdk.base.BaseActivity_MembersInjector;
import com.dalrerio.skincare.home.mvp.presenter.TeacherIndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherIndexActivity_MembersInjector implements MembersInjector<TeacherIndexActivity> {
  private final Provider<TeacherIndexPresenter> mPresenterProvider;

  public TeacherIndexActivity_MembersInjector(Provider<TeacherIndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<TeacherIndexActivity> create(
      Provider<TeacherIndexPresenter> mPresenterProvider) {
    return new TeacherIndexActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherIndexActivity instance) {
    // get() is called once for each injected instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
