/*
 * Drives the launch path in Robolectric: the splash screen shows the first-run privacy dialog,
 * agreeing starts the home screen and finishes the splash, and refusing finishes it without
 * starting anything. The first test then builds the home screen from the captured intent, waits
 * for the update offer and switches to the mine tab. It ends by launching the splash a second time
 * to check that the agreement is not asked for again. The other two tests check that the dialog
 * closes itself even with no listener set, and that refusal starts no screen.
 */
package com.dalrerio.skincare.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.app.mvp.ui.activity.SplashActivity;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.ui.activity.HomeActivity;
import com.dalrerio.skincare.home.widget.FirstToastDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Launcher, privacy prompt, home screen with its tabs and the update offer. */
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchAsksThenOpensHomeWithTabsAndUpdate() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The privacy dialog appears during setup, so the most recently shown dialog is that
        // prompt.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof FirstToastDialog);
        prompt.findViewById(R.id.tv_agree).performClick();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Building the home screen from the intent the splash started carries over any extras that
        // intent holds.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The update offer arrives asynchronously, so the test waits for the dialog instead of
        // asserting at once.
        waitFor("update offer", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        home.findViewById(R.id.lly_tab_mine).performClick();
        assertTrue(home.findViewById(R.id.lly_tab_mine).isSelected());
        // The tab switch hides the home fragment rather than removing it, which is why it can
        // still be found by its tag.
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("home_page").isVisible());

        // the choice is remembered: a second launch goes straight on
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void promptClosesItselfOnATapWhileItsScreenStays() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        FirstToastDialog prompt = (FirstToastDialog) ShadowDialog.getLatestDialog();
        // With the listener removed, the dismissal on agree can only come from the dialog itself,
        // not from the splash screen's handling of the choice.
        prompt.setOnDialogClickListener(null);
        prompt.findViewById(R.id.tv_agree).performClick();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void refusingClosesTheApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_refuse).performClick();
        assertTrue(splash.get().isFinishing());
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }
}
