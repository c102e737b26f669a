/*
 * Walks the app's first launch under Robolectric and prints each screen as text. It builds the
 * splash activity, accepts the privacy prompt and starts HomeActivity from the intent splash
 * fired. It then waits until the home web page has a URL and an update dialog is up, and dumps
 * visible text and web URLs. The dump is a depth-first walk of the view tree that skips hidden
 * branches.
 */
package com.dalrerio.skincare.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.app.mvp.ui.activity.SplashActivity;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the stand-in server, launches the launcher activity under
 * Robolectric (the app's host here) and prints what each screen shows. Not part of the test suite.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + SERVER.getBaseUrl());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getLatestDialog returns the last dialog shown, so this relies on the privacy prompt
        // being the last dialog opened while splash was set up.
        Dialog prompt = ShadowDialog.getLatestDialog();
        print("Privacy prompt (first launch)", prompt.getWindow().getDecorView());
        System.out.println("-> tapping 同意");
        prompt.findViewById(R.id.tv_agree).performClick();
        // Robolectric does not start the next activity itself, so the intent splash recorded is
        // handed to a new controller, extras included.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Both conditions are polled together, since the page load and the update dialog arrive on
        // their own and in either order.
        waitFor("home page and update offer", () -> webUrl(home.getWindow().getDecorView()) != null
                && ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        print("Home screen", home.getWindow().getDecorView());
        print("Update offer over it", ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("==== " + title + " ====");
        collect(root);
    }

    private static String webUrl(View view) {
        if (view instanceof WebView) {
            return ((WebView) view).getUrl();
        }
        // The loop also tests for ViewGroup, so a leaf that is not a WebView ends at once with
        // null. The first WebView with a URL in depth-first order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String url = webUrl(((ViewGroup) view).getChildAt(i));
            if (url != null) {
                return url;
            }
        }
        return null;
    }

    private static void collect(View view) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // A WebView with no URL yet falls through to the TextView test, fails it and prints
        // nothing; its children are still walked below.
        if (view instanceof WebView && ((WebView) view).getUrl() != null) {
            System.out.println("[web page] " + ((WebView) view).getUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
