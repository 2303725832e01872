package com.gardalor.yun.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator drawn as a row of small rounded rectangles, one per page; the current page's
 * rectangle is wider and in the selected colour. Sizes, spacing, radius and colours come from the
 * banner's indicator settings.
 */
public class RectIndicator extends BaseIndicator {
    private final RectF rect = new RectF();

    public RectIndicator(Context context) {
        this(context, null);
    }

    public RectIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        int width = config.getIndicatorSpace() * (count - 1)
                + config.getNormalWidth() * (count - 1) + config.getSelectedWidth();
        setMeasuredDimension(width, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float left = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            int width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            rect.set(left, 0, left + width, config.getHeight());
            canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), mPaint);
            left += width + config.getIndicatorSpace();
        }
    }
}
