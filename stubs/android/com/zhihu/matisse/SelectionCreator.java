/*
 * Stand-in for com.zhihu.matisse.SelectionCreator (Matisse picker, not served here).
 * Written from this app's calls only: collects the options; forResult opens the system picker
 * (ACTION_GET_CONTENT) for the chosen mime types, allowing several items when maxSelectable > 1.
 * Options that only style Matisse's own screen (theme, grid size, thumbnails, engine) are kept
 * but have nothing to act on with the system picker.
 */
package com.zhihu.matisse;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Fragment fragment;
    final Set<MimeType> mimeTypes;
    /**
     * Stored but never read: neither forResult nor Matisse.obtainResult stops images and videos
     * from being picked together. In Matisse, setting this true lets one selection hold only one
     * media type.
     */
    final boolean mediaTypeExclusive;
    final List<Filter> filters = new ArrayList<>();
    int maxSelectable = 1;
    boolean countable;
    boolean capture;
    CaptureStrategy captureStrategy;
    int gridExpectedSize;
    int orientation;
    float thumbnailScale = 0.5f;
    ImageEngine imageEngine;
    OnSelectedListener onSelectedListener;
    OnCheckedListener onCheckedListener;
    boolean originalEnable;
    int maxOriginalSize = Integer.MAX_VALUE;
    int themeId;

    SelectionCreator(Fragment fragment, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.fragment = fragment;
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator countable(boolean countable) { this.countable = countable; return this; }

    public SelectionCreator capture(boolean enable) { this.capture = enable; return this; }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) { this.captureStrategy = strategy; return this; }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null");
        }
        filters.add(filter);
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) { this.gridExpectedSize = size; return this; }

    public SelectionCreator restrictOrientation(int orientation) { this.orientation = orientation; return this; }

    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) { this.imageEngine = engine; return this; }

    public SelectionCreator setOnSelectedListener(OnSelectedListener listener) { this.onSelectedListener = listener; return this; }

    public SelectionCreator originalEnable(boolean enable) { this.originalEnable = enable; return this; }

    public SelectionCreator maxOriginalSize(int size) { this.maxOriginalSize = size; return this; }

    public SelectionCreator setOnCheckedListener(OnCheckedListener listener) { this.onCheckedListener = listener; return this; }

    public SelectionCreator theme(int themeId) { this.themeId = themeId; return this; }

    /** Opens the picker; the result comes back to the fragment's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
        }
        intent.setType(types.length == 1 ? types[0] : "*/*");
        if (types.length > 1) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        // The system picker only switches multi-select on or off and sets no count limit.
        // Matisse.obtainResult therefore drops the picks beyond maxSelectable after the fact.
        // Matisse's own screen stops the user at the limit instead.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Matisse.current = this;
        fragment.startActivityForResult(intent, requestCode);
    }
}
