/*
 * A `ViewPager` subclass that adds no behaviour. Its two constructors let it be built from code or
 * inflated from XML.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
