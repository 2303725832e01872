package com.gardalor.yun.main.service;

import com.gardalor.yun.data.entity.WordDetail;

import java.util.List;

/**
 * What DownloadFileService reports to the screen bound to it, on the main thread.
 */
public interface DownloadServiceCallback {

    /**
     * A work finished and is recorded as downloaded; wordDetails is what is still downloading.
     */
    void downSuccess(List<WordDetail> wordDetails);

    /**
     * The downloading list changed (a work was added or removed).
     */
    void showList(List<WordDetail> wordDetails);

    /**
     * Progress of the work at position in the downloading list: percent 0-100, total the files
     * done of all ("3/10"), percentText the speed ("120kb/s").
     */
    void showPercent(int position, int percent, String total, String percentText);
}
