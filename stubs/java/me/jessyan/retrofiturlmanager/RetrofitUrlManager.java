/*
 * Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): an OkHttp interceptor that sends
 * requests carrying the header "Domain-Name: <name>" to the base URL registered for that name (the
 * header is removed). The request path is kept relative to the registered URL: with the Retrofit
 * base URL given to startAdvancedModel, its own path segments are dropped first. E.g. registered
 * "http://h:p/gank/api/v2/", Retrofit base "http://h:p/", relative path "data/x" ->
 * "http://h:p/gank/api/v2/data/x".
 */
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RetrofitUrlManager {
    private static final String TAG = "RetrofitUrlManager";
    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";

    private static volatile RetrofitUrlManager sInstance;

    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };
    /**
     * Retrofit 的 BaseUrl; its path segments are removed from requests before the domain's are added
     */
    private volatile HttpUrl mBaseUrl;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitUrlManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitUrlManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 将 OkHttpClient.Builder 配置为可以切换 BaseUrl
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /**
     * Retrofit 的 BaseUrl (the base that relative request paths are resolved against)
     */
    public void startAdvancedModel(String baseUrl) {
        mBaseUrl = checkUrl(baseUrl);
    }

    /**
     * 存放 Domain(BaseUrl) 的映射关系
     */
    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null) {
            throw new NullPointerException("domainName cannot be null");
        }
        mDomainNameHub.put(domainName, checkUrl(domainUrl));
    }

    private static HttpUrl checkUrl(String url) {
        HttpUrl parseUrl = url == null ? null : HttpUrl.parse(url);
        if (parseUrl == null) {
            throw new IllegalArgumentException("Invalid url: " + url);
        }
        return parseUrl;
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        Request.Builder newBuilder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domainUrl = mDomainNameHub.get(domainName);
        if (domainUrl == null) {
            Log.w(TAG, "No url registered for Domain-Name " + domainName);
            return newBuilder.build();
        }
        return newBuilder.url(parseUrl(domainUrl, request.url())).build();
    }

    private HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url) {
        List<String> requestSegments = new ArrayList<>(url.encodedPathSegments());
        HttpUrl baseUrl = mBaseUrl;
        if (baseUrl != null) {
            List<String> baseSegments = nonEmptySegments(baseUrl);
            if (requestSegments.size() >= baseSegments.size()
                    && requestSegments.subList(0, baseSegments.size()).equals(baseSegments)) {
                requestSegments = new ArrayList<>(requestSegments.subList(baseSegments.size(), requestSegments.size()));
            }
        }
        List<String> segments = nonEmptySegments(domainUrl);
        segments.addAll(requestSegments);
        StringBuilder path = new StringBuilder();
        for (String segment : segments) {
            path.append('/').append(segment);
        }
        if (path.length() == 0) {
            path.append('/');
        }
        return url.newBuilder()
                .scheme(domainUrl.scheme())
                .host(domainUrl.host())
                .port(domainUrl.port())
                .encodedPath(path.toString())
                .build();
    }

    /**
     * Path segments without the empty one that a trailing '/' leaves.
     */
    private static List<String> nonEmptySegments(HttpUrl url) {
        List<String> segments = new ArrayList<>();
        for (String segment : url.encodedPathSegments()) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }
}
