/*
 * Tests the consultant page, the full reviews list and the review form against the test server,
 * where consultant 1 has reviews and consultant 2 has none. open builds an activity with an
 * optional string extra, lit counts lit stars, and post calls the server directly to read what the
 * app shows or has written. Taps are spaced either by a real-time pause or by resetting the
 * guards' static lastClickTime fields, because the app and the picker ignore quick repeats. The
 * review test fakes the picker's result and reads the private fields mToken and mImageUrl by
 * reflection to follow each upload.
 */
package com.dalrerio.skincare.home.consult;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.commonres.dialog.ProgresDialog;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.TeacherDetailBean;
import com.dalrerio.skincare.home.mvp.ui.activity.CommitReviewsActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.TeacherIndexActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.UserReviewsListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Consultant page, all reviews, writing a review (consultant 1 has reviews, 2 has none). */
public class ConsultantTest extends AppTestBase {

    private static <T extends Activity> T open(Class<T> type, String key, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // With a null id no extra is added, so the screen finds the extra absent rather than
        // empty.
        return Robolectric.buildActivity(type, id == null ? intent : intent.putExtra(key, id)).setup().get();
    }

    /**
     * Counts the first five children of the star bar whose drawable was created from the lit-star
     * mipmap; a child that is not an ImageView would throw.
     */
    private static int lit(View bar) {
        int n = 0;
        for (int i = 0; i < 5; i++) {
            ImageView star = (ImageView) ((ViewGroup) bar).getChildAt(i);
            n += shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.home_star_light ? 1 : 0;
        }
        return n;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** ButtonClickUtils ignores a tap within 500 ms (real time) of the last one. */
    private static void pause() throws Exception {
        // Waits in real time, past 600 ms, because the guard compares wall-clock time and not
        // Robolectric's clock.
        long t = System.currentTimeMillis();
        waitFor("a pause", () -> System.currentTimeMillis() > t + 600);
    }

    @Test
    public void consultantPageShowsDetailsStarsFirstReviewsAndLinks() throws Exception {
        TeacherIndexActivity a = open(TeacherIndexActivity.class, "teacherId", "1");
        RecyclerView rv = a.findViewById(R.id.rv_reviews);
        waitFor("details and first reviews", () -> a.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE
                && rv.getAdapter().getItemCount() == 3);
        assertEquals("林老师", text(a, R.id.tv_nick_name));
        assertEquals("3520 粉丝", text(a, R.id.tv_fans_num));
        assertEquals(4, lit(a.findViewById(R.id.sb_star))); // reviews average about 4.6 -> score 92
        // Asks the server for one review (page 1, limit 1), so the first row is compared with the
        // newest stored review without hard-coding its text.
        JsonObject first = post("getConsultantCommentList", "consultantId", "1", "page", "1", "limit", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(first.get("content").getAsString(),
                ((TextView) rv.getChildAt(0).findViewById(R.id.tv_item_content)).getText().toString());
        // The guard's timestamp is static and may still be recent from earlier clicks, so a pause
        // comes before the first tap.
        pause();
        a.findViewById(R.id.tv_evaluation).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommitReviewsActivity.class.getName(), next.getComponent().getClassName());
        // Both linked screens receive the consultant id under the key consultantId.
        assertEquals("1", next.getStringExtra("consultantId"));
        a.findViewById(R.id.tv_show_all).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(UserReviewsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("consultantId"));

        // no id: the server's answer is shown and the page stays hidden
        TeacherIndexActivity none = open(TeacherIndexActivity.class, "teacherId", null);
        // With no id the server answers with an error message, which the screen shows as a toast.
        waitFor("server message", () -> "咨询师不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, none.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void starsAreTheScoreOverTwentyRoundedDown() throws Exception {
        TeacherIndexActivity a = open(TeacherIndexActivity.class, "teacherId", "2");
        waitFor("details", () -> a.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals(4, lit(a.findViewById(R.id.sb_star))); // seed score 90
        // Each pair is a score and its expected count of lit stars: 99/20 = 4.95 gives 4, 100
        // gives 5, 59/20 = 2.95 gives 2 and 19 gives 0, so the count rounds down, never to
        // nearest.
        for (int[] c : new int[][]{{99, 4}, {100, 5}, {59, 2}, {19, 0}}) {
            // Calls the view method directly with a bean holding only star, without going through
            // the server.
            a.showTeacherDetail(new Gson().fromJson("{\"star\":" + c[0] + "}", TeacherDetailBean.class));
            assertEquals("score " + c[0], c[1], lit(a.findViewById(R.id.sb_star)));
        }
    }

    @Test
    public void allReviewsPageToTheEndRefreshAndShowEmptyView() throws Exception {
        UserReviewsListActivity a = open(UserReviewsListActivity.class, "consultantId", "1");
        RecyclerView rv = a.findViewById(R.id.rv_reviews);
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 10);
        // Scrolling far past the end reaches the bottom, which triggers the request for the next
        // page.
        rv.scrollBy(0, 100000);
        waitFor("second page", () -> rv.getAdapter().getItemCount() > 10);
        int all = rv.getAdapter().getItemCount();
        // Fewer than 20 items means the second page came back partial, so the list has ended.
        assertTrue(all < 20);
        rv.scrollBy(0, 100000);
        waitFor("end of list", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // After the end toast, no further items are added.
        assertEquals(all, rv.getAdapter().getItemCount());
        rv.scrollBy(0, -100000); // back at the top the user pulls to refresh: page 1 replaces the list
        ((XRefreshView) a.findViewById(R.id.xrf_reviews)).startRefresh();
        waitFor("first page again", () -> rv.getAdapter().getItemCount() == 10);

        // Consultant 2 has no reviews, so the list is hidden and the last child of the refresh
        // view, the empty view, is shown.
        UserReviewsListActivity empty = open(UserReviewsListActivity.class, "consultantId", "2");
        ViewGroup x = empty.findViewById(R.id.xrf_reviews);
        waitFor("empty view", () -> empty.findViewById(R.id.rv_reviews).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, x.getChildAt(x.getChildCount() - 1).getVisibility());
    }

    @Test
    public void reviewFromTagsTextAnonymousStarsAndPhotoIsUploadedThenCommitted() throws Exception {
        loginAs("13700000021");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommitReviewsActivity a = open(CommitReviewsActivity.class, "consultantId", "1");
        // With no tags, text or stars, the server rejects the review and the screen stays open.
        a.findViewById(R.id.tv_commit_btn).performClick(); // nothing chosen: the server refuses it
        waitFor("refusal", () -> "评价内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // The two tag views add their texts to the review ahead of the typed text, joined by
        // commas, as the stored content checked below shows.
        a.findViewById(R.id.tv_fwzd).performClick();
        a.findViewById(R.id.tv_aqzy).performClick();
        ((EditText) a.findViewById(R.id.edit_content)).setText("皮肤好多了");
        // Anonymous makes the server store the anonymous label as the nickname; the next line taps
        // the fourth star (child index 3), so the stored star is 4.
        a.findViewById(R.id.lly_isAnonymous).performClick();
        ((ViewGroup) a.findViewById(R.id.sb_commit_start)).getChildAt(3).performClick();

        waitFor("upload token", () -> !"".equals(ReflectionHelpers.getField(a, "mToken")));
        // These five bytes are not a valid image; the upload stores them as they are, which the
        // byte comparison at the end relies on.
        File photo = File.createTempFile("face", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        pickPhoto(a, photo);
        waitFor("upload", () -> !"".equals(ReflectionHelpers.getField(a, "mImageUrl")));
        // a next picture whose upload fails (an empty file): commit waits behind the progress
        // dialog, and the first picture's url is not left for it
        pickPhoto(a, File.createTempFile("empty", ".png"));
        // Picking the empty file starts an upload that fails, and the progress dialog is shown
        // until it ends.
        Dialog busy = ShadowDialog.getLatestDialog();
        assertTrue(busy instanceof ProgresDialog && busy.isShowing());
        waitFor("failed upload", () -> !busy.isShowing());
        // After the failed upload mImageUrl is empty, so the earlier picture's URL would not be
        // committed with it.
        assertEquals("", ReflectionHelpers.getField(a, "mImageUrl"));
        // Picking the first file again gives a successful upload before the commit.
        pickPhoto(a, photo);
        waitFor("upload", () -> !"".equals(ReflectionHelpers.getField(a, "mImageUrl")));

        // Resetting the guard lets the first commit tap through; the second tap follows at once
        // and is ignored.
        ReflectionHelpers.setStaticField(com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils.class, "lastClickTime", 0L);
        a.findViewById(R.id.tv_commit_btn).performClick();
        a.findViewById(R.id.tv_commit_btn).performClick(); // a double tap posts it once
        waitFor("closed", a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        com.google.gson.JsonArray latest = post("getConsultantCommentList", "consultantId", "1", "page", "1", "limit", "2").getAsJsonArray("data");
        // The two newest reviews differ, which shows the double tap did not post the review twice.
        assertNotEquals(latest.get(0), latest.get(1));
        JsonObject r = latest.get(0).getAsJsonObject();
        // The stored content is the tag texts followed by the typed text, separated by commas.
        assertEquals("服务周到,安全专业,皮肤好多了", r.get("content").getAsString());
        assertEquals("匿名用户", r.get("nickname").getAsString());
        assertEquals(4, r.get("star").getAsInt());
        String url = r.get("imageUrl").getAsString();
        // The URL is passed as the failure message so a wrong address shows up in the report.
        assertTrue(url, url.startsWith(SERVER.getBaseUrl() + "files/"));
        try (Response f = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, f.body().bytes());
        }
    }

    /**
     * Opens the photo popup, chooses the album, then answers the picker with one LocalMedia for
     * the file.
     */
    private static void pickPhoto(CommitReviewsActivity a, File photo) {
        // a user's pause between picks: the picker ignores a second start within 800 ms
        ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        a.findViewById(R.id.iv_commit_pic).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The picker's intent is popped from the queue and handed back, so the result is matched
        // to the request that started it.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /**
     * Builds a form POST from alternating key and value arguments; an odd count throws on the last
     * key. The response body is parsed and returned as a JSON object.
     */
    private static JsonObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url(SERVER.getBaseUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
