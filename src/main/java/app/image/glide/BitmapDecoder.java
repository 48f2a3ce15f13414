package app.image.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import bitmaprecycle.BitmapPool;

import isInviteSent.UidResult;

import imageload.Options;
import imageload.ResourceDecoder;

/**
 * {@link ResourceDecoder} for {@link Bitmap}. See {@link UidResult}.
 */
public final class BitmapDecoder implements ResourceDecoder<UidResult, Bitmap> {
  private final BitmapPool bitmapPool;

  public BitmapDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull UidResult source, int width, int height,
      @NonNull Options options) {
    // Wraps the bitmap already held by the source, ignoring width, height and options. Glide's
    // obtain returns null for a null bitmap.
    return BitmapResource.obtain(source.getBitmap(), bitmapPool);
  }

  @Override
  public boolean handles(@NonNull UidResult source, @NonNull Options options) {
    // Accepts every source, with no check of the options.
    return true;
  }
}
