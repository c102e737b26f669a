/*
 * Drives the settings screen against the test server. The first test renames through a dialog,
 * picks a sex, picks an avatar from the album and uploads it, saves with done, and then checks
 * both local storage and a fresh login from the server. The second test checks that done closes at
 * once when nothing changed, that the screen can be reached through its router path, and that
 * logout clears the stored user and token. The private fields mToken and mNewAvatar are read by
 * reflection to tell when the upload token has arrived and when the upload has finished.
 */
package com.dalrerio.skincare.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.commonsdk.manager.TokenManger;
import com.dalrerio.skincare.commonsdk.manager.UserInfoManager;
import com.dalrerio.skincare.home.mvp.ui.activity.SettingActivity;
import com.dalrerio.skincare.home.widget.ModifyUserDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Settings edit name, sex and avatar, save them on the server and locally; logout. */
public class SettingTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens the nickname dialog, types the name and commits; the dialog must close whether or not
     * the name is accepted.
     */
    private static void rename(SettingActivity s, String name) {
        s.findViewById(R.id.rly_root_nick).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ModifyUserDialog && d.isShowing());
        ((EditText) d.findViewById(R.id.edt_input_search)).setText(name);
        d.findViewById(R.id.tv_commit_btn).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void editsAndSavesProfile() throws Exception {
        loginAs("13922220016");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("用户0016", text(s, R.id.tv_nick_name));
        assertEquals("13922220016", text(s, R.id.tv_phone));
        // A blank name is ignored and the displayed name stays as it was.
        rename(s, "   ");
        assertEquals("用户0016", text(s, R.id.tv_nick_name));
        rename(s, "小美");
        assertEquals("小美", text(s, R.id.tv_nick_name));
        // Selecting one sex deselects the other.
        s.findViewById(R.id.tv_man).performClick();
        assertTrue(s.findViewById(R.id.tv_man).isSelected() && !s.findViewById(R.id.tv_female).isSelected());

        // avatar: album -> picker -> picked file uploaded with the server's token
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        s.findViewById(R.id.rly_avatar).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_album).performClick();
        // The picker is started for a result, and its request code is the one the screen matches
        // when the result comes back.
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode);
        File img = File.createTempFile("avatar", ".png");
        img.deleteOnExit();
        // A real 8x8 PNG is written so that the picked file is a readable image.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", img);
        LocalMedia media = new LocalMedia();
        media.setPath(img.getPath());
        // Waiting for the token first ensures the picked file is handled while a token is already
        // present.
        waitFor("upload token", () -> !"".equals(ReflectionHelpers.getField(s, "mToken")));
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        // done waits behind the progress dialog until the upload has ended
        Dialog busy = ShadowDialog.getLatestDialog();
        assertTrue(busy instanceof com.dalrerio.skincare.commonres.dialog.ProgresDialog && busy.isShowing());
        // saved as a url on this machine (skincare.files.url's default) that serves the uploaded bytes
        waitFor("upload", () -> ReflectionHelpers.<String>getField(s, "mNewAvatar").startsWith(SERVER.getBaseUrl() + "files/"));
        String avatar = ReflectionHelpers.getField(s, "mNewAvatar");
        // Downloading the saved URL and comparing bytes checks that the server stored exactly the
        // file that was picked.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(img.toPath()), r.body().bytes());
        }

        s.findViewById(R.id.tv_commit).performClick();
        waitFor("saved", s::isFinishing);
        UserInfoBean saved = UserInfoManager.getInstance().getUserInfo(app);
        // Joining the three fields with "|" compares them in one assertion; sex 2 is what the man
        // choice above saved.
        assertEquals("小美|2|" + avatar, saved.getNickname() + "|" + saved.getSex() + "|" + saved.getAvatar());
        // Logging in again reads the profile back from the server, which shows the save reached
        // the server and not only local storage.
        UserInfoBean server = loginAs("13922220016");
        assertEquals("小美|2|" + avatar, server.getNickname() + "|" + server.getSex() + "|" + server.getAvatar());
    }

    @Test
    public void unchangedDoneJustClosesAndLogoutClears() throws Exception {
        loginAs("13922220017");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.tv_commit).performClick();
        // With no changes, done closes synchronously, so no wait is needed.
        assertTrue(s.isFinishing()); // no request to wait for

        // Navigating by the router path puts an intent on the application queue; the wait polls
        // next() until it arrives, storing it in a one-element array because the lambda cannot
        // assign a local variable.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/settingActivity").navigation(s);
        android.content.Intent[] route = new android.content.Intent[1];
        waitFor("route", () -> (route[0] = MineTest.next()) != null);
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, route[0]).setup().get();
        again.findViewById(R.id.tv_logout).performClick();
        assertTrue(again.isFinishing());
        assertFalse(UserInfoManager.getInstance().isLogin(app));
        // Logout finishes the screen, ends the login and leaves the token empty.
        assertTrue(android.text.TextUtils.isEmpty(TokenManger.getInstance().getToken(app)));
        // with no user stored any more, done still just closes
        SettingActivity none = Robolectric.buildActivity(SettingActivity.class).setup().get();
        none.findViewById(R.id.tv_commit).performClick();
        assertTrue(none.isFinishing());
    }
}
