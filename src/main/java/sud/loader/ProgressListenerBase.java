/*
 * Implements DownloadListener with final, empty onStart and onProgress, so subclasses cannot
 * override them and those events are ignored.
 */
package sud.loader;

import app.download3.DownloadListener;

public abstract class ProgressListenerBase implements DownloadListener {

    @Override
    public final void onStart() {

    }

    @Override
    public final void onProgress(long ignored1, long ignored2) {

    }

}
