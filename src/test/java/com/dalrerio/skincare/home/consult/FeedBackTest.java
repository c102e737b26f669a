/*
 * Checks feedback submission for a logged-in user. Whitespace-only text is refused with a toast
 * and the screen stays open. Real text is then sent, after which the screen finishes and a success
 * toast shows. Each tap comes after pause so that it falls outside the tap-ignoring window.
 */
package com.dalrerio.skincare.home.consult;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.ui.activity.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Feedback text -> postFeedback -> toast and close; blank text refused. */
public class FeedBackTest extends AppTestBase {

    /** ButtonClickUtils ignores a tap within 500 ms (real time) of the last one. */
    private static void pause() throws Exception {
        long t = System.currentTimeMillis();
        // The start time and the condition both read wall-clock time, so waiting cannot be
        // shortened by moving Robolectric's clock. The 600 ms wait leaves 100 ms beyond the 500 ms
        // window.
        waitFor("a pause", () -> System.currentTimeMillis() > t + 600);
    }

    @Test
    public void blankRefusedTextSentAndClosed() throws Exception {
        loginAs("13700000018");
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText edit = a.findViewById(R.id.edit_feedback);
        edit.setText("   ");
        pause();
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        edit.setText("希望增加夜间模式");
        pause();
        a.findViewById(R.id.tv_commit).performClick();
        // Finishing is awaited first, so the toast read on the next line is the one shown on
        // success, not the earlier refusal.
        waitFor("closed", a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
