/*
 * Builds ArticleListModel instances for Dagger. get() constructs the model from the repository
 * manager provider and then sets Gson and Application through ArticleListModel_MembersInjector, in
 * that order. Each get() asks every provider again, so sharing depends on what the providers
 * return. newInstance skips field injection altogether.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleListModel_Factory implements Factory<ArticleListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArticleListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ArticleListModel get() {
    // The instance must exist before the setters can write its package-visible fields.
    ArticleListModel instance = new ArticleListModel(repositoryManagerProvider.get());
    ArticleListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ArticleListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ArticleListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ArticleListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ArticleListModel newInstance(IRepositoryManager repositoryManager) {
    // Only the constructor runs here, so mGson and mApplication stay null until something else
    // injects them.
    return new ArticleListModel(repositoryManager);
  }
}
