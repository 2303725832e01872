package com.gardalor.yun.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating button that can be dragged anywhere inside its parent. A touch that moves less than
 * the touch slop stays a normal click.
 */
public class DragView extends AppCompatImageView {
    private float downRawX;
    private float downRawY;
    private float downTranslationX;
    private float downTranslationY;
    private boolean dragging;
    private int touchSlop;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // Once dragging, the touch no longer counts as a press.
                    setPressed(false);
                    cancelLongPress();
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // Kept inside the parent: the translation is limited so the view's edges
                    // stay within the parent's bounds.
                    float x = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), downTranslationX + dx));
                    float y = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), downTranslationY + dy));
                    setTranslationX(x);
                    setTranslationY(y);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
