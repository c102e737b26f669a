// Stand-in for NetEase IM UIKit's P2P chat screen: a plain page, built in code, that shows the
// peer account, the peer's name and the welcome text. No messages are sent or received.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class P2PChatStandInActivity extends Activity {
    static final String EXTRA_ACCOUNT = "account";
    static final String EXTRA_NICKNAME = "nickname";
    static final String EXTRA_WELCOME = "welcome";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        String nickname = getIntent().getStringExtra(EXTRA_NICKNAME);
        String welcome = getIntent().getStringExtra(EXTRA_WELCOME);

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView peer = new TextView(this);
        peer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        peer.setText(TextUtils.isEmpty(nickname) ? account : nickname + " (" + account + ")");
        root.addView(peer);

        TextView message = new TextView(this);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setPadding(0, padding, 0, 0);
        // Only the welcome text fills the page; UIKit's chat screen shows a message list and an
        // input bar, absent here.
        message.setText(welcome);
        root.addView(message);

        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setTitle(TextUtils.isEmpty(nickname) ? account : nickname);
    }
}
