package com.dalrerio.skincare.home.find;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleListActivity;
import com.dalrerio.skincare.home.mvp.ui.adapter.FindPageMultiAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The article list by tag (as the tag row opens it) and by keyword (as search opens it), with paging. */
public class ArticleListTest extends AppTestBase {

    static ArticleListActivity open(String tagId, String title, String words) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class)
                .putExtra("tag_id", tagId).putExtra("tags_title", title).putExtra("tags_words", words);
        return Robolectric.buildActivity(ArticleListActivity.class, i).setup().get();
    }

    static List<ArticleItemBean> rows(ArticleListActivity a) {
        return ((FindPageMultiAdapter) ((RecyclerView) a.findViewById(R.id.tv_article_list)).getAdapter()).getItems();
    }

    @Test
    public void byTagAndByKeywordWithPagingAndEmptyView() throws Exception {
        // tag 1 (保湿) has 5 articles: one page, then the end
        ArticleListActivity a = open("1", "保湿", null);
        RecyclerView list = a.findViewById(R.id.tv_article_list);
        List<ArticleItemBean> rows = rows(a);
        waitFor("tag page", () -> rows.size() == 5);
        assertEquals("保湿", FindTabTest.text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(rows.get(0).getTitle(), FindTabTest.text(list.getChildAt(0), R.id.tv_article_item_title));
        ShadowToast.reset();
        FindTabTest.drag((View) list.getParent(), -300);
        waitFor("end toast", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, rows.size());
        // a refresh starts from page 1 again and lets the end be reached again
        ArticleItemBean first = rows.get(0);
        FindTabTest.refresh(list);
        waitFor("refresh", () -> rows.get(0) != first);
        assertEquals(5, rows.size());
        FindTabTest.drag((View) list.getParent(), -300);
        waitFor("end again", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(5, rows.size());

        // keyword from search: title or text holds it, no title given
        ArticleListActivity k = open(null, "", "防晒");
        List<ArticleItemBean> found = rows(k);
        waitFor("keyword page", () -> found.size() == 6);
        assertTrue(found.stream().anyMatch(b -> b.getTitle().equals("物理防晒和化学防晒的区别")));

        // nothing found: the empty view instead of the list
        ArticleListActivity none = open(null, "", "没有这种文章");
        waitFor("empty view", () -> none.findViewById(R.id.tv_article_list).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, ((ViewGroup) none.findViewById(R.id.xrf_article_list)).getChildAt(1).getVisibility());
        assertTrue(rows(none).isEmpty());
    }
}
