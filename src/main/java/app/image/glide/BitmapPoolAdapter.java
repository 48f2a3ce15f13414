/*
 * Lets a Glide GIF decoder take bitmaps and scratch arrays from shared pools and hand them back
 * when done. Bitmaps always go through the BitmapPool. Byte and int arrays use the optional
 * ArrayPool; without one, arrays are newly allocated and released arrays are simply dropped.
 */
package app.image.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * A {@link GifDecoder.BitmapProvider} that uses a {@link BitmapPool} to provide and recycle {@link Bitmap}s.
 */
public final class BitmapPoolAdapter implements GifDecoder.BitmapProvider {
  private final BitmapPool bitmapPool;
  @Nullable
  private final ArrayPool arrayPool;

  public BitmapPoolAdapter(BitmapPool bitmapPool,
      @Nullable ArrayPool byteArrayPool) {
    this.bitmapPool = bitmapPool;
    this.arrayPool = byteArrayPool;
  }

  @Override
  public void release(@NonNull Bitmap bitmap) {
    bitmapPool.put(bitmap);
  }

  @NonNull
  @Override
  public byte[] obtainByteArray(int size) {
    // Without a pool, each call allocates a new zero-filled array of exactly size elements.
    return arrayPool == null ? new byte[size] : arrayPool.get(size, byte[].class);
  }

  @NonNull
  @Override
  public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
    // getDirty can return a reused bitmap whose previous pixels are left in place.
    return bitmapPool.getDirty(width, height, config);
  }

  @NonNull
  @Override
  public int[] obtainIntArray(int size) {
    return arrayPool == null ? new int[size] : arrayPool.get(size, int[].class);
  }

  @Override
  public void release(@NonNull int[] bytes) {
    // With no pool, the array is left to the garbage collector.
    if (arrayPool == null) {
      return;
    }

    arrayPool.put(bytes);
  }

  @Override
  public void release(@NonNull byte[] byteArray) {
    if (arrayPool == null) {
      return;
    }

    arrayPool.put(byteArray);
  }
}
