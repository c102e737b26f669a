// Stand-in for NetEase IM (nimlib) MsgService: the message service members the app calls.
package com.netease.nimlib.sdk.msg;

public interface MsgService {
    /** Marks every conversation as read. */
    void clearAllUnreadCount();
}
