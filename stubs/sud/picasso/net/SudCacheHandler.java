// Stand-in for the game SDK's bundled image loader (picasso.net, as the SDK renames it), which no
// registry serves (the served Picasso does not hold these names); the download and decoding are handed
// to the served Glide. This class: the cache's hit and miss counters (message 0 a hit, 1 a
// miss), counted on their own thread.
package picasso.net;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import imagecache.BitmapLruCache;

public class SudCacheHandler {
    public final BitmapLruCache cache;
    public final Handler handler;
    public long cacheHits;
    public long cacheMisses;

    public SudCacheHandler(BitmapLruCache cache) {
        this.cache = cache;
        HandlerThread thread = new HandlerThread("SudImageStats");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) cacheHits++;
                else if (msg.what == 1) cacheMisses++;
            }
        };
    }
}
