package com.dalrerio.skincare.home.consult;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrerio.skincare.AppTestBase;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The web page screen loads web_url, puts the page title in the header, closes without a url. */
public class WebViewTest extends AppTestBase {

    @Test
    public void loadsUrlShowsTitleAndClosesWithoutUrl() {
        String url = SERVER.getBaseUrl() + "h5/agreement";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("web_url", url);
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertFalse(a.isFinishing());
        TextView title = a.findViewById(R.id.tv_title);
        assertNotEquals(web.getTitle(), title.getText().toString());
        // the page finishes loading (Robolectric's WebView has no engine; its title is the shadow's)
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(web.getTitle(), title.getText().toString());

        WebViewActivity none = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertTrue(none.isFinishing());
    }
}
