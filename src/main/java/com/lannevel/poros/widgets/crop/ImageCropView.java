package com.lannevel.poros.widgets.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture from a file and crops the largest centred square from it. The picture is read
 * off the main thread; the progress bar shows meanwhile.
 */
public class ImageCropView extends AppCompatImageView {

    private Bitmap bitmap;
    private volatile boolean processing;

    public ImageCropView(Context context) {
        super(context);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(final String path, final ProgressBar progress) {
        processing = true;
        progress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            final Bitmap decoded = BitmapFactory.decodeFile(path);
            post(() -> {
                bitmap = decoded;
                setImageBitmap(decoded);
                processing = false;
                progress.setVisibility(View.GONE);
            });
        }).start();
    }

    public boolean isProcessing() {
        return processing;
    }

    /** The centred square of the picture, or null when none was read. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }
}
