package com.dalrerio.skincare.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.commonsdk.manager.TokenManger;
import com.dalrerio.skincare.commonsdk.manager.UserInfoManager;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleDetailActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.HomeActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.LoginActivity;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** One-click login through the carrier stand-in (setting skincare.carrier.phone). */
public class OneLoginTest extends AppTestBase {
    private static final String CARRIER = "skincare.carrier.phone";

    @After
    public void clearCarrier() {
        System.clearProperty(CARRIER);
        new FreeConsultTest().closeAll();
    }

    /**
     * The login completes asynchronously, so this waits for it before checking that the stored
     * token equals the user's app token and that IM is logged in under the phone number.
     */
    private static void assertLoggedInAs(Context context, String phone) throws Exception {
        waitFor("login", () -> UserInfoManager.getInstance().isLogin(context));
        UserInfoBean user = UserInfoManager.getInstance().getUserInfo(context);
        assertEquals(phone, user.getPhone());
        assertEquals(user.getAppToken(), TokenManger.getInstance().getToken(context));
        assertEquals(phone, NimUIKit.getAccount());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeTabLogsInAndRefreshesTheTabs() throws Exception {
        // Logging IM out first makes the tap go through the login path instead of straight to the
        // chat.
        NimUIKit.logout();
        System.setProperty(CARRIER, "13712340401");
        HomeActivity home = FreeConsultTest.open(HomeActivity.class, null);
        home.findViewById(R.id.lly_tab_mine).performClick();
        TextView name = home.findViewById(R.id.tv_name);
        assertEquals("点击登录", name.getText().toString());
        // Switching back to the home tab leaves the mine fragment hidden, so the later name check
        // shows that hidden tabs are refreshed as well.
        home.findViewById(R.id.lly_tab_home).performClick();

        FreeConsultTest.tap(home);
        assertLoggedInAs(home, "13712340401");
        // Idling runs the posted tab refresh before the name is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户0401", name.getText().toString()); // the hidden mine tab was refreshed
    }

    @Test
    public void articleDetailIgnoresCancelShowsFailureThenLogsIn() throws Exception {
        NimUIKit.logout();
        HomeActivity home = FreeConsultTest.open(HomeActivity.class, null);
        home.findViewById(R.id.lly_tab_mine).performClick();
        ArticleDetailActivity detail = FreeConsultTest.openArticle();
        System.setProperty(CARRIER, "cancel"); // 6002: the user closed the auth page
        FreeConsultTest.tap(detail);
        shadowOf(Looper.getMainLooper()).idle();
        // A cancel is silent: no toast is shown and no fallback screen is started.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Clearing the property makes one-click login fail, which shows the failure toast and
        // falls back to the phone login screen.
        System.clearProperty(CARRIER); // no carrier network
        FreeConsultTest.tap(detail);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一键登录失败,请选择其他方式", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        System.setProperty(CARRIER, "13712340402");
        FreeConsultTest.tap(detail);
        assertLoggedInAs(detail, "13712340402");
        shadowOf(Looper.getMainLooper()).idle();
        // The home screen opened first is refreshed by a login made from the article screen.
        assertEquals("用户0402", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        // The login tap itself starts nothing on the article screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
