package com.gardalor.yun.main.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The ImageView that NineGridViewAdapter puts into each cell of a NineGridView.
 */
public class NineGridViewWrapper extends AppCompatImageView {

    public NineGridViewWrapper(Context context) {
        this(context, null);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
