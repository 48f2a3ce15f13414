// Stand-in for the game SDK's bundled image loader (picasso.net, as the SDK renames it), which no
// registry serves (the served Picasso does not hold these names); the download and decoding are handed
// to the served Glide. This class: the loader, with its cache, counters, load thread and the load
// pending for each target.
package picasso.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

import imagecache.BitmapLruCache;

public class SudImageLoader {
    public static volatile SudImageLoader instance;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Context context;
    public final NetworkMonitor networkMonitor;
    public final BitmapLruCache cache;
    public final SudCacheHandler cacheHandler;
    public final Map<Object, SudAction> targetToAction = new WeakHashMap<>();

    public SudImageLoader(Context context, NetworkMonitor networkMonitor, BitmapLruCache cache, SudCacheHandler cacheHandler) {
        this.context = context;
        this.networkMonitor = networkMonitor;
        this.cache = cache;
        this.cacheHandler = cacheHandler;
    }

    /** Drops the load pending for a target, if any. */
    public void cancelExistingRequest(Object target) {
        SudImageUtils.checkMain();
        SudAction action = targetToAction.remove(target);
        if (action != null) {
            action.cancelled = true;
        }
    }
}
