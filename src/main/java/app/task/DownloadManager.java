package app.task;

import app.event.DownloadEventPool;

public class DownloadManager extends DownloadEventPool{

    private DownloadManager(){

    }

    public static DownloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call and only once, so exactly one
     * instance is built.
     */
    private static class SingletonHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }
}
