// Stand-in for the game SDK's bundled image loader (picasso.net, as the SDK renames it), which no
// registry serves (the served Picasso does not hold these names); the download and decoding are handed
// to the served Glide. This class: a load's uri and priority.
package picasso.net;

import android.net.Uri;

public class SudRequestKey {
    public final Uri uri;
    public final int priority;

    public SudRequestKey(Uri uri, int priority) {
        this.uri = uri;
        this.priority = priority;
    }
}
