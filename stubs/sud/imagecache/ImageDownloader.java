// Stand-in for the game SDK's bundled image downloader (imagecache, as the SDK renames it), which no
// registry serves: the download and decoding are handed to the served Glide (called off the main
// thread).
package imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;

public class ImageDownloader {
    private final Context context;

    public ImageDownloader(Context context) {
        this.context = context;
    }

    public Bitmap load(Uri uri) throws Exception {
        return Glide.with(context).asBitmap().load(uri).submit().get();
    }
}
