/*
 * Listener for a download's start, byte progress against a total, status changes, failure with a
 * code and message, and the output path on success.
 */
package app.download3;

import downloadmodel.DownloadInfo;

import tech.renlefen.gip.core.PkgDownloadStatus;

public interface DownloadListener {

    // 开始
    void onStart();

    // 进度
    void onProgress(long offset, long total);

    // 状态
    void onStatus(long offset, long total, PkgDownloadStatus status);

    // 失败
    void onError(int code, String msg, DownloadInfo info);

    // 成功
    void onSuccess(String outFilePath, DownloadInfo info);
}
