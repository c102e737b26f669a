/*
 * Hands the presenter to a UserReviewsListActivity: injectMembers asks the provider for a value
 * once for each instance and passes it to BaseActivity_MembersInjector.injectMPresenter. The
 * static create method builds the same injector as the constructor, and the provider is kept for
 * later calls.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import com.dalrerio.skincare.commonsdk.base.BaseActivity_MembersInjector;
import com.dalrerio.skincare.home.mvp.presenter.UserReviewsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserReviewsListActivity_MembersInjector
    implements MembersInjector<UserReviewsListActivity> {
  private final Provider<UserReviewsListPresenter> mPresenterProvider;

  public UserReviewsListActivity_MembersInjector(
      Provider<UserReviewsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserReviewsListActivity> create(
      Provider<UserReviewsListPresenter> mPresenterProvider) {
    return new UserReviewsListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserReviewsListActivity instance) {
    // Each injection calls get() once, so whether instances share one presenter depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
