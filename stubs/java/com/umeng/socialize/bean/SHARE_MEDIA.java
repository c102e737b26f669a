// Stand-in for Umeng share/auth SHARE_MEDIA: the platforms the app signs in with or shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN;

    public String getName() {
        return name();
    }
}
