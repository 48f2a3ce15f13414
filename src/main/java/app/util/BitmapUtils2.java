/*
 * Turns an encoded string into a Drawable. The string is first decoded to image bytes, then read
 * by BitmapFactory with density scaling, and the bitmap is wrapped in a BitmapDrawable;
 * loadDrawable fixes the source density at 480.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

import maxMicCount.ByteDecoder;

public class BitmapUtils2 {
    public static Drawable loadDrawable(String str, Context context) {
        return decodeDrawable(str, context, 480);
    }

    public static Drawable decodeDrawable(String str, Context context, int density) {
        BitmapDrawable bitmapDrawable = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byte[] decodeBytes = ByteDecoder.decodeBytes(str);
            byteArrayInputStream = new ByteArrayInputStream(decodeBytes);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A zero or negative density is replaced by 240, so the source density passed to
            // BitmapFactory is always positive.
            if (density <= 0) {
                density = 240;
            }
            options.inDensity = density;
            // BitmapFactory scales from inDensity to this target: with a source of 480 and a 240
            // dpi screen the bitmap comes out at half its width and height, while on a 480 dpi
            // screen it is left unscaled.
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(byteArrayInputStream, null, options);
            bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
            closeQuietly(byteArrayInputStream);
        } catch (Throwable th) {
            // Any failure, including a decoding error, leaves the result null, and the stream is
            // closed on this path as well as on the success path.
            closeQuietly(byteArrayInputStream);
        }
        return bitmapDrawable;
    }

    public static void closeQuietly(Closeable closeable) {
        // A null stream is ignored and close errors are swallowed, so this never throws.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }
}
