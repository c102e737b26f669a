/*
 * Sets the Gson and Application fields of an existing TeacherIndexModel. injectMembers draws one
 * value from each stored provider per call, and TeacherIndexModel_Factory reuses the static
 * setters right after construction, so both routes assign the fields the same way.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TeacherIndexModel_MembersInjector implements MembersInjector<TeacherIndexModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeacherIndexModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TeacherIndexModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TeacherIndexModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TeacherIndexModel instance) {
    // Provider results are stored without a null check, so a null value ends up in the field.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TeacherIndexModel instance, Gson mGson) {
    // This works only while mGson in TeacherIndexModel has no private modifier, because the write
    // happens from another class in the same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      TeacherIndexModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
