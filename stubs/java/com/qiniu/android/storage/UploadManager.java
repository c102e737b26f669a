// Stand-in for Qiniu UploadManager. The served SDK only talks to the vendor's cloud hosts; this
// one uploads to the stand-in server instead: POST {skincare.api.url}qiniu/upload as
// multipart/form-data with fields token, key (when not null) and file. The upload runs on a
// background thread and complete(...) is called on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UploadManager {
    public static final String PROP_API_URL = "skincare.api.url";
    public static final String DEFAULT_API_URL = "http://localhost:8089/";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public UploadManager() {
    }

    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler complete, final UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(filePath, key, token, complete, options);
            }
        }, "upload-" + (key == null ? "file" : key)).start();
    }

    private void upload(String filePath, String key, String token, UpCompletionHandler complete,
                        UploadOptions options) {
        if (isCancelled(options)) {
            deliver(complete, key, new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user"), null);
            return;
        }
        if (TextUtils.isEmpty(token)) {
            deliver(complete, key, new ResponseInfo(ResponseInfo.InvalidArgument, "no token"), null);
            return;
        }
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile() || file.length() == 0) {
            deliver(complete, key, new ResponseInfo(ResponseInfo.InvalidFile, "file missing or empty: " + filePath), null);
            return;
        }
        String mimeType = options != null && !TextUtils.isEmpty(options.mimeType)
                ? options.mimeType : "application/octet-stream";
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        if (options != null && options.params != null) {
            for (Map.Entry<String, String> param : options.params.entrySet()) {
                form.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        form.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mimeType), file));
        Request request = new Request.Builder().url(apiUrl() + "qiniu/upload").post(form.build()).build();

        // Cancellation is asked only here and after the answer; the blocking call below runs to
        // its end, while Qiniu's SDK also checks the signal as the file is sent.
        if (isCancelled(options)) {
            deliver(complete, key, new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user"), null);
            return;
        }
        ResponseInfo info;
        JSONObject json = null;
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            try {
                json = new JSONObject(text);
            } catch (Exception notJson) {
                json = null;
            }
            String error = null;
            if (response.code() != 200) {
                error = json != null && json.has("error") ? json.optString("error") : "HTTP " + response.code();
            } else if (json == null) {
                error = "bad response: " + text;
            }
            info = new ResponseInfo(response.code(), error);
        } catch (Exception e) {
            info = new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage()));
        }
        if (isCancelled(options)) {
            deliver(complete, key, new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user"), null);
            return;
        }
        deliver(complete, key, info, json);
    }

    private static boolean isCancelled(UploadOptions options) {
        return options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled();
    }

    private static String apiUrl() {
        String base = System.getProperty(PROP_API_URL, DEFAULT_API_URL);
        return base.endsWith("/") ? base : base + "/";
    }

    private static void deliver(final UpCompletionHandler complete, final String key,
                                final ResponseInfo info, final JSONObject response) {
        if (complete == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                complete.complete(key, info, response);
            }
        });
    }
}
