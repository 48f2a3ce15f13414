/*
 * Partial download listener that overrides the inherited int-based callbacks with empty bodies.
 * Subclasses implement only the long-based onProgress, onBlockProgress and onFinished, and may
 * override onStart and onFailed, which do nothing by default.
 */
package app.task;

public abstract class ProgressListener extends BaseDownloadListener {

    @Override
    protected void onStartInt(DownloadTask task, String etag, boolean fromBeginning, int totalBytes, int length) {

    }

    @Override
    protected void onFinishedInt(DownloadTask task, int currentBytes, int speed) {
    }

    @Override
    protected void onProgressInt(DownloadTask task, int currentBytes, int speed) {
    }

    @Override
    protected void onBlockProgressInt(DownloadTask task, int currentBytes, int speed) {
    }

    @Override
    protected void onFailedInt(DownloadTask task, Throwable e, int totalBytes, int length) {

    }

    /**
     * Optional hook; with no override a start event has no effect.
     */
    protected void onStart(DownloadTask task, String etag, boolean fromBeginning, long totalBytes, long length) {

    }

    protected void onFailed(DownloadTask task, Throwable e, int soFarBytes, long length) {
    }

    protected abstract void onProgress(DownloadTask task, long currentBytes, long speed);

    protected abstract void onBlockProgress(DownloadTask task, long currentBytes, long speed);

    protected abstract void onFinished(DownloadTask task, long totalBytes, long length);
}
