/*
 * Holds size, file and original_name of one upload, with getters and setters only.
 */
package com.gardalor.yun.data.entity;

public class UploadFile {
    /**
     * size is an int, so values above Integer.MAX_VALUE cannot be held; it reads 0 until set.
     */
    private int size;

    /**
     * 视频路径
     */
    private String file;
    private String original_name;

    public int getSize() {
        return size;
    }

    public String getFile() {
        return file;
    }

    public String getOriginal_name() {
        return original_name;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setOriginal_name(String original_name) {
        this.original_name = original_name;
    }

}
