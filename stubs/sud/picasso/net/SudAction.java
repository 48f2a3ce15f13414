// Stand-in for the game SDK's bundled image loader (picasso.net, as the SDK renames it), which no
// registry serves (the served Picasso does not hold these names); the download and decoding are handed
// to the served Glide. This class: one pending load into a target.
package picasso.net;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

public abstract class SudAction {
    public final SudImageLoader loader;
    public final SudRequestKey key;
    public final int memoryPolicy;
    public final String cacheKey;
    public volatile boolean cancelled;
    private final WeakReference<Object> target;

    protected SudAction(SudImageLoader loader, Object target, SudRequestKey key, int memoryPolicy, String cacheKey) {
        this.loader = loader;
        this.target = new WeakReference<>(target);
        this.key = key;
        this.memoryPolicy = memoryPolicy;
        this.cacheKey = cacheKey;
    }

    public Object getTarget() {
        return target.get();
    }

    /** Called on the main thread with the loaded picture. */
    public abstract void complete(Bitmap bitmap);

    /** Called on the main thread when the picture could not be loaded. */
    public abstract void error();
}
