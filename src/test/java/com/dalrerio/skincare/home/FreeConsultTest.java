/*
 * Covers the free-consultation button on the home tab and on an article page. With home data
 * loaded, a first tap logs into IM and shows the wait toast, and a later tap opens the chat with
 * the customer service account taken from that data. Every screen is opened through open, which
 * records its controller in a static list; closeAll tears them all down after each test.
 * HomeTabTest and OneLoginTest reuse open and closeAll, so their screens are closed the same way.
 * tap resets the click guard before each click, so consecutive taps within one test are not
 * swallowed.
 */
package com.dalrerio.skincare.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.commonsdk.manager.HomeBeanManager;
import com.dalrerio.skincare.commonsdk.manager.LoginManager;
import com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleDetailActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.HomeActivity;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.P2PChatStandInActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** "free consultation" opens the IM chat with the home data's customer service, after its checks. */
public class FreeConsultTest extends AppTestBase {
    /**
     * Expected toast text while the IM login is in progress, and also while the home data has not
     * arrived yet.
     */
    static final String WAIT = "正在为您联系咨询师请稍等";

    /** Taps past ButtonClickUtils' 500 ms double-click guard. */
    static void tap(Activity activity) throws Exception {
        // The field is static, hence the null target; setting it to 0 makes the guard treat the
        // last click as long past, whatever real time has elapsed.
        Field last = ButtonClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        activity.findViewById(R.id.tv_get_free_msg).performClick();
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Starts a screen; closeAll() closes it, so its presenter leaves the event bus of later tests. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    static ArticleDetailActivity openArticle() {
        // Gson parses leniently here, so the unquoted keys and single-quoted values of this
        // literal are accepted.
        ArticleItemBean article = new Gson().fromJson("{id:'1',like:'0',islike:1}", ArticleItemBean.class);
        return open(ArticleDetailActivity.class, new Intent().putExtra("article_detail", article));
    }

    @After
    public void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            // Destroying each screen runs its teardown, so its presenter stops receiving events
            // posted by later tests; clearing the list keeps it from growing from test to test.
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }

    @Test
    public void homeTabLogsIntoImThenOpensTheChat() throws Exception {
        NimUIKit.logout();
        loginAs("13712340301");
        HomeActivity home = open(HomeActivity.class, null);
        waitFor("home data", () -> HomeBeanManager.getInstance().getHomeBean(home) != null);

        // This first tap starts the IM login instead of the chat; the immediate second click falls
        // inside the guard window, which is why exactly one toast is counted.
        tap(home);
        home.findViewById(R.id.tv_get_free_msg).performClick(); // a double tap counts once
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(WAIT, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("13712340301", NimUIKit.getAccount());

        // IM is now logged in under this user, so the tap goes straight to the chat screen, with
        // the customer service's account and nickname passed as extras.
        tap(home);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(P2PChatStandInActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13900000000", chat.getStringExtra("account"));
        assertEquals("林老师", chat.getStringExtra("nickname"));
    }

    @Test
    public void articleDetailWaitsForTheDataAndRefusesChattingWithOneself() throws Exception {
        NimUIKit.logout();
        loginAs("13900000000"); // the customer service's own phone
        ArticleDetailActivity detail = openArticle();
        // The article screen holds no home data of its own; it relies on what a home screen has
        // loaded into HomeBeanManager, and none is open yet.
        tap(detail); // no home data yet
        assertEquals(WAIT, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        HomeActivity home = open(HomeActivity.class, null);
        waitFor("home data", () -> HomeBeanManager.getInstance().getHomeBean(home) != null);
        tap(detail);
        assertEquals("不能跟自己聊天", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The self-chat check comes before the IM login, so the user is still not logged into IM.
        assertFalse(LoginManager.getInstance().isIMLogin());
        tap(home);
        assertEquals("不能跟自己聊天", ShadowToast.getTextOfLatestToast());
        // Three toasts in all: the wait toast, then one refusal from each screen.
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
