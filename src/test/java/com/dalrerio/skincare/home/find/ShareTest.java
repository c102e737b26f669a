/*
 * Checks the text each share button logs under the ShareAction tag: an article row with a
 * thumbnail, one without, the detail of the article that has a thumbnail, and the app share from
 * the mine tab. Expected strings are built from SERVER's base URL, so both the share link and the
 * thumbnail must point there.
 */
package com.dalrerio.skincare.home.find;

import static org.junit.Assert.*;

import android.content.Intent;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleDetailActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleListActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.HomeActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Share an article from a list row and from its detail, and the app from the mine tab (Umeng stand-in). */
public class ShareTest extends AppTestBase {

    /**
     * Returns the newest ShareAction message, or null when nothing has been logged under that tag.
     */
    static String lastShare() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareAction");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void shareArticlesAndApp() throws Exception {
        String base = SERVER.getBaseUrl();
        String a10 = "share to WEIXIN: 眼周细纹怎么护理 " + base + "h5/article/10 thumb " + base + "img/a10-1.png";
        // tag 5 (抗衰): article 10 has thumbnails, article 5 none
        ArticleListActivity list = ArticleListTest.open("5", "抗衰", null);
        waitFor("list", () -> LikeTest.row(list, "5") != null && LikeTest.row(list, "10") != null);
        LikeTest.row(list, "10").findViewById(R.id.lly_share).performClick();
        assertEquals(a10, lastShare());
        LikeTest.row(list, "5").findViewById(R.id.lly_share).performClick();
        // Article 5 has no thumbnail, so its expected text ends at the link.
        assertEquals("share to WEIXIN: 25岁开始抗初老，做对这几件事 " + base + "h5/article/5", lastShare());

        ArticleDetailActivity d = Robolectric.buildActivity(ArticleDetailActivity.class, new Intent(list, ArticleDetailActivity.class)
                .putExtra("article_detail", LikeTest.bean(list, "10"))).setup().get();
        // Clearing the log before the detail tap means lastShare can only return what this tap
        // logged. Otherwise the earlier row share of the same article would give the same string.
        ShadowLog.clear();
        d.findViewById(R.id.lly_share_comment).performClick();
        assertEquals(a10, lastShare());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.lly_tab_mine).performClick();
        home.findViewById(R.id.rly_share_app).performClick();
        assertEquals("share to WEIXIN: " + home.getString(R.string.app_label) + " " + base + "h5/download", lastShare());
    }
}
