/*
 * Stand-in for MVPArms (com.jess.arms) IRepositoryManager: hands out Retrofit service objects.
 */
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {
    /**
     * 根据传入的 Class 获取对应的 Retrofit service (created once per class, then reused)
     */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
