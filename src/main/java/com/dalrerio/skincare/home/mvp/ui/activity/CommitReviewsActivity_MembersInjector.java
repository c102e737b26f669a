/*
 * Dagger members injector for CommitReviewsActivity. The constructor or the static create keeps a
 * presenter provider, and injectMembers gets one presenter from it and sets it as the activity's
 * mPresenter through the base activity's injector.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import com.dalrerio.skincare.commonsdk.base.BaseActivity_MembersInjector;
import com.dalrerio.skincare.home.mvp.presenter.CommitReviewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommitReviewsActivity_MembersInjector
	implements MembersInjector<CommitReviewsActivity> {
	private final Provider<CommitReviewsPresenter> mPresenterProvider;

	public CommitReviewsActivity_MembersInjector(
			Provider<CommitReviewsPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<CommitReviewsActivity> create(
			Provider<CommitReviewsPresenter> mPresenterProvider) {
		return new CommitReviewsActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(CommitReviewsActivity instance) {
		// The provider is asked again on each call, so a provider that builds new presenters gives
		// each activity its own.
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
