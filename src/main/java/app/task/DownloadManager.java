/*
 * Process-wide single instance of the library's download event pool, created lazily and
 * thread-safely by the holder-class idiom on the first getInstance call.
 */
package app.task;

import com.liulishuo.filedownloader.event.DownloadEventPoolImpl;

public class DownloadManager extends DownloadEventPoolImpl{

    private DownloadManager(){

    }

    public static DownloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }
}
