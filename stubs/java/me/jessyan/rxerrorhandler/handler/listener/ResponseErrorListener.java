/*
 * Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler) ResponseErrorListener: the app's handler
 * for errors of RxJava streams.
 */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);

    ResponseErrorListener EMPTY = (context, t) -> {
    };
}
