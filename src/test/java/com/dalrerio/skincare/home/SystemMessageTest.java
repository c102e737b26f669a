/*
 * Tests the system messages list against the server's seeded messages, which come back as a first
 * page of 10 and a second page of 2. open builds the screen, keeps its list and refresh view in
 * fields and waits for page 1; count and item read those fields, so open, or the same field setup,
 * must come first. The tests cover opening an item's H5 page, paging to the end, refreshing back
 * to page 1, and the empty view on an empty first load.
 */
package com.dalrerio.skincare.home;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.home.mvp.ui.activity.SystemMessageActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** System messages page through the server; an item with an H5 page opens it. */
public class SystemMessageTest extends AppTestBase {
    private RecyclerView list;
    private XRefreshView refresh;

    private void open() throws Exception {
        SystemMessageActivity a = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        list = a.findViewById(R.id.rv_system);
        refresh = a.findViewById(R.id.xrf_sys_msg);
        waitFor("page 1", () -> count() == 10);
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    private View item(int position) {
        // RecyclerView only creates holders for rows that are laid out, so a large exact size is
        // used to lay out every row, up to position 11.
        int spec = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 4000, 4000);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsMessagesAndOpensTheirPages() throws Exception {
        open();
        assertEquals("欢迎加入肌肤管家", ((TextView) item(0).findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("5月17日凌晨2点至4点系统维护。", ((TextView) item(2).findViewById(R.id.tv_msg_content)).getText().toString());
        // Message 2 has no H5 page, so tapping it starts nothing.
        MineTest.tap(item(2)); // no H5 page: nothing opens
        assertNull(MineTest.next());
        MineTest.tap(item(1));
        android.content.Intent web = MineTest.next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("web_url").endsWith("/h5/message/2"));
        // Load more requests the next page and appends it, bringing the count from 10 to 12.
        refresh.notifyLoadMore();
        waitFor("page 2", () -> count() == 12);
        assertEquals("新功能", ((TextView) item(11).findViewById(R.id.tv_msg_title)).getText().toString());
    }

    @Test
    public void endOfListStopsLoadingUntilRefreshStartsOver() throws Exception {
        open();
        refresh.notifyLoadMore();
        waitFor("page 2", () -> count() == 12);
        refresh.notifyLoadMore();
        // A third request finds no more data and shows the end toast.
        waitFor("end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // Once the list is complete, load more is ignored, so no toast appears.
        refresh.notifyLoadMore(); // complete: no further request
        assertEquals(0, ShadowToast.shownToastCount());
        // A refresh restarts from page 1, replacing the list, and paging works again afterwards.
        refresh.startRefresh();
        waitFor("page 1 again", () -> count() == 10);
        refresh.notifyLoadMore();
        waitFor("page 2 again", () -> count() == 12);
    }

    @Test
    public void emptyFirstLoadShowsEmptyViewUntilRefreshBringsMessages() throws Exception {
        // The seeded message list is reached by reflection and emptied so the first load returns
        // nothing; the finally block restores it for later tests.
        List<Object> messages = ReflectionHelpers.getField(ReflectionHelpers.getField(SERVER, "seed"), "messages");
        List<Object> saved = new ArrayList<>(messages);
        messages.clear();
        try {
            SystemMessageActivity a = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
            list = a.findViewById(R.id.rv_system);
            refresh = a.findViewById(R.id.xrf_sys_msg);
            // The empty view is the last child of the refresh view.
            View empty = refresh.getChildAt(refresh.getChildCount() - 1);
            waitFor("empty view", () -> empty.getVisibility() == View.VISIBLE);
            // Restoring the messages before refreshing makes the refresh return a full first page.
            messages.addAll(saved);
            refresh.startRefresh();
            waitFor("page 1", () -> count() == 10);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(View.GONE, empty.getVisibility());
        } finally {
            messages.clear();
            messages.addAll(saved);
        }
    }
}
