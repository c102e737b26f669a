/*
 * Exercises the message and mine tabs of the home screen and the about screen. The helpers read
 * the application's queue of started activities: next pops one intent, tap clears the double-click
 * guard and then clicks, and opened combines the two and reports which screen started, if any. The
 * mine test starts logged out, where gated rows lead to the login screen, and then logs in through
 * the carrier property. After that it checks the gated screens, sharing, and the customer service
 * dialog, which copies the contact and opens an external app only once that app is registered as
 * installed.
 */
package com.dalrerio.skincare.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.commonsdk.manager.HomeBeanManager;
import com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils;
import com.dalrerio.skincare.home.mvp.ui.activity.*;
import com.dalrerio.skincare.home.mvp.ui.fragment.MessagePageFragment;
import com.dalrerio.skincare.home.widget.KeFuDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** Message tab, mine tab, about. */
public class MineTest extends AppTestBase {

    static Intent next() {
        // Reads the application-wide queue, so intents started by any activity or by the router
        // are found; each call consumes one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A tap after the 500 ms double-tap window. */
    static void tap(View v) {
        ReflectionHelpers.setStaticField(ButtonClickUtils.class, "lastClickTime", 0L);
        v.performClick();
    }

    static String opened(View v) {
        tap(v);
        // Idling the main looper lets posted work start its activity before the queue is read,
        // such as the fallback to the login screen after a failed one-click login.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent i = next();
        // The regex keeps only the text after the last dot, so ".mvp.ui.activity.LoginActivity"
        // becomes "LoginActivity"; null means nothing was started.
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void messageTabShowsItsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.lly_tab_message).performClick();
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("message_page");
        assertTrue(f instanceof MessagePageFragment && f.isVisible());
        // Reaches the empty-state text by position: the second child of the fragment's root, then
        // that child's second child. A change to the layout moves it.
        View empty = ((android.view.ViewGroup) ((android.view.ViewGroup) f.getView()).getChildAt(1)).getChildAt(1);
        assertEquals("暂无消息", ((TextView) empty).getText().toString());
    }

    @Test
    public void mineTabGatesOnLoginAndOffersService() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("home data", () -> HomeBeanManager.getInstance().getHomeBean(home) != null);
        home.findViewById(R.id.lly_tab_mine).performClick();
        View mine = home.getSupportFragmentManager().findFragmentByTag("mine_page").getView();
        TextView name = mine.findViewById(R.id.tv_name);
        assertEquals("点击登录", name.getText().toString());
        // Drains any intent already queued during setup, so the first opened() call reads only
        // what its own tap starts.
        next();

        // logged out: settings and feedback ask for a login; no carrier network -> phone login screen
        for (int id : new int[]{R.id.iv_setting, R.id.rly_feedback}) {
            // With no carrier property set, one-click login fails with this toast and the phone
            // login screen opens in its place.
            assertEquals("LoginActivity", opened(mine.findViewById(id)));
            assertEquals("一键登录失败,请选择其他方式", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("SystemMessageActivity", opened(mine.findViewById(R.id.iv_system_msg)));
        assertEquals("AboutActivity", opened(mine.findViewById(R.id.rly_about)));

        System.setProperty("skincare.carrier.phone", "13911110014");
        try {
            opened(mine.findViewById(R.id.iv_avatar));
            // The default name ends in the phone's last four digits, "0014" here.
            waitFor("login", () -> "用户0014".equals(name.getText().toString()));
        } finally {
            System.clearProperty("skincare.carrier.phone");
        }
        // Once the user is logged in, tapping the name starts no screen.
        assertEquals(null, opened(name));
        assertEquals("SettingActivity", opened(mine.findViewById(R.id.iv_setting)));
        assertEquals("FeedBackActivity", opened(mine.findViewById(R.id.rly_feedback)));

        mine.findViewById(R.id.rly_share_app).performClick();
        // Sharing is checked through the first log entry tagged "ShareAction", whose message must
        // contain the download page path.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.contains("h5/download"));

        // customer service: the phone is copied; no WeChat -> hint, then WeChat installed -> opened
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Round 0 runs with the app absent; the end of each round registers its launcher activity,
        // so round 1 finds it installed.
        for (int round = 0; round < 2; round++) {
            // Resetting toasts each round keeps round 0's not-installed hint from satisfying the
            // check in round 1.
            ShadowToast.reset();
            mine.findViewById(R.id.rly_contact_kf).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d instanceof KeFuDialog && d.isShowing());
            d.findViewById(R.id.lly_goto_weixin).performClick();
            assertFalse(d.isShowing());
            ClipboardManager cb = home.getSystemService(ClipboardManager.class);
            assertEquals("skincare_kefu", cb.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            assertEquals(round == 0, ShadowToast.showedToast("检查到您手机没有安装微信，请安装后使用该功能"));
            Intent wx = next();
            assertEquals(round == 0 ? null : "com.tencent.mm.ui.LauncherUI", wx == null ? null : wx.getComponent().getClassName());
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            android.content.IntentFilter f = new android.content.IntentFilter(Intent.ACTION_MAIN);
            f.addCategory(Intent.CATEGORY_LAUNCHER);
            f.addCategory(Intent.CATEGORY_DEFAULT);
            // Registering the activity together with a MAIN/LAUNCHER filter lets the package
            // manager resolve the app's launch intent.
            shadowOf(home.getPackageManager()).addActivityIfNotPresent(cn);
            shadowOf(home.getPackageManager()).addIntentFilterForActivity(cn, f); // WeChat installed
        }
        // with no home data the row copies nothing, and the dialog still closes itself
        HomeBeanManager.getInstance().clearHomeBean(home);
        mine.findViewById(R.id.rly_contact_kf).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lly_goto_weixin).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutShowsVersionAndOpensPages() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.tv_user_xieyi).performClick();
        // The user agreement link passes its address in the web_url extra; the privacy link below
        // is also checked for its target screen.
        assertEquals("http://app.example/xy.html", next().getStringExtra("web_url"));
        about.findViewById(R.id.tv_zhengce).performClick();
        Intent page = next();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.example/ys.html", page.getStringExtra("web_url"));
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
    }
}
