// Stand-in for the JiGuang carrier one-click login SDK (JVerificationInterface). No carrier
// network or auth page: the phone "on the SIM" is the system property "skincare.carrier.phone",
// and the login token comes from the stand-in server, POST {skincare.api.url}carrier/token with
// form field phone -> {"token":"..."}. Property "cancel" -> 6002 (user closed the auth page);
// unset -> 2016; server unreachable or refusing -> 6001. The answer comes on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class JVerificationInterface {
    public static final String PROP_CARRIER_PHONE = "skincare.carrier.phone";
    public static final String PROP_API_URL = "skincare.api.url";
    public static final String DEFAULT_API_URL = "http://localhost:8089/";

    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_FAILED = 6001;
    public static final int CODE_LOGIN_CANCELED = 6002;
    public static final int CODE_NO_CARRIER_NETWORK = 2016;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private JVerificationInterface() {
    }

    /** Gets a login token for the phone of this device; the listener is called on the main thread. */
    public static void loginAuth(Context context, final VerifyListener listener) {
        final String phone = System.getProperty(PROP_CARRIER_PHONE);
        if ("cancel".equals(phone)) {
            answer(listener, CODE_LOGIN_CANCELED, "用户取消登录");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            answer(listener, CODE_NO_CARRIER_NETWORK, "当前网络环境不支持认证");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String content;
                try {
                    content = requestToken(phone);
                    code = CODE_LOGIN_SUCCESS;
                } catch (Exception e) {
                    code = CODE_LOGIN_FAILED;
                    content = "获取token失败: " + e.getMessage();
                }
                answer(listener, code, content);
            }
        }, "carrier-login-auth").start();
    }

    private static String requestToken(String phone) throws Exception {
        String base = System.getProperty(PROP_API_URL, DEFAULT_API_URL);
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        Request request = new Request.Builder()
                .url(base + "carrier/token")
                .post(new FormBody.Builder().add("phone", phone).build())
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            if (!response.isSuccessful()) {
                throw new IllegalStateException("HTTP " + response.code() + " " + text);
            }
            String token = new JSONObject(text).optString("token");
            if (TextUtils.isEmpty(token)) {
                throw new IllegalStateException("no token in " + text);
            }
            return token;
        }
    }

    private static void answer(final VerifyListener listener, final int code, final String content) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(code, content, null);
            }
        });
    }
}
