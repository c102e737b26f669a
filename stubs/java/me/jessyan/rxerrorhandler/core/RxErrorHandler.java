/*
 * Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler) RxErrorHandler: hands every stream error
 * to one ResponseErrorListener together with the application context.
 */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    public RxErrorHandler(Context context, ResponseErrorListener responseErrorListener) {
        this.mContext = context;
        this.mResponseErrorListener = responseErrorListener == null ? ResponseErrorListener.EMPTY : responseErrorListener;
    }

    /**
     * 处理错误
     */
    public void handleError(Throwable throwable) {
        mResponseErrorListener.handleResponseError(mContext, throwable);
    }
}
