/*
 * Builds CommitReviewsModel instances for Dagger. get() constructs the model with the repository
 * manager from its provider, then injects Gson and then Application through
 * CommitReviewsModel_MembersInjector. Every get() queries the providers again, so instance sharing
 * is decided by the providers passed to create, not by this class.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommitReviewsModel_Factory implements Factory<CommitReviewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommitReviewsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommitReviewsModel get() {
    // The setters below need a built instance, so construction has to come first.
    CommitReviewsModel instance = new CommitReviewsModel(repositoryManagerProvider.get());
    CommitReviewsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommitReviewsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommitReviewsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommitReviewsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommitReviewsModel newInstance(IRepositoryManager repositoryManager) {
    // Calls only the constructor, so the two injected fields remain null unless the caller sets
    // them.
    return new CommitReviewsModel(repositoryManager);
  }
}
