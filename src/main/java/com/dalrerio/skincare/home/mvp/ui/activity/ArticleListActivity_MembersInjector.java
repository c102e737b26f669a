/*
 * Dagger members injector for ArticleListActivity. The constructor or the static create keeps a
 * presenter provider, and injectMembers takes one presenter from it and stores it in the
 * activity's mPresenter through the base activity's injector.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import com.dalrerio.skincare.commonsdk.base.BaseActivity_MembersInjector;
import com.dalrerio.skincare.home.mvp.presenter.ArticleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleListActivity_MembersInjector implements MembersInjector<ArticleListActivity> {
	private final Provider<ArticleListPresenter> mPresenterProvider;

	public ArticleListActivity_MembersInjector(Provider<ArticleListPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<ArticleListActivity> create(
		Provider<ArticleListPresenter> mPresenterProvider) {
		return new ArticleListActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(ArticleListActivity instance) {
		// The provider is asked again on each call, so each injected activity gets whatever the
		// provider returns at that moment.
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
