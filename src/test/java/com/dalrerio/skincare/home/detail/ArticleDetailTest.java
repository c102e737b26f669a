/*
 * Opens the article detail as a user reaches it. A keyword list is built, a row is tapped, and the
 * started Intent goes through a Parcel before the detail is built from it. The first test checks
 * the page URL and counters, sends a comment through the bottom sheet, refreshes to find it, and
 * likes the article. It expects the list's own bean and row to show the like after the detail is
 * torn down. The second test pages comments to the end, refreshes, rebinds a row to an avatar-less
 * commenter, and opens an article with no comments.
 */
package com.dalrerio.skincare.home.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleCommentBean;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleDetailActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleListActivity;
import com.dalrerio.skincare.home.mvp.ui.adapter.ArticleDetailAdapter;
import com.dalrerio.skincare.home.mvp.ui.adapter.FindPageMultiAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The article detail opened from a list: page, counters, comments, comment input, like back to the list. */
public class ArticleDetailTest extends AppTestBase {
    /**
     * Set by open and read again by the first test once the detail is gone.
     */
    private RecyclerView listView;
    /**
     * The list's own bean for the tapped row. The detail holds a parcelled copy, so any change
     * seen on this object comes from the list's update, not from the detail writing to it.
     */
    private ArticleItemBean listItem;

