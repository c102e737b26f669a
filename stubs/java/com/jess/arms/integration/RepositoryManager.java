/*
 * Stand-in for MVPArms (com.jess.arms) RepositoryManager: creates real Retrofit services and caches
 * them per service interface.
 */
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import com.jess.arms.utils.Preconditions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new ConcurrentHashMap<>();

    public RepositoryManager(@NonNull Retrofit retrofit) {
        mRetrofit = Preconditions.checkNotNull(retrofit, "retrofit == null");
    }

    @NonNull
    @Override
    public <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object cached = mRetrofitServiceCache.get(service);
        if (cached == null) {
            cached = mRetrofit.create(service);
            Object previous = mRetrofitServiceCache.putIfAbsent(service, cached);
            if (previous != null) {
                cached = previous;
            }
        }
        return service.cast(cached);
    }
}
