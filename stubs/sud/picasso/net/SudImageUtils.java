// Stand-in for the game SDK's bundled image loader (picasso.net, as the SDK renames it), which no
// registry serves (the served Picasso does not hold these names); the download and decoding are handed
// to the served Glide. This class: the main-thread check and the shared key buffer.
package picasso.net;

import android.os.Looper;

public final class SudImageUtils {
    public static final StringBuilder keyBuilder = new StringBuilder();

    private SudImageUtils() {}

    public static void checkMain() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
    }
}
