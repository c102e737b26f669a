/*
 * Supplies MessagePageModel objects to the dependency graph. Every get() constructs a new model
 * with the repository manager from its provider, then sets mGson and mApplication via
 * MessagePageModel_MembersInjector. There is no caching, so the providers are consulted on each
 * call. create() wraps the providers, while newInstance() only calls the constructor and leaves
 * both fields null.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePageModel_Factory implements Factory<MessagePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessagePageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MessagePageModel get() {
    // The model must exist before field injection, which is why the constructor runs first and the
    // two setters follow.
    MessagePageModel instance = new MessagePageModel(repositoryManagerProvider.get());
    MessagePageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MessagePageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MessagePageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessagePageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MessagePageModel newInstance(IRepositoryManager repositoryManager) {
    return new MessagePageModel(repositoryManager);
  }
}
