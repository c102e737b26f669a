/*
 * Covers the wx login path of LoginActivity, with the returned profile set through a system
 * property. The first login of an account without a phone opens a second LoginActivity for result
 * in bind mode. Binding a phone there returns result 101, and the first screen finishes when it
 * receives it. A second login of the same account then finishes at once, without a bind screen.
 * The property is cleared in finally so other tests do not see it.
 */
package com.dalrerio.skincare.home.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.commonsdk.manager.TokenManger;
import com.dalrerio.skincare.commonsdk.manager.UserInfoManager;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** WeChat login; an account without phone binds one on a second LoginActivity. */
public class WechatLoginTest extends AppTestBase {
    /**
     * System property holding the profile the login answer uses, as comma-separated fields
     * starting with the open id and union id.
     */
    private static final String PROFILE = "skincare.wechat.profile";

    @Test
    public void wechatLoginBindsPhoneThenLogsInDirectly() throws Exception {
        System.setProperty(PROFILE, "wx_tlogin2_open,wx_tlogin2_union,小王,2,http://x/a.png");
        try {
            LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
            first.findViewById(R.id.iv_wx_login).performClick();
            // The bind screen starts only after the login answer arrives, so it is polled for.
            waitFor("bind screen", () -> shadowOf(first).peekNextStartedActivityForResult() != null);
            Intent bind = shadowOf(first).getNextStartedActivityForResult().intent;
            assertEquals(LoginActivity.class.getName(), bind.getComponent().getClassName());
            // login_type 1 selects bind mode. With the default of 0 for getIntExtra, a missing
            // extra fails this check.
            assertEquals(1, bind.getIntExtra("login_type", 0));
            assertEquals("wx_tlogin2_open", bind.getStringExtra("open_id"));
            Context app = first.getApplicationContext();
            assertFalse(UserInfoManager.getInstance().isLogin(app));

            LoginActivity second = Robolectric.buildActivity(LoginActivity.class, bind).setup().get();
            // Bind mode hides the wx button, so the second screen can only log in by phone.
            assertEquals(View.GONE, second.findViewById(R.id.iv_wx_login).getVisibility());
            String phone = "13955500061";
            String code = PhoneLoginTest.requestCode(second, phone);
            ((TextView) second.findViewById(R.id.edt_input_vcode)).setText(code);
            second.findViewById(R.id.tv_login).performClick();
            waitFor("bound", second::isFinishing);
            assertEquals(101, shadowOf(second).getResultCode());
            // Robolectric does not deliver the result by itself. receiveResult passes the 101 from
            // the bind screen back to the first screen, which must then finish.
            shadowOf(first).receiveResult(bind, 101, null);
            assertTrue(first.isFinishing());
            assertEquals(phone, UserInfoManager.getInstance().getUserInfo(app).getPhone());
            assertFalse(TokenManger.getInstance().getToken(app).isEmpty());

            // the same WeChat account now has a phone: logged in at once, no bind screen
            UserInfoManager.getInstance().clearUserInfo(app);
            // Robolectric keeps one started-activity list for all activities. Taking the old bind
            // intent out here lets the null check below see only starts from the second login.
            shadowOf(first).getNextStartedActivity(); // the bind intent, also kept in this list
            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            again.findViewById(R.id.iv_wx_login).performClick();
            waitFor("direct login", again::isFinishing);
            // Nothing started after the direct login means the bind screen was skipped.
            assertNull(shadowOf(again).getNextStartedActivity());
            assertEquals(phone, UserInfoManager.getInstance().getUserInfo(app).getPhone());
        } finally {
            System.clearProperty(PROFILE);
        }
    }

    /** Bind mode without an openid closes with a toast instead of logging in by phone. */
    @Test
    public void bindWithoutOpenidCloses() {
        // The inputs have valid lengths, so only the missing open_id can stop this login.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("login_type", 1)).setup().get();
        ((TextView) a.findViewById(R.id.edt_input_phone)).setText("13955500071");
        ((TextView) a.findViewById(R.id.edt_input_vcode)).setText("1234");
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("绑定失败,请选择其他登录方式", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
