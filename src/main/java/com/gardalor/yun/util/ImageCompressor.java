package com.gardalor.yun.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Re-encodes a picture as JPEG.
 */
public class ImageCompressor {

    /**
     * Writes src as a JPEG of the given quality (0-100) to dest and returns dest. When src is not a
     * readable picture or dest cannot be written, src is returned unchanged.
     */
    public static String compress(String src, String dest, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) {
            return src;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? dest : src;
        } catch (IOException e) {
            e.printStackTrace();
            return src;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
