/*
 * Fills the two injected fields of an ArticleDetailModel that already exists. injectMembers takes
 * one value from each provider and passes it to the static setters. Those setters assign the
 * package-visible fields directly and are the same ones ArticleDetailModel_Factory calls. The
 * setters accept any value, null included, without checks.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailModel_MembersInjector implements MembersInjector<ArticleDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArticleDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ArticleDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ArticleDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ArticleDetailModel instance) {
    // Gson is set before Application, and each call fetches fresh values from the providers
    // instead of reusing earlier ones.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ArticleDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ArticleDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
