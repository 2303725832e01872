package com.gardalor.yun.data.entity;

/**
 * Entry of the downloaded list in UserDownload; no member is read yet.
 */
public class DownloadedBean {
}
