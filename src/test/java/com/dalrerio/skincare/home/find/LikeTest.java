/*
 * Drives the article like toggle end to end: a list row, then the detail screen opened from that
 * row, then the first comment in that detail. Each tap is checked twice: first the count and
 * selected state shown at once, then by refreshing until a newly fetched bean carries the same
 * values, which shows the server stored the change. The static helpers bean, row and reloadUntil
 * find a row by article id in ArticleListActivity's data, and ShareTest reuses them. loginAs,
 * waitFor and SERVER come from AppTestBase.
 */
package com.dalrerio.skincare.home.find;

import static com.dalrerio.skincare.home.find.FindTabTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleDetailActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Like / unlike an article in a list and in its detail, and a comment in the detail (postUserLike). */
public class LikeTest extends AppTestBase {

    /**
     * Matches on id equality. Returns null when no loaded row has that id.
     */
    static ArticleItemBean bean(ArticleListActivity a, String id) {
        return ArticleListTest.rows(a).stream().filter(b -> id.equals(b.getId())).findFirst().orElse(null);
    }

    /** The list row showing article id. */
    static View row(ArticleListActivity a, String id) {
        // The adapter position is the bean's index in the rows list. The holder is null while that
        // position is not laid out, so callers poll with waitFor until row returns non-null.
        RecyclerView.ViewHolder h = ((RecyclerView) a.findViewById(R.id.tv_article_list))
                .findViewHolderForAdapterPosition(ArticleListTest.rows(a).indexOf(bean(a, id)));
        return h == null ? null : h.itemView;
    }

    /** Pulls to refresh until the server's answer shows the article with that count and state. */
    static void reloadUntil(ArticleListActivity a, String id, int like, boolean liked) throws Exception {
        // The current bean is kept so that only a reloaded object counts. The identity check
        // rejects the old bean, which still holds the values set locally on the tap.
        ArticleItemBean old = bean(a, id);
        waitFor("article " + id + " at " + like, () -> {
            FindTabTest.refresh(a.findViewById(R.id.tv_article_list));
            View r = row(a, id);
            return bean(a, id) != old && r != null && text(r, R.id.tv_fav_num).equals("" + like)
                    && r.findViewById(R.id.iv_fav).isSelected() == liked;
        });
    }

    @Test
    public void likeAndUnlikeInListAndDetail() throws Exception {
        loginAs("13877700091");
        ArticleListActivity list = ArticleListTest.open("4", "防晒", null);
        waitFor("list", () -> row(list, "4") != null);
        // n is the server's starting count for an unliked article; each later assertion is
        // relative to it.
        int n = Integer.parseInt(text(row(list, "4"), R.id.tv_fav_num));
        assertFalse(row(list, "4").findViewById(R.id.iv_fav).isSelected());

        // The count changes on the tap itself, before any reply; reloadUntil then confirms the
        // server kept it.
        row(list, "4").findViewById(R.id.lly_fav).performClick();
        assertEquals("" + (n + 1), text(row(list, "4"), R.id.tv_fav_num));
        reloadUntil(list, "4", n + 1, true);
        // Unliking returns to n, so the detail checks below start from the same state, e.g. n = 12
        // shows 13 and then 12 again.
        row(list, "4").findViewById(R.id.lly_fav).performClick();
        assertEquals("" + n, text(row(list, "4"), R.id.tv_fav_num));
        reloadUntil(list, "4", n, false);

        // the detail opened from the row: like the article there, and a comment
        row(list, "4").performClick();
        // Under Robolectric the row click only records the started intent, so the detail activity
        // is built from that intent by hand.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ArticleDetailActivity> dc = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup();
        View d = dc.get().getWindow().getDecorView();
        // The detail starts with n in its comment bar. Liking there must update both count views
        // and select iv_fav_comment.
        assertEquals("" + n, text(d, R.id.tv_fav_num_comment));
        d.findViewById(R.id.lly_fav).performClick();
        assertEquals("" + (n + 1), text(d, R.id.tv_fav_num));
        assertEquals("" + (n + 1), text(d, R.id.tv_fav_num_comment));
        assertTrue(d.findViewById(R.id.iv_fav_comment).isSelected());

        RecyclerView comments = d.findViewById(R.id.rv_article);
        waitFor("comments", () -> comments.getChildCount() > 0);
        // cn is the first comment's count before its tap; the liked count is polled rather than
        // asserted, because it appears only once the request completes.
        int cn = Integer.parseInt(text(comments.getChildAt(0), R.id.tv_fav_num));
        comments.getChildAt(0).findViewById(R.id.iv_fav).performClick();
        waitFor("comment liked", () -> text(comments.getChildAt(0), R.id.tv_fav_num).equals("" + (cn + 1)));
        assertTrue(comments.getChildAt(0).findViewById(R.id.iv_fav).isSelected());
        // the server has it once a refresh shows it (closing at once would drop the request in flight)
        java.util.List<?> cl = ((com.jess.arms.base.DefaultAdapter<?>) comments.getAdapter()).getInfos();
        // As in reloadUntil, a different object at index 0 shows that the drag reloaded the
        // comments rather than leaving the local copy in place.
        Object old = cl.get(0);
        waitFor("comment like kept", () -> {
            FindTabTest.drag(d.findViewById(R.id.xrf_article_detail), 300);
            View c0 = comments.getChildAt(0);
            return cl.get(0) != old && c0 != null && text(c0, R.id.tv_fav_num).equals("" + (cn + 1)) && c0.findViewById(R.id.iv_fav).isSelected();
        });

        // closing the detail hands the change to the list at once; the server has it too
        dc.pause().stop().destroy();
        // Idling the main looper runs pending messages before the row is read. The row must show
        // the like without any reload.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("" + (n + 1), text(row(list, "4"), R.id.tv_fav_num));
        assertTrue(row(list, "4").findViewById(R.id.iv_fav).isSelected());
        reloadUntil(list, "4", n + 1, true);
    }
}
