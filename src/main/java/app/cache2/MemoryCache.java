/*
 * Int-keyed in-memory LRU cache with an on/off switch: while disabled, get returns null as on a
 * miss and put drops the value, but stored entries remain and come back once re-enabled.
 */
package app.cache2;

import android.util.LruCache;

public class MemoryCache<T> {
    private LruCache<Integer, T> cache;
    private boolean enabled = true;

    public MemoryCache() {
        this.createCache();
    }

    private void createCache() {
        // sizeOf is not overridden, so each entry counts as 1 and the limit is 2,097,152 entries,
        // not bytes.
        this.cache = new LruCache<Integer, T>(1024 * 1024 * 2) {
            @Override
            protected void entryRemoved(boolean evicted, Integer key, T oldValue, T newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
            }
        };
    }

    public void clear() {
        cache.evictAll();
    }

    public T get(int resId) {
        if (!enabled) return null;

        return cache.get(resId);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void put(int resId, T object) {
        if (!enabled) return;

        this.cache.put(resId, object);
    }
}
