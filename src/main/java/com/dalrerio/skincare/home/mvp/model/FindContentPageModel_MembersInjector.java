/*
 * Fills the Gson and Application fields of a FindContentPageModel that already exists.
 * injectMembers pulls one value from each provider and passes it to the static setters, which
 * FindContentPageModel_Factory also uses. Values are stored directly, with null accepted.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindContentPageModel_MembersInjector implements MembersInjector<FindContentPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindContentPageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FindContentPageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FindContentPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FindContentPageModel instance) {
    // Gson is assigned before Application, and each call reads the providers again.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FindContentPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FindContentPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
