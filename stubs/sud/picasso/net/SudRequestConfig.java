// Stand-in for the game SDK's bundled image loader (picasso.net, as the SDK renames it), which no
// registry serves (the served Picasso does not hold these names); the download and decoding are handed
// to the served Glide. This class: what is asked for (the uri and its priority).
package picasso.net;

import android.net.Uri;

public class SudRequestConfig {
    public Uri uri;
    public int priority;

    public SudRequestConfig(Uri uri) {
        this.uri = uri;
    }
}
