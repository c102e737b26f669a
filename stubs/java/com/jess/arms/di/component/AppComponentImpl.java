/*
 * Stand-in for MVPArms (com.jess.arms) AppModule/ClientModule/GlobalConfigModule wiring: one object
 * that builds what AppComponent provides. OkHttp (with RetrofitUrlManager for the Domain-Name
 * header), Retrofit (Gson converter, RxJava2 call adapter), RxErrorHandler (errors shown as a
 * toast), ImageLoader (Glide) and AppManager (tracks activities).
 */
package com.jess.arms.di.component;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppComponentImpl implements AppComponent {
    private static final int TIME_OUT_SECONDS = 10;

    private final Application mApplication;
    private final Gson mGson;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    private final AppManager mAppManager;

    /**
     * @param baseUrl      base URL of the backend, ends with '/'
     * @param interceptors extra OkHttp application interceptors (e.g. one adding the login token),
     *                     added before the Domain-Name interceptor
     */
    public AppComponentImpl(@NonNull Application application, @NonNull String baseUrl, Interceptor... interceptors) {
        mApplication = application;
        mGson = new GsonBuilder()
                .serializeNulls()
                .enableComplexMapKeySerialization()
                .create();

        // Timeouts are fixed at ten seconds here, whereas MVPArms lets the app adjust the OkHttp
        // builder through the OkhttpConfiguration in its GlobalConfigModule.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        // Paths of Domain-Name requests are taken relative to this base URL.
        RetrofitUrlManager.getInstance().startAdvancedModel(baseUrl);
        OkHttpClient okHttpClient = RetrofitUrlManager.getInstance().with(builder).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build();
        mRepositoryManager = new RepositoryManager(retrofit);
        // The error listener is fixed to ToastErrorListener here, whereas MVPArms takes the
        // ResponseErrorListener from the app's GlobalConfigModule.
        mRxErrorHandler = new RxErrorHandler(application, new ToastErrorListener());
        mImageLoader = new ImageLoader();
        mAppManager = AppManager.getAppManager().init(application);
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    /**
     * 网络请求错误统一以 Toast 提示
     */
    private static class ToastErrorListener implements ResponseErrorListener {
        @Override
        public void handleResponseError(Context context, Throwable t) {
            LogUtils.debugInfo("Catch-Error", String.valueOf(t));
            String msg = "未知错误";
            if (t instanceof UnknownHostException || t instanceof ConnectException) {
                msg = "网络不可用";
            } else if (t instanceof SocketTimeoutException) {
                msg = "请求网络超时";
            } else if (t instanceof HttpException) {
                msg = convertStatusCode((HttpException) t);
            } else if (t instanceof JsonParseException) {
                msg = "数据解析错误";
            }
            ArmsUtils.makeText(context, msg);
        }

        private String convertStatusCode(HttpException httpException) {
            int code = httpException.code();
            if (code == 500) {
                return "服务器发生错误";
            } else if (code == 404) {
                return "请求地址不存在";
            } else if (code == 403) {
                return "请求被服务器拒绝";
            } else if (code == 307) {
                return "请求被重定向到其他页面";
            }
            return httpException.message();
        }
    }
}
