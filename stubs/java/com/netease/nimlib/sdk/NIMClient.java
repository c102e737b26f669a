// Stand-in for NetEase IM (nimlib) NIMClient: hands out the IM services. No IM server is
// reached; the stand-in holds no messages, so there is never anything unread.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;

public final class NIMClient {
    private static final MsgService MSG_SERVICE = new MsgService() {
        @Override
        public void clearAllUnreadCount() {
            // nothing is kept unread in the stand-in
        }
    };

    private NIMClient() {
    }

    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class) {
            return clazz.cast(MSG_SERVICE);
        }
        throw new IllegalArgumentException("no IM stand-in service for " + clazz.getName());
    }
}
