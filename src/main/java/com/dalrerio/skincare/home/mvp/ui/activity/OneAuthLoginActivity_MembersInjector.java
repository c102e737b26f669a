/*
 * Dagger members injector for OneAuthLoginActivity: create wraps a presenter provider, and
 * injectMembers takes a presenter from it and hands it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import com.dalrerio.skincare.commonsdk.base.BaseActivity_MembersInjector;
import com.dalrerio.skincare.home.mvp.presenter.OneAuthLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneAuthLoginActivity_MembersInjector
    implements MembersInjector<OneAuthLoginActivity> {
  private final Provider<OneAuthLoginPresenter> mPresenterProvider;

  public OneAuthLoginActivity_MembersInjector(
      Provider<OneAuthLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OneAuthLoginActivity> create(
      Provider<OneAuthLoginPresenter> mPresenterProvider) {
    return new OneAuthLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OneAuthLoginActivity instance) {
    // The provider is asked on every injection, so its scope decides whether activities share a
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
