/*
 * A `LinearLayoutManager` whose smooth scroll uses a `LinearSmoothScroller` with a fixed,
 * density-scaled speed.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }
    //若要控制滚动的速度,重写calculateSpeedPerPixel()即可
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        final LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Returns milliseconds per pixel. At 480 dpi this gives 250/480 ≈ 0.52 ms,
                        // so a 1000 px scroll takes about 520 ms. The value also keeps the
                        // duration per inch the same on every screen density.
                        return 250f / displayMetrics.densityDpi;
                    }
                };
        // The target position is set before starting, since the scroller scrolls toward it.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
