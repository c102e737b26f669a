/*
 * Opens the gank screen through its ARouter path from a plain host activity. It captures the
 * Intent that navigation starts and builds GankHomeActivity from that Intent, so the screen gets
 * the route's extras. Scrolling then drives paging: ten items first, twelve after the second page,
 * and a third scroll that adds nothing and shows the end-of-data toast.
 */
package com.dalrerio.skincare.home.consult;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.ui.activity.GankHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The gank pictures screen, reached by its route, pages 10 at a time through the gank API. */
public class GankHomeTest extends AppTestBase {

    @Test
    public void routeOpensItAndItPagesToTheEnd() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/home/GankHomeActivity").navigation(host);
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the started Intent out, because a lambda may
        // only capture effectively final locals. Polling covers navigation that starts the
        // activity later.
        waitFor("route", () -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(GankHomeActivity.class.getName(), next[0].getComponent().getClassName());

        GankHomeActivity a = Robolectric.buildActivity(GankHomeActivity.class, next[0]).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_gank);
        // count 10, page 1: the server's first ten pictures (a swapped page/count would give one)
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 10);
        assertEquals("春天的花", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_gank_desc)).getText().toString());
        // A 100000 px scroll is far beyond any list height, so it always reaches the last row and
        // asks for the next page.
        rv.scrollBy(0, 100000);
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 12);
        rv.scrollBy(0, 100000);
        waitFor("end of list", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The end-of-list scroll must leave the count unchanged at 12.
        assertEquals(12, rv.getAdapter().getItemCount());
    }
}
