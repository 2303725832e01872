package com.gardalor.yun.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's picture folders under its files dir, and saving a bitmap there. Each get*Dir path ends
 * with a separator, so a file name can be appended directly.
 */
public class BitmapSaver {

    private static final BitmapSaver INSTANCE = new BitmapSaver();

    private Context context;

    public static BitmapSaver getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getSavePath() {
        return dir("save");
    }

    public String getCompressDir() {
        return dir("compress");
    }

    public String getCropDir() {
        return dir("crop");
    }

    private String dir(String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    /**
     * Writes the bitmap as a PNG under the save dir and returns its path.
     */
    public String saveBitmap(Bitmap bitmap) throws FileNotFoundException {
        File file = new File(getSavePath() + System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getPath();
    }
}