    /** Opens the keyword list and taps the article with this id, as a user does after a search. */
    private ActivityController<ArticleDetailActivity> open(String keyword, String id) throws Exception {
        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class,
                new Intent().putExtra("tags_words", keyword)).setup().get();
        listView = list.findViewById(R.id.tv_article_list);
        List<ArticleItemBean> items = ((FindPageMultiAdapter) listView.getAdapter()).getItems();
        waitFor("list", () -> items.size() > 0);
        int pos = 0;
        // An id that is not on the list runs past its end and fails with
        // IndexOutOfBoundsException.
        while (!items.get(pos).getId().equals(id)) {
            pos++;
        }
        listItem = items.get(pos);
        // The tapped row must be laid out, since findViewHolderForAdapterPosition gives null for
        // rows off screen.
        listView.findViewHolderForAdapterPosition(pos).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // through a Parcel, as Android hands it over: the detail gets its own copy of the bean
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        next = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // setup runs create, start, resume and visible. The controller is returned so the caller
        // can later pause, stop and destroy the detail.
        return Robolectric.buildActivity(ArticleDetailActivity.class, next).setup();
    }

    /** Drags the comments down (dy > 0, at the top) or up (dy < 0, at the end) and lets go. */
    private static void pull(ArticleDetailActivity d, int dy) {
        // The inner NestedScrollView is moved to its top for a pull down (refresh) or to 1 << 20
        // px, its bottom, for a pull up (load more).
        View xrf = d.findViewById(R.id.xrf_article_detail);
        ((NestedScrollView) ((android.view.ViewGroup) xrf).getChildAt(0)).scrollTo(0, dy > 0 ? 0 : 1 << 20);
        long t = SystemClock.uptimeMillis();
        // All four events share one timestamp at x 100. With y starting at 400, dy 300 moves to
        // 550, then 700, and releases at 700.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 2}, {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}}) {
            xrf.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, 400 + e[1], 0));
        }
    }

    private static List<ArticleCommentBean> comments(ArticleDetailActivity d) {
        // Read afresh on each call, so conditions passed to waitFor see every page or refresh as
        // it lands.
        return ((ArticleDetailAdapter) ((RecyclerView) d.findViewById(R.id.rv_article)).getAdapter()).getInfos();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsPageCountersCommentsTakesCommentAndLikeReachesList() throws Exception {
        // Only this test logs in; the second test opens articles without loginAs.
        loginAs("13900000121");
        ActivityController<ArticleDetailActivity> c = open("防晒", "4");
        ArticleDetailActivity d = c.get();
        View dv = d.getWindow().getDecorView();
        assertEquals(listItem.getWebUrlH5(), shadowOf((WebView) d.findViewById(R.id.webview_article)).getLastLoadedUrl());
        assertTrue(listItem.getWebUrlH5().endsWith("h5/article/4"));
        assertEquals("48", text(dv, R.id.tv_share_num));
        assertEquals("1200", text(dv, R.id.tv_comment_num));
        String likes = listItem.getLike();
        assertEquals(likes, text(dv, R.id.tv_fav_num));
        // before is the baseline that the sent comment must raise by exactly one.
        waitFor("comments", () -> comments(d).size() >= 2);
        int before = comments(d).size();

        // blank text is refused and the sheet stays; real text is sent
        d.findViewById(R.id.edit_comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText input = sheet.findViewById(R.id.dialog_comment_content);
        input.setText("   ");
        sheet.findViewById(R.id.dialog_comment_send).performClick();
        assertEquals("输入的内容为空", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        input.setText("涂够量真的有用");
        sheet.findViewById(R.id.dialog_comment_send).performClick();
        assertEquals("评论成功,审核后可查看", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        // a refresh shows it first, dated today (HH:mm)
        waitFor("comment stored", () -> {
            pull(d, 300);
            return comments(d).size() == before + 1;
        });
        assertEquals("涂够量真的有用", comments(d).get(0).getContent());
        RecyclerView rv = d.findViewById(R.id.rv_article);
        waitFor("row", () -> rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("涂够量真的有用", text(row, R.id.tv_comment));
        // The time text is the assertion message, so a failure shows what was actually drawn.
        assertTrue(text(row, R.id.tv_comment_time), text(row, R.id.tv_comment_time).matches("\\d\\d:\\d\\d"));

        // like in the detail, close: the list row shows the new state
        boolean liked = listItem.getIslike() != 1;
        d.findViewById(R.id.lly_fav).performClick();
        String now = String.valueOf(Integer.parseInt(likes) + (liked ? -1 : 1));
        assertEquals(now, text(dv, R.id.tv_fav_num_comment));
        d.findViewById(R.id.iv_back).performClick();
        assertTrue(d.isFinishing());
        // The list bean is checked only after the controller runs pause, stop and destroy. The
        // like is expected to reach the list as the detail closes.
        c.pause().stop().destroy();
        assertEquals(!liked, listItem.getIslike() != 1);
        assertEquals(now, listItem.getLike());
        int pos = ((FindPageMultiAdapter) listView.getAdapter()).getItems().indexOf(listItem);
        // The holder is looked up again on each poll, because the redraw may bind the row to
        // another holder.
        waitFor("row redrawn", () -> now.equals(text(listView.findViewHolderForAdapterPosition(pos).itemView, R.id.tv_fav_num)));
    }

    @Test
    public void commentsPageToTheEndRefreshStartsOverEmptyArticleSaysSo() throws Exception {
        ArticleDetailActivity d = open("秋冬保湿", "1").get();
        // Ten on the first page and twelve after the second, so article 1 has 12 comments in all.
        waitFor("page 1", () -> comments(d).size() == 10);
        pull(d, -300);
        waitFor("page 2", () -> comments(d).size() == 12);
        // Resetting makes the count of one below include only end-of-list toasts.
        ShadowToast.reset();
        pull(d, -300);
        waitFor("end", () -> "没有更多评论了".equals(ShadowToast.getTextOfLatestToast()));
        pull(d, -300);
        // Idling the main looper runs pending work from the extra pull, so a second end toast
        // would have shown by now.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(12, comments(d).size());
        // a refresh replaces the list with page 1 and lets paging run again
        pull(d, 300);
        waitFor("refreshed", () -> comments(d).size() == 10);
        // The first id is checked to confirm the list was replaced by page 1, not appended to.
        assertEquals("c1", comments(d).get(0).getId());
        // the first row bound again to a commenter without an avatar keeps no earlier picture
        RecyclerView rv = d.findViewById(R.id.rv_article);
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        int blank = 0;
        // Every comment scanned must have a non-null user and avatar, or isEmpty throws.
        while (!comments(d).get(blank).getUserInfo().getAvatar().isEmpty()) {
            blank++;
        }
        // This reuses the holder already showing row 0, as recycling would, to check that the
        // earlier picture is cleared.
        rv.getAdapter().onBindViewHolder(first, blank);
        assertNull(((android.widget.ImageView) first.itemView.findViewById(R.id.iv_avatar)).getDrawable());
        pull(d, -300);
        waitFor("page 2 again", () -> comments(d).size() == 12);
        // After the refresh, paging works again and the empty view stays hidden while comments
        // exist.
        assertEquals(View.GONE, d.findViewById(R.id.tv_empty_comment).getVisibility());

        // Article 3 in the 控油 list has no comments, so the adapter stays empty and the empty view
        // shows.
        ArticleDetailActivity empty = open("控油", "3").get();
        waitFor("empty view", () -> empty.findViewById(R.id.tv_empty_comment).getVisibility() == View.VISIBLE);
        assertEquals(0, comments(empty).size());
    }
}
