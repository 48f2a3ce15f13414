// Stand-in for the game SDK's bundled image memory cache (imagecache, as the SDK renames it), which no
// registry serves: pictures by key, the least recently used dropped past a seventh of the app's
// memory class.
package imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapLruCache {
    private final LruCache<String, Bitmap> cache;

    public BitmapLruCache(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = am != null ? am.getMemoryClass() : 64;
        cache = new LruCache<String, Bitmap>(memoryClass * 1024 * 1024 / 7) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void set(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
