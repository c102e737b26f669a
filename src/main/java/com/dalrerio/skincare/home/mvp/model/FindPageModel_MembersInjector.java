/*
 * Writes the two injected fields of an already built FindPageModel straight into the object, which
 * needs mGson and mApplication to be visible from this package. injectMembers() takes one value
 * from each provider per call and passes it to the static setters. FindPageModel_Factory calls
 * those same setters directly after construction instead of going through an instance of this
 * class.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPageModel_MembersInjector implements MembersInjector<FindPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindPageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FindPageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FindPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FindPageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment with no null check: a null from the caller is stored as is.
   */
  public static void injectMGson(FindPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FindPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
