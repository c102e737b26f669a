/*
 * Sets the presenter on the article activity. It keeps a provider of ArticleDetailPresenter, and
 * each injectMembers call takes one instance from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter for the given activity. create is a static factory
 * that does the same as the constructor.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import com.dalrerio.skincare.commonsdk.base.BaseActivity_MembersInjector;
import com.dalrerio.skincare.home.mvp.presenter.ArticleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
    private final Provider<ArticleDetailPresenter> mPresenterProvider;

    public ArticleDetailActivity_MembersInjector(Provider<ArticleDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ArticleDetailActivity> create(Provider<ArticleDetailPresenter> mPresenterProvider) {
        return new ArticleDetailActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(ArticleDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
