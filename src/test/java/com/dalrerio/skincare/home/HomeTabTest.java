/*
 * Checks that the home tab loads the page path from the server's home data into its web view and
 * stores that data in HomeBeanManager. It then posts a tab refresh event and checks that the data
 * is fetched again while the page is left alone. The screen is opened through FreeConsultTest.open
 * so that close tears it down after the test.
 */
package com.dalrerio.skincare.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.commonsdk.manager.HomeBeanManager;
import com.dalrerio.skincare.home.eventbus.EventLoadHome;
import com.dalrerio.skincare.home.mvp.ui.activity.HomeActivity;
import com.jess.arms.integration.EventBusManager;

import org.junit.After;
import org.junit.Test;

/** The home tab shows the appH5 page of getHomeData and keeps the data in HomeBeanManager. */
public class HomeTabTest extends AppTestBase {

    @After
    public void close() {
        // A fresh instance is enough, because the list of opened controllers is static.
        new FreeConsultTest().closeAll();
    }

    @Test
    public void homeTabShowsItsPageAndKeepsTheData() throws Exception {
        HomeActivity home = FreeConsultTest.open(HomeActivity.class, null);
        WebView web = home.findViewById(R.id.home_webview);
        waitFor("home page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(SERVER.getBaseUrl() + "h5/home", shadowOf(web).getLastLoadedUrl());
        assertEquals("林老师", HomeBeanManager.getInstance().getHomeBean(home).getCustomerService().getNickname());

        // a refresh of the tabs (login) fetches the data again but leaves the page on show
        web.loadUrl("about:blank");
        // Clearing the stored data first lets the wait below tell a new fetch apart from the
        // earlier result.
        HomeBeanManager.getInstance().clearHomeBean(home);
        EventBusManager.getInstance().post(new EventLoadHome());
        waitFor("data again", () -> HomeBeanManager.getInstance().getHomeBean(home) != null);
        assertEquals("13900000000", HomeBeanManager.getInstance().getHomeBean(home).getCustomerService().getPhone());
        // The blank page is still the last URL loaded, which shows the refresh did not reload the
        // home page.
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
    }
}
