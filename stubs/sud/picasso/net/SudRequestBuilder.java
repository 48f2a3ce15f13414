// Stand-in for the game SDK's bundled image loader (picasso.net, as the SDK renames it), which no
// registry serves (the served Picasso does not hold these names); the download and decoding are handed
// to the served Glide. This class: a request being built (memory policy bit 1: don't read the
// memory cache, bit 2: don't store in it).
package picasso.net;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

public class SudRequestBuilder {
    public static final AtomicInteger nextId = new AtomicInteger();

    public final SudImageLoader loader;
    public final SudRequestConfig config;
    public int memoryPolicy;

    public SudRequestBuilder(SudImageLoader loader, Uri uri) {
        this.loader = loader;
        this.config = new SudRequestConfig(uri);
    }
}
