package org.libpag;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/** Stand-in for libpag's PAGImage (see PAGLayer): the image put into a file's image layer. */
public class PAGImage {
    private final int width;
    private final int height;
    private int scaleMode = PAGScaleMode.LetterBox;
    private Matrix matrix = new Matrix();

    private PAGImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap.getWidth(), bitmap.getHeight());
    }

    public static PAGImage FromPath(String path) {
        return FromBitmap(BitmapFactory.decodeFile(path));
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public int scaleMode() {
        return scaleMode;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public Matrix matrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public void release() {
    }
}
