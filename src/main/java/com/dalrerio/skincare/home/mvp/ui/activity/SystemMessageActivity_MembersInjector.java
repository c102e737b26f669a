/*
 * Dagger members injector for SystemMessageActivity. It keeps the presenter provider passed to it,
 * and on each injectMembers call it fetches a presenter and sets it on the activity through
 * BaseActivity_MembersInjector.injectMPresenter. create is a static factory that does the same as
 * the constructor.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import com.dalrerio.skincare.commonsdk.base.BaseActivity_MembersInjector;
import com.dalrerio.skincare.home.mvp.presenter.SystemMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageActivity_MembersInjector implements MembersInjector<SystemMessageActivity> {
  private final Provider<SystemMessagePresenter> mPresenterProvider;

  public SystemMessageActivity_MembersInjector(Provider<SystemMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemMessageActivity> create(
      Provider<SystemMessagePresenter> mPresenterProvider) {
    return new SystemMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemMessageActivity instance) {
    // The provider is asked on every injection, so its scope decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
