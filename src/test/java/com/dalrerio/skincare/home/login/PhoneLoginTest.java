/*
 * Covers LoginActivity's phone login: the phone is checked before any code is sent, then the code
 * button counts down, a wrong code is refused, and a right code logs in and stores the user and
 * token. Codes are read back from SERVER's record of the last code sent to each phone, so no code
 * is hardcoded. WechatLoginTest reuses requestCode on its bind screen.
 */
package com.dalrerio.skincare.home.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.commonsdk.manager.TokenManger;
import com.dalrerio.skincare.commonsdk.manager.UserInfoManager;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.ui.activity.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Phone + code login with the 60 s countdown; short phone and wrong code refused. */
public class PhoneLoginTest extends AppTestBase {

    /** Types the phone, asks for the code and waits until the stand-in server has sent it. */
    static String requestCode(LoginActivity a, String phone) throws Exception {
        ((TextView) a.findViewById(R.id.edt_input_phone)).setText(phone);
        a.findViewById(R.id.tv_get_vcode).performClick();
        // The code reaches the server only after the request arrives, so it is polled for. The
        // returned value is the code just sent to this phone.
        waitFor("code for " + phone, () -> SERVER.lastCodeFor(phone) != null);
        return SERVER.lastCodeFor(phone);
    }

    @Test
    public void loginWithPhoneAndCode() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView getCode = a.findViewById(R.id.tv_get_vcode);
        TextView code = a.findViewById(R.id.edt_input_vcode);
        String label = getCode.getText().toString();

        // a short phone is refused before any request; the countdown does not start
        ((TextView) a.findViewById(R.id.edt_input_phone)).setText("1391234");
        getCode.performClick();
        // Idling the main looper lets the toast be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(label, getCode.getText().toString());
        assertNull(SERVER.lastCodeFor("1391234"));

        String phone = "13955500051";
        String sent = requestCode(a, phone);
        // The label may already have ticked once when it is read, so 59s is mapped to 60s to
        // accept either first value.
        assertEquals("60s", getCode.getText().toString().replace("59s", "60s"));
        assertFalse(getCode.isEnabled());
        // Moving the main looper clock ahead 61 seconds runs the whole countdown. Afterwards the
        // button is enabled again with the retry label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // wrong code: the server's message, still on the screen, nobody logged in
        code.setText(sent.equals("000000") ? "111111" : "000000");
        a.findViewById(R.id.tv_login).performClick();
        waitFor("wrong code message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        Context app = a.getApplicationContext();
        assertFalse(UserInfoManager.getInstance().isLogin(app));

        code.setText(sent);
        a.findViewById(R.id.tv_login).performClick();
        waitFor("login", a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, UserInfoManager.getInstance().getUserInfo(app).getPhone());
        // A stored, non-empty token is the second sign of success besides the saved phone.
        assertFalse(TokenManger.getInstance().getToken(app).isEmpty());
    }

    /** Login checks: the button needs 11+ phone chars and 4+ code chars; clearing the phone disables it. */
    @Test
    public void loginButtonFollowsInputLengths() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phone = a.findViewById(R.id.edt_input_phone);
        TextView code = a.findViewById(R.id.edt_input_vcode);
        TextView login = a.findViewById(R.id.tv_login);
        assertFalse(login.isEnabled());
        // Traced: 10 phone digits with a 4-digit code stays disabled, 11 digits enables it, and
        // dropping the code to 3 digits disables it again.
        phone.setText("1390000000");
        code.setText("1234");
        assertFalse(login.isEnabled());
        phone.setText("13900000001");
        assertTrue(login.isEnabled());
        code.setText("123");
        assertFalse(login.isEnabled());
        code.setText("1234");
        // The clear icon empties the phone field and the enable check runs again, so a valid code
        // alone does not keep the button enabled.
        a.findViewById(R.id.iv_input_clear).performClick();
        assertEquals("", phone.getText().toString());
        assertFalse(login.isEnabled());
    }
}
