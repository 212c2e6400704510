/*
 * Callback contract reporting a download's start with its total size, int progress, and failure
 * text.
 */
package com.mall.lxkj.common.download;

/**
 * 功能：下载回调
 */
public interface DownloadListener {

    void onStartDownload(long totalSize);

    void onProgress(int totalPercent);

    void onFail(String errInfo);
}
