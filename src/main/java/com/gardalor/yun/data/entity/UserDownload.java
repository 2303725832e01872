/*
 * Holds a download listing split into downloaded and downloading lists, plus count, is_show and
 * is_upgrade ints.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class UserDownload {

    /**
     * count is a single int that nothing ties to the sizes of either list, e.g. it can read 3
     * while the lists hold 5 entries between them.
     */
    private int count;
    private int is_show;
    private int is_upgrade;
    /**
     * Both lists are returned as held, not copied, and are null until set.
     */
    private List<DownloadedBean> downloaded;
    private List<DownloadingBean> downloading;

    public int getCount() {
        return count;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getIs_upgrade() {
        return is_upgrade;
    }

    public List<DownloadedBean> getDownloaded() {
        return downloaded;
    }

    public List<DownloadingBean> getDownloading() {
        return downloading;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setIs_upgrade(int is_upgrade) {
        this.is_upgrade = is_upgrade;
    }

    public void setDownloaded(List<DownloadedBean> downloaded) {
        this.downloaded = downloaded;
    }

    public void setDownloading(List<DownloadingBean> downloading) {
        this.downloading = downloading;
    }

}
