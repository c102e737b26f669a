/*
 * Writes mGson and mApplication into a MessagePageModel that is already constructed, using direct
 * assignment to package-visible fields. injectMembers() obtains one value from each provider per
 * call and delegates to the static setters. MessagePageModel_Factory calls those setters itself
 * rather than creating this injector.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePageModel_MembersInjector implements MembersInjector<MessagePageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessagePageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessagePageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MessagePageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MessagePageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * No null check is made, so whatever is passed replaces the current field value.
   */
  public static void injectMGson(MessagePageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MessagePageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
