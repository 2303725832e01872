/*
 * Stand-in for com.zhihu.matisse.internal.entity.Item (Matisse picker, not served here).
 * One picked item as a Filter sees it: its uri, mime type and size in bytes.
 */
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

public class Item {

    public final Uri uri;
    public final String mimeType;
    public final long size;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public static Item of(Context context, Uri uri) {
        String type = null;
        long size = -1;
        try {
            type = context.getContentResolver().getType(uri);
            Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
            if (c != null) {
                if (c.moveToFirst() && !c.isNull(0)) {
                    size = c.getLong(0);
                }
                c.close();
            }
        } catch (RuntimeException ignored) {
            // unknown provider: type and size stay unknown
        }
        if (size < 0 && "file".equals(uri.getScheme()) && uri.getPath() != null) {
            size = new java.io.File(uri.getPath()).length();
        }
        return new Item(uri, type, size);
    }

    public Uri getContentUri() {
        return uri;
    }
}
