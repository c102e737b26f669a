/*
 * Creates UserReviewsListModel instances for Dagger. get() first constructs the model with a
 * repository manager from its provider, then writes the Gson and Application fields through
 * UserReviewsListModel_MembersInjector's static setters. create bundles the three providers into a
 * factory, and newInstance returns a model that has no injected fields.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserReviewsListModel_Factory implements Factory<UserReviewsListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserReviewsListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Each call constructs a separate model and asks every provider anew, and nothing is cached in
  // this factory.
  @Override
  public UserReviewsListModel get() {
    // Because injection comes after construction, the UserReviewsListModel constructor sees mGson
    // and mApplication as null.
    UserReviewsListModel instance = newInstance(repositoryManagerProvider.get());
    UserReviewsListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserReviewsListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UserReviewsListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserReviewsListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // A model obtained only from this method keeps null Gson and Application until they are
  // injected.
  public static UserReviewsListModel newInstance(IRepositoryManager repositoryManager) {
    return new UserReviewsListModel(repositoryManager);
  }
}
