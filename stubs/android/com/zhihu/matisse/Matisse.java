/*
 * Stand-in for com.zhihu.matisse.Matisse (Matisse image/video picker, not served here).
 * Written from this app's calls only: from(Fragment) starts a selection; the picker is the system
 * one (an ACTION_GET_CONTENT intent for the asked mime types and count, see SelectionCreator);
 * obtainResult/obtainPathResult read the returned Intent.
 */
package com.zhihu.matisse;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {

    /** The selection last started; its count and filters apply to the result read back. */
    static SelectionCreator current;
    static Context appContext;

    private final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        appContext = fragment.requireContext().getApplicationContext();
        return new Matisse(fragment);
    }

    public SelectionCreator choose(java.util.Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(fragment, mimeTypes, mediaTypeExclusive);
    }

    /** The picked uris, at most maxSelectable, without those a filter refuses. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        SelectionCreator spec = current;
        if (spec == null) {
            return uris;
        }
        List<Uri> kept = new ArrayList<>();
        for (Uri uri : uris) {
            if (kept.size() >= spec.maxSelectable) {
                break;
            }
            if (accepted(spec, uri)) {
                kept.add(uri);
            }
        }
        return kept;
    }

    /** The file paths of obtainResult, in the same order. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            paths.add(pathOf(uri));
        }
        return paths;
    }

    private static boolean accepted(SelectionCreator spec, Uri uri) {
        if (spec.filters.isEmpty() || appContext == null) {
            return true;
        }
        Item item = Item.of(appContext, uri);
        for (Filter filter : spec.filters) {
            if (filter.filter(appContext, item) != null) {
                return false;
            }
        }
        return true;
    }

    private static String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext != null && "content".equals(uri.getScheme())) {
            Cursor c = null;
            try {
                c = appContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (c != null && c.moveToFirst() && !c.isNull(0)) {
                    return c.getString(0);
                }
            } catch (RuntimeException ignored) {
                // no DATA column for this provider: fall back to the uri itself
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return uri.toString();
    }
}
