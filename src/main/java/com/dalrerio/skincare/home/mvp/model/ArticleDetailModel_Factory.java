/*
 * Builds ArticleDetailModel instances for Dagger. get() first constructs the model with a
 * repository manager taken from its provider. It then injects Gson and Application through
 * ArticleDetailModel_MembersInjector, in that order, so the fields are filled only after the
 * constructor has finished. Every get() queries all three providers again, so whether instances
 * are shared depends entirely on the providers passed to create.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailModel_Factory implements Factory<ArticleDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArticleDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ArticleDetailModel get() {
    // Construction must come before the field setters, because those setters need an existing
    // instance to write into.
    ArticleDetailModel instance = new ArticleDetailModel(repositoryManagerProvider.get());
    ArticleDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ArticleDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ArticleDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ArticleDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor. A caller using this must inject mGson and mApplication itself, or
   * those fields stay null.
   */
  public static ArticleDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new ArticleDetailModel(repositoryManager);
  }
}
