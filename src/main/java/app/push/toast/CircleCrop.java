/*
 * Crops a bitmap to a centred circle for Glide and draws an outline ring on its edge. transform
 * passes the source to cropToCircle, which cuts the largest centred square and paints it through a
 * shader as a filled circle onto a pooled bitmap. It then strokes the border with the paint built
 * in the constructor. Stroke width and colour feed the cache key, equals and hashCode alike.
 */
package app.push.toast;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.Key;

public class CircleCrop extends BitmapTransformation {

    private final String className = getClass().getName();
    private Paint strokePaint;
    private float strokeWidth;

    public CircleCrop(float stroke, int color) {
        strokeWidth = stroke;
        strokePaint = new Paint();
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setDither(true);
    }

    private Bitmap cropToCircle(BitmapPool pool, Bitmap source) {
        // For a 200x100 source, size is 100, x is 50 and y is 0, so the middle 100x100 square is
        // kept.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // Glide's pool.get returns a cleared bitmap, so pixels outside the circle stay
        // transparent.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // The ring's radius is pulled in by half the stroke so it stays inside the bitmap. Size
        // 100 with stroke 4 gives radius 48, covering 46 to 50.
        canvas.drawCircle(r, r, r - strokeWidth / 2, strokePaint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key holds the class name, stroke width and colour.
        messageDigest.update((className + "-" + strokeWidth + "-" + strokePaint.getColor()).getBytes(Key.CHARSET));
    }

    @NonNull
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool,
                            @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the result is as wide as the source's shorter side.
        return cropToCircle(pool,bitmap);
    }

    @Override
    public boolean equals(Object o) {
        // CircleCrops are equal when stroke width and colour match. This matches the cache key
        // and hash.
        return o instanceof CircleCrop
                && Float.compare(((CircleCrop) o).strokeWidth, strokeWidth) == 0
                && ((CircleCrop) o).strokePaint.getColor() == strokePaint.getColor();
    }

    @Override
    public int hashCode() {
        return 31 * (31 * className.hashCode() + Float.floatToIntBits(strokeWidth)) + strokePaint.getColor();
    }
}
