// Stand-in for Qiniu UpCompletionHandler: called on the main thread when an upload ends.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    /**
     * @param key      the key passed to put (may be null)
     * @param info     the outcome
     * @param response the server's JSON answer ({"key","hash"} on success), null when none
     */
    void complete(String key, ResponseInfo info, JSONObject response);
}
