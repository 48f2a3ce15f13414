// Stand-in for the game SDK's bundled image loader (picasso.net, as the SDK renames it), which no
// registry serves (the served Picasso does not hold these names); the download and decoding are handed
// to the served Glide. This class: the load thread; message 1 submits a load, which a worker
// runs (download, store in the cache unless the policy says not to) and hands back on the main thread.
package picasso.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.ExecutorService;

import imagecache.BitmapLruCache;
import imagecache.ImageDownloader;

public class NetworkMonitor {
    public final Context context;
    public final ExecutorService service;
    public final Handler mainHandler;
    public final ImageDownloader downloader;
    public final BitmapLruCache cache;
    public final SudCacheHandler cacheHandler;
    public final Handler handler;

    public NetworkMonitor(Context context, SudMemoryCache service, Handler mainHandler, ImageDownloader downloader,
                          BitmapLruCache cache, SudCacheHandler cacheHandler) {
        this.context = context;
        this.service = service;
        this.mainHandler = mainHandler;
        this.downloader = downloader;
        this.cache = cache;
        this.cacheHandler = cacheHandler;
        HandlerThread thread = new HandlerThread("SudImageDispatcher");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) submit((SudAction) msg.obj);
            }
        };
    }

    private void submit(SudAction action) {
        if (action.cancelled) return;
        service.submit(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = downloader.load(action.key.uri);
            } catch (Exception ignored) {
            }
            if (bitmap != null && (action.memoryPolicy & 2) == 0) {
                cache.set(action.cacheKey, bitmap);
            }
            Bitmap result = bitmap;
            mainHandler.post(() -> {
                if (action.cancelled) return;
                if (result != null) action.complete(result);
                else action.error();
            });
        });
    }
}
