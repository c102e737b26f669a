/*
 * Sets up the app process at startup. onCreate reads the backend base URL from a system property
 * (default local), derives the gank module URL from it, and builds the AppComponent with that URL
 * and a TokenInterceptor. It then points the gank domain at its URL in RetrofitUrlManager and
 * initializes ARouter last. getAppComponent returns the component built in onCreate, so it is null
 * before onCreate has run. TokenInterceptor reads the saved token on every request, so logging in
 * or out takes effect without rebuilding the HTTP client.
 */
package com.dalrerio.skincare.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.dalrerio.skincare.commonsdk.manager.TokenManger;
import com.dalrerio.skincare.home.mvp.model.api.Api;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentImpl;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SkinCareApplication extends Application implements App {
    /**
     * 后台地址 (以 '/' 结尾), 默认本机
     */
    public static final String KEY_API_URL = "skincare.api.url";
    /**
     * gank 模块 (Api.GANK_DOMAIN_NAME) 的地址, 默认 <后台地址>gank/api/v2/
     */
    public static final String KEY_GANK_URL = "skincare.gank.url";
    private static final String DEFAULT_API_URL = "http://localhost:8089/";

    /**
     * 所有模块的 ARouter 路由表 (Root / Interceptors / Providers), 含 arouter-api 自带的两张.
     * 分组表 (Group) 由各 Root 表按需加载, 不在此列.
     */
    private static final String[] ROUTER_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_home",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$module_home",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_gold",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$module_gold",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_zhihu",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$module_zhihu",
    };

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        String apiUrl = withSlash(System.getProperty(KEY_API_URL, DEFAULT_API_URL));
        // The gank default is built from the already normalized apiUrl. With the default API URL
        // it is that URL followed by "gank/api/v2/". An explicit KEY_GANK_URL value is normalized
        // too.
        String gankUrl = withSlash(System.getProperty(KEY_GANK_URL, apiUrl + "gank/api/v2/"));
        mAppComponent = new AppComponentImpl(this, apiUrl, new TokenInterceptor());
        // Requests tagged with Api.GANK_DOMAIN_NAME have their base URL swapped to gankUrl at
        // request time. Every other request keeps apiUrl.
        RetrofitUrlManager.getInstance().putDomain(Api.GANK_DOMAIN_NAME, gankUrl);
        // Runs after the component exists. Any routing failure is caught inside initRouter, so the
        // component is always available.
        initRouter();
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * ARouter 平时靠扫描 dex 找路由表 (或 arouter-register 插件在编译时写入表名). 这里没有插件,
     * Robolectric 下也没有 dex, 所以先把表名写进 ARouter 自己的路由表缓存 (SP_AROUTER_CACHE),
     * 并记下当前版本, ARouter 便按 "Load router map from cache" 的路径加载这些表.
     * 不能开 ARouter.openDebug(): 调试模式总是重新扫描 dex. 初始化失败只打印, 不影响启动.
     */
    private void initRouter() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // putStringSet needs a Set. A table name listed twice would collapse into one entry.
            Set<String> tables = new HashSet<>(Arrays.asList(ROUTER_TABLES));
            // The table names and the current version are stored together. ARouter therefore sees
            // an unchanged version and reads the table list from this cache. commit writes
            // synchronously, so the entries are stored before ARouter.init runs below.
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
            ARouter.init(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds '/' only when it is missing: "a" becomes "a/", and "a/" stays "a/".
     */
    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * 已登录时给每个请求加上 token 请求头
     */
    private class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The token is read fresh for each request. It is null when nobody is logged in.
            String token = TokenManger.getInstance().getToken(SkinCareApplication.this);
            // The header is added only when a token is saved and the request has no "token" header
            // yet. A token set explicitly on a request is never overwritten, and an empty token
            // leaves the request unchanged.
            if (!TextUtils.isEmpty(token) && request.header("token") == null) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }
    }
}
