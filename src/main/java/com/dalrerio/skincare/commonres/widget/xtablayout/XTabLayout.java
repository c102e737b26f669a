/*
 * Material TabLayout subclass that adds no behavior. Its three constructors pass straight through,
 * so it can be inflated from XML with or without a style attribute.
 */
package com.dalrerio.skincare.commonres.widget.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * 顶部标签栏, 用法同 TabLayout (setupWithViewPager 等)
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
