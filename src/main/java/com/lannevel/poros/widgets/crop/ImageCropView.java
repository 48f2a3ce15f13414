package com.lannevel.poros.widgets.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture from a file and crops the largest centred square from it. The picture is read
 * off the main thread; the progress bar shows meanwhile. A white frame marks the square that is cut.
 */
public class ImageCropView extends AppCompatImageView {

    private Bitmap bitmap;
    private volatile boolean processing;
    private final Paint framePaint = new Paint();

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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getDrawable() == null) {
            return;
        }
        // the drawable's own size, which the image matrix maps onto the view
        int width = getDrawable().getIntrinsicWidth(), height = getDrawable().getIntrinsicHeight();
        int side = Math.min(width, height);
        float left = (width - side) / 2f, top = (height - side) / 2f;
        RectF frame = new RectF(left, top, left + side, top + side);
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        canvas.drawRect(frame, framePaint);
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
