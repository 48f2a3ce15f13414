// Stand-in for the game SDK's bundled image loader (picasso.net, as the SDK renames it), which no
// registry serves (the served Picasso does not hold these names); the download and decoding are handed
// to the served Glide. This class: how a target shows its placeholder and its picture.
package picasso.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public final class SudImageActions {
    private SudImageActions() {}

    /** No placeholder picture is set: the target shows nothing until the picture arrives. */
    public static void setPlaceholder(ImageView target) {
        target.setImageDrawable(null);
    }

    /** Shows the picture; loadedFrom says where it came from (1 memory, 2 network). */
    public static void setBitmap(ImageView target, Context context, Bitmap bitmap, int loadedFrom) {
        target.setImageBitmap(bitmap);
    }
}
