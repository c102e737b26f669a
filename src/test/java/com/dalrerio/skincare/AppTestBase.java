package com.dalrerio.skincare;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.commonsdk.manager.TokenManger;
import com.dalrerio.skincare.commonsdk.manager.UserInfoManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against one stand-in server on the free port that AppTestRunner
 * points the app's settings at.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {
    protected static final StubServer SERVER = startServer();

    private static StubServer startServer() {
        StubServer server = new StubServer(Integer.getInteger("skincare.server.port"));
        server.start();
        return server;
    }

    /** Screens a test leaves open stay subscribed: each test gets a fresh default bus. */
    @After
    public void dropEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ... and no double-tap guard left from the last tap of the test before
        org.robolectric.util.ReflectionHelpers.setStaticField(com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils.class, "lastClickTime", 0L);
    }

    /**
     * Logs a user in the way LoginActivity's presenter ends (code from the outbox, postLogin, user
     * info and token saved), so that a test can start behind the login.
     */
    protected static UserInfoBean loginAs(String phone) throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(client, "getMobileCode", new FormBody.Builder().add("phone", phone).add("_uuid", "test").build());
        String json = post(client, "postLogin", new FormBody.Builder().add("phone", phone).add("_uuid", "test")
                .add("code", SERVER.lastCodeFor(phone)).build());
        JsonObject data = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data");
        Context context = RuntimeEnvironment.getApplication();
        UserInfoManager.getInstance().saveUserInfo(context, data.toString());
        UserInfoBean user = UserInfoManager.getInstance().getUserInfo(context);
        TokenManger.getInstance().saveToken(context, user.getAppToken());
        return user;
    }

    private static String post(OkHttpClient client, String path, FormBody body) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(SERVER.getBaseUrl() + path).post(body).build()).execute()) {
            return response.body().string();
        }
    }

    /** Runs the main looper until the condition holds: requests run on io threads and answer on main. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, false);
    }
}
