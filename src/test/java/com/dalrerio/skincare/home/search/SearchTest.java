/*
 * Checks SearchActivity's history list and the keyword search it starts. search types a word, taps
 * the search button and returns the next started intent, or null when nothing started. history
 * lays out the list and reads the texts shown. It also checks that every adapter item is drawn and
 * that the empty hint shows only when the list is empty. History runs newest first, a repeated
 * word moves to the front, entries carry over into a new SearchActivity, and the delete icon
 * clears them for good.
 */
package com.dalrerio.skincare.home.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleListActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.SearchActivity;
import com.dalrerio.skincare.home.mvp.ui.adapter.FindPageMultiAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Search history and searching by keyword. */
public class SearchTest extends AppTestBase {

    private static Intent search(SearchActivity s, String text) {
        ((EditText) s.findViewById(R.id.edt_input_search)).setText(text);
        s.findViewById(R.id.tv_search).performClick();
        // getNextStartedActivity also removes the intent it returns, so each call sees only the
        // start caused by this tap.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<String> history(SearchActivity s) {
        RecyclerView rv = s.findViewById(R.id.rv_search);
        // An explicit measure and layout at 1000 by 1000 pixels makes the RecyclerView create
        // child views, which are then read one by one.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            shown.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_search_item)).getText().toString());
        }
        // Only drawn children are read, so this fails if the history holds more entries than the
        // 1000 pixel layout shows.
        assertEquals(rv.getAdapter().getItemCount(), shown.size());
        assertEquals(shown.isEmpty(), s.findViewById(R.id.tv_no_search).getVisibility() == View.VISIBLE);
        return shown;
    }

    @Test
    public void searchOpensKeywordListAndHistoryTapSearchesAgain() throws Exception {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(history(s).isEmpty());
        // nothing typed: no search, nothing saved
        assertNull(search(s, ""));
        assertTrue(history(s).isEmpty());

        Intent open = search(s, "防晒");
        assertEquals(ArticleListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("防晒", open.getStringExtra("tags_words"));
        assertEquals(List.of("防晒"), history(s));

        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class, open).setup().get();
        List<ArticleItemBean> items = ((FindPageMultiAdapter) ((RecyclerView) list.findViewById(R.id.tv_article_list)).getAdapter()).getItems();
        // 6 seeded articles mention it, in the title or the text
        waitFor("results", () -> items.size() == 6);
        assertTrue(items.stream().anyMatch(a -> a.getTitle().equals("防晒霜要涂多少才够？")));

        // a history entry searches its text again
        search(s, "控油");
        assertEquals(List.of("控油", "防晒"), history(s));
        ((RecyclerView) s.findViewById(R.id.rv_search)).getChildAt(1).performClick();
        assertEquals("防晒", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("tags_words"));
    }

    @Test
    public void historyIsMostRecentFirstWithoutRepeatsKeptAndCleared() {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(s, "a");
        search(s, "b");
        search(s, "c");
        search(s, "a");
        // Repeating a word moves it to the front without adding a copy: a, b, c reads c, b, a, and
        // a further a gives a, c, b.
        assertEquals(List.of("a", "c", "b"), history(s));
        // kept for the next visit, which adds in front of the stored list
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(List.of("a", "c", "b"), history(again));
        search(again, "b");
        // In the reopened screen b moves from last to first, so the stored order is reused rather
        // than rebuilt.
        assertEquals(List.of("b", "a", "c"), history(again));

        again.findViewById(R.id.iv_icon_delete).performClick();
        assertTrue(history(again).isEmpty());
        search(again, "d");
        assertEquals(List.of("d"), history(again));
        again.findViewById(R.id.iv_icon_delete).performClick();
        // A new activity shows nothing after the clear, so the clear was stored and not only
        // removed from the screen.
        assertTrue(history(Robolectric.buildActivity(SearchActivity.class).setup().get()).isEmpty());
    }
}
