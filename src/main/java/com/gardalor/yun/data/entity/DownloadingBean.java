package com.gardalor.yun.data.entity;

/**
 * Entry of the downloading list in UserDownload; no member is read yet.
 */
public class DownloadingBean {
}
