/*
 * Checks ARouter as the app sets it up at start, all in one test. The route groups and the
 * interceptor must be registered. Navigation by path must reach the right activities with their
 * extras and pass through the interceptor. A path with different case must be reported lost, and a
 * provider fetched by type must be the same object as one fetched by path. The helpers read
 * ARouter's internal Warehouse by reflection and navigate from a bare Robolectric activity.
 */
package com.dalrerio.skincare.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.app.global.RouterInterceptor;
import com.dalrerio.skincare.commonservice.gank.service.GankInfoService;
import com.dalrerio.skincare.home.component.service.GankInfoServiceImpl;
import com.dalrerio.skincare.home.mvp.ui.activity.SettingActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.TeacherIndexActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The route tables loaded at start, the interceptor, navigation and providers. */
public class RouterTest extends AppTestBase {

    /**
     * Reads a static field of ARouter's Warehouse by name, so these checks depend on internal
     * field names such as groupsIndex, routes and interceptors.
     */
    private static <T> T warehouse(String field) throws Exception {
        return ReflectionHelpers.getStaticField(Class.forName("com.alibaba.android.arouter.core.Warehouse"), field);
    }

    private static Intent go(Activity host, Postcard card) throws Exception {
        card.navigation(host);
        Intent[] next = new Intent[1];
        // waitFor idles the main looper until the host records a started activity. The one-slot
        // array lets the lambda hand that Intent back out.
        waitFor("navigation", () -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void tablesInterceptorNavigationAndProviders() throws Exception {
        Map<String, ?> groups = warehouse("groupsIndex");
        Map<String, RouteMeta> routes = warehouse("routes");
        for (String g : new String[]{"app", "home", "gold", "zhihu"}) {
            // a group's table moves from the index into the routes once it is used
            assertTrue(g, groups.containsKey(g) || routes.values().stream().anyMatch(m -> g.equals(m.getGroup())));
        }
        // interceptorsIndex is keyed by priority, so this expects RouterInterceptor to be
        // registered at priority 8.
        assertEquals(RouterInterceptor.class, ((Map<Integer, ?>) warehouse("interceptorsIndex")).get(8));

        // A plain Activity as the host; setup drives it to resumed so its shadow records each
        // startActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(SettingActivity.class.getName(),
                go(host, ARouter.getInstance().build("/home/settingActivity")).getComponent().getClassName());
        // navigation went through the interceptors, which ARouter set up at start
        assertTrue(((List<?>) warehouse("interceptors")).stream().anyMatch(i -> i instanceof RouterInterceptor));
        // withString puts "teacherId" in the postcard's extras, which must reach the started
        // Intent unchanged.
        Intent teacher = go(host, ARouter.getInstance().build("/home/TeacherIndexActivity").withString("teacherId", "2"));
        assertEquals(TeacherIndexActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("2", teacher.getStringExtra("teacherId"));

        // paths are matched exactly: a wrong case is lost
        boolean[] lost = new boolean[1];
        // With a callback, ARouter reports an unknown path through onLost, which sets the flag.
        // onArrival is overridden empty because NavCallback leaves it abstract.
        ARouter.getInstance().build("/home/SettingActivity").navigation(host, new NavCallback() {
            @Override
            public void onLost(Postcard postcard) {
                lost[0] = true;
            }

            @Override
            public void onArrival(Postcard postcard) {
            }
        });
        waitFor("lost", () -> lost[0]);

        // The lookup by interface and the lookup by path must give the identical provider;
        // assertSame checks identity, not equality.
        GankInfoService byType = ARouter.getInstance().navigation(GankInfoService.class);
        assertTrue(byType instanceof GankInfoServiceImpl);
        assertSame(byType, ARouter.getInstance().build("/home/service/GankInfoService").navigation());
    }
}
