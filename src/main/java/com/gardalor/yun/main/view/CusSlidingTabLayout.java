package com.gardalor.yun.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * A SlidingTabLayout whose selected tab title can be drawn larger than the others.
 */
public class CusSlidingTabLayout extends SlidingTabLayout {
    /**
     * Selected title size in px; 0 means the same size as the other titles.
     */
    private float textSelsize;

    public CusSlidingTabLayout(Context context) {
        super(context);
    }

    public CusSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param textSelsize the selected tab's title size, in sp
     */
    public void setTextSelsize(float textSelsize) {
        this.textSelsize = sp2px(textSelsize);
        updateTitleSizes(getCurrentTab());
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        updateTitleSizes(getCurrentTab());
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        updateTitleSizes(position);
    }

    private void updateTitleSizes(int selected) {
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            float size = i == selected && textSelsize > 0 ? textSelsize : getTextsize();
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
