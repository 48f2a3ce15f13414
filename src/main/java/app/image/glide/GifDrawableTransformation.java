/*
 * Applies a bitmap transformation to a GIF by running it on the first frame and storing both the
 * transformation and its result on the drawable for use on later frames. The drawable is changed
 * in place and the same resource is returned. Equality, hash and the disk cache key come only from
 * the wrapped transformation, so two wrappers around equal transformations count as the same.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Transformation;

/**
 * A {@link Transformation} that delegates to a {@link Bitmap} transformation for the first frame of a
 * {@link GifDrawable}.
 */
public class GifDrawableTransformation implements Transformation<GifDrawable> {

  private final Transformation<Bitmap> transformation;

  public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
    this.transformation = Preconditions.checkNotNull(wrapped);
  }

  @NonNull
  @Override
  public Resource<GifDrawable> transform(@NonNull Context context,
      @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
    GifDrawable gifDrawable = resource.get();

    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
    Bitmap firstFrame = gifDrawable.getFirstFrame();

    Resource<Bitmap> bitmapResource = new BitmapResource(firstFrame, bitmapPool);
    Resource<Bitmap> transformed = transformation.transform(context, bitmapResource, outWidth, outHeight);
    // A transformation may return its input unchanged. Recycling only when a distinct resource
    // came back keeps the first-frame wrapper from being pooled while its bitmap is still the
    // result.
    if (!bitmapResource.equals(transformed)) {
      bitmapResource.recycle();
    }

    Bitmap transformedFrame = transformed.get();
    gifDrawable.setFrameTransformation(transformation, transformedFrame);

    return resource;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    transformation.updateDiskCacheKey(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GifDrawableTransformation) {
      GifDrawableTransformation other = (GifDrawableTransformation) o;
      return transformation.equals(other.transformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformation.hashCode();
  }
}
