// Stand-in for the game SDK's bundled image loader (picasso.net, as the SDK renames it), which no
// registry serves (the served Picasso does not hold these names); the download and decoding are handed
// to the served Glide. This class: a load into an ImageView.
package picasso.net;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class SudImageAction extends SudAction {
    public SudImageAction(SudImageLoader loader, ImageView target, SudRequestKey key, int memoryPolicy, String cacheKey) {
        super(loader, target, key, memoryPolicy, cacheKey);
    }

    @Override
    public void complete(Bitmap bitmap) {
        ImageView target = (ImageView) getTarget();
        if (target == null) return;
        loader.targetToAction.remove(target);
        SudImageActions.setBitmap(target, loader.context, bitmap, 2);
    }

    @Override
    public void error() {
        Object target = getTarget();
        if (target != null) loader.targetToAction.remove(target);
    }
}
