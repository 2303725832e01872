/*
 * Keeps the activity's first content child sized to the part of the window the soft keyboard
 * leaves visible. `attach` creates an instance whose global-layout listener keeps it alive. On
 * each layout pass it measures the visible frame and, only when that height changed, resizes the
 * child and requests a new layout.
 */
package com.gardalor.yun.main.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Shrinks the activity's content view to the visible window area when the soft keyboard covers it.
 */
public class SoftInputAdjuster {
	private int previousVisibleHeight;
	private View contentView;
	private FrameLayout.LayoutParams contentLayoutParams;

	private SoftInputAdjuster(Activity activity) {
		contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				adjustContentHeight();
			}
		});
		contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}

	private void adjustContentHeight() {
		int visibleHeight = computeVisibleHeight();
		if (visibleHeight != previousVisibleHeight) {
			int viewHeight = contentView.getRootView().getHeight();
			int heightDifference = viewHeight - visibleHeight;
			// A gap of more than a quarter of the root counts as a keyboard. With a root of 2000
			// and 1200 visible, the gap is 800 > 500, so the height becomes 1200. With 1900
			// visible, the gap is 100, so the full 2000 is restored.
			if (heightDifference > (viewHeight / 4)) { 
				contentLayoutParams.height = viewHeight - heightDifference;
			} else {
				contentLayoutParams.height = viewHeight; 
			}
			contentView.requestLayout();
			// Remembering the measured height stops the resize from repeating on layout passes
			// that the `requestLayout` call itself triggers.
			previousVisibleHeight = visibleHeight;
		}
	}

	public static void attach(Activity activity) {
		new SoftInputAdjuster(activity);
	}

	private int computeVisibleHeight() {
		Rect r = new Rect();
		contentView.getWindowVisibleDisplayFrame(r);
		return r.bottom - r.top;
	}
}
