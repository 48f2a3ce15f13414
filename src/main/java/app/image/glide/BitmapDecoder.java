package app.image.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

/**
 * {@link ResourceDecoder} for {@link Bitmap}. See {@link GifDecoder}.
 */
public final class BitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
  private final BitmapPool bitmapPool;

  public BitmapDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull GifDecoder source, int width, int height,
      @NonNull Options options) {
    // Wraps the decoder's next frame, ignoring width, height and options. Glide's
    // obtain returns null for a null bitmap.
    return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
  }

  @Override
  public boolean handles(@NonNull GifDecoder source, @NonNull Options options) {
    // Accepts every source, with no check of the options.
    return true;
  }
}
