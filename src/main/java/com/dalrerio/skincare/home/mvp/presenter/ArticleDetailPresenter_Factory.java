/*
 * Dagger factory that builds ArticleDetailPresenter. get() calls the constructor with a model and
 * view taken from their providers, then sets the four field-injected members through
 * ArticleDetailPresenter_MembersInjector's static setters. Each get() builds a new presenter and
 * asks every provider again. The create and newInstance statics let generated components build the
 * factory or a bare presenter without calling constructors directly.
 */
package com.dalrerio.skincare.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dalrerio.skincare.home.mvp.contract.ArticleDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one Provider per dependency; none is resolved until get() runs.
 */
public final class ArticleDetailPresenter_Factory implements Factory<ArticleDetailPresenter> {
  private final Provider<ArticleDetailContract.Model> modelProvider;

  private final Provider<ArticleDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers. Nothing is fetched here, so building the factory has no side
   * effects.
   */
  public ArticleDetailPresenter_Factory(
      Provider<ArticleDetailContract.Model> modelProvider,
      Provider<ArticleDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ArticleDetailPresenter get() {
    ArticleDetailPresenter instance =
        new ArticleDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection runs after the constructor returns, in this order: error handler,
    // application, image loader, app manager. The constructor therefore cannot use any of these
    // fields.
    ArticleDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ArticleDetailPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ArticleDetailPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ArticleDetailPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // The returned presenter has every @Inject field set, unlike one made by newInstance.
    return instance;
  }

  /**
   * Static equivalent of the constructor; it keeps the six providers in the same order.
   */
  public static ArticleDetailPresenter_Factory create(
      Provider<ArticleDetailContract.Model> modelProvider,
      Provider<ArticleDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ArticleDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Calls only the constructor, so the four injected fields stay null unless the caller injects
   * them afterwards.
   */
  public static ArticleDetailPresenter newInstance(
      ArticleDetailContract.Model model, ArticleDetailContract.View rootView) {
    return new ArticleDetailPresenter(model, rootView);
  }
}
