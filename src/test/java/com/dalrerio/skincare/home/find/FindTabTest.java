package com.dalrerio.skincare.home.find;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleListActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.HomeActivity;
import com.dalrerio.skincare.home.mvp.ui.adapter.FindPageMultiAdapter;
import com.dalrerio.skincare.home.mvp.ui.fragment.FindContentPageFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The find tab's three pages, tag row and articles, refresh, load more, end of list. */
public class FindTabTest extends AppTestBase {

    /** Drags the refresh view by dy px and lets go, as a finger does. */
    static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{0, 0}, {2, dy / 2}, {2, dy}, {1, dy}}) { // down, move, move, up
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, 200 + e[1], 0));
        }
    }

    /** Back to the top of the list, then pulls it down to refresh. */
    static void refresh(RecyclerView list) throws Exception {
        list.scrollToPosition(0);
        waitFor("top", () -> !list.canScrollVertically(-1));
        drag((View) list.getParent(), 300);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void findPagesLoadTagsArticlesPagesAndEnd() throws Exception {
        loginAs("13877700071");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.lly_tab_find).performClick();
        ViewPager pager = home.findViewById(R.id.view_pager);
        RecyclerView[] lists = new RecyclerView[3];
        for (int i = 0; i < 3; i++) {
            FindContentPageFragment page = (FindContentPageFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(i, page.getViewType());
            assertEquals(new String[]{"热门", "精选", "最新"}[i], pager.getAdapter().getPageTitle(i));
            int n = i;
            waitFor("page " + i, () -> page.getView() != null
                    && (lists[n] = page.getView().findViewById(R.id.rv_content)).getAdapter().getItemCount() > 0);
        }
        // 14 articles, 5 of them selected: first pages of 10 / 5 under the tag row
        List<ArticleItemBean> hot = ((FindPageMultiAdapter) lists[0].getAdapter()).getItems();
        assertEquals(11, hot.size());
        assertEquals(6, lists[1].getAdapter().getItemCount());
        assertEquals("秋冬保湿三步法，告别干燥起皮", ((FindPageMultiAdapter) lists[2].getAdapter()).getItems().get(1).getTitle());
        for (int i = 2; i < hot.size(); i++) {
            assertTrue(Integer.parseInt(hot.get(i - 1).getLike()) >= Integer.parseInt(hot.get(i).getLike()));
        }
        View row = lists[0].findViewHolderForAdapterPosition(1).itemView;
        assertEquals(hot.get(1).getTitle(), text(row, R.id.tv_article_item_title));
        // like the top article here, from the find list; the refresh below reads it back
        String id = hot.get(1).getId();
        int likes = Integer.parseInt(hot.get(1).getLike());
        row.findViewById(R.id.lly_fav).performClick();
        assertEquals("" + (likes + 1), text(row, R.id.tv_fav_num));

        // scrolling to the end loads page 2 (4 more), then page 3 is empty: one toast
        ShadowToast.reset();
        lists[0].scrollBy(0, 20000);
        waitFor("page 2", () -> hot.size() == 15);
        lists[0].scrollBy(0, 20000);
        waitFor("end of list", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(15, hot.size());

        // pull to refresh starts again from page 1 with the tag row; the like came back from the server,
        // and so does a tag renamed there meanwhile
        Object seed = ReflectionHelpers.getField(SERVER, "seed");
        Object whitening = ReflectionHelpers.<List<?>>getField(seed, "tags").get(1);
        ReflectionHelpers.setField(whitening, "name", "提亮");
        try {
            refresh(lists[0]);
            waitFor("refreshed", () -> hot.size() == 11);
        } finally {
            ReflectionHelpers.setField(whitening, "name", "美白");
        }
        assertEquals(0, hot.get(0).getType());
        ArticleItemBean liked = hot.stream().filter(b -> id.equals(b.getId())).findFirst().get();
        assertEquals("" + (likes + 1), liked.getLike());
        assertEquals(2, liked.getIslike());

        // a tag in the header row opens that tag's article list
        RecyclerView tags = lists[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_content_title);
        waitFor("tags", () -> tags.getChildCount() > 1);
        assertEquals("提亮", text(tags.getChildAt(1), R.id.tv_find_title));
        tags.getChildAt(1).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("tag_id"));
        assertEquals("提亮", open.getStringExtra("tags_title"));

        // the server's selection emptied, a pull on 精选 shows the page's empty view, tags or not;
        // the selection back (here without tags), the next pull shows the list again
        List<Object> selected = new java.util.ArrayList<>();
        List<Object> tagList = ReflectionHelpers.getField(seed, "tags");
        List<Object> savedTags = new java.util.ArrayList<>(tagList);
        for (Object a : ReflectionHelpers.<List<?>>getField(seed, "articles")) {
            if (ReflectionHelpers.<Boolean>getField(a, "selected")) {
                selected.add(a);
                ReflectionHelpers.setField(a, "selected", false);
            }
        }
        try {
            refresh(lists[1]);
            android.view.ViewGroup x = (android.view.ViewGroup) lists[1].getParent();
            waitFor("empty view", () -> lists[1].getVisibility() == View.GONE
                    && x.getChildAt(x.getChildCount() - 1).getVisibility() == View.VISIBLE);
            selected.forEach(a -> ReflectionHelpers.setField(a, "selected", true));
            tagList.clear();
            drag(x, 300);
            waitFor("list again", () -> lists[1].getAdapter().getItemCount() == 5);
            assertEquals(View.VISIBLE, lists[1].getVisibility());
            assertEquals(View.GONE, x.getChildAt(x.getChildCount() - 1).getVisibility());
        } finally {
            selected.forEach(a -> ReflectionHelpers.setField(a, "selected", true));
            tagList.clear();
            tagList.addAll(savedTags);
        }
    }
}
