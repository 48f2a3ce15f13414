// Stand-in for ML Kit's InputImage (com.google.mlkit), which no registry serves: one camera frame.
package com.google.mlkit.vision.common;

/**
 * fromByteArray keeps the frame as given, without ML Kit's checks on format and size.
 */
public class InputImage {
    public static final int IMAGE_FORMAT_NV21 = 17;
    private final byte[] bytes;
    private final int width;
    private final int height;
    private final int rotationDegrees;
    private final int format;

    private InputImage(byte[] bytes, int width, int height, int rotationDegrees, int format) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.format = format;
    }

    public static InputImage fromByteArray(byte[] bytes, int width, int height, int rotationDegrees, int format) {
        return new InputImage(bytes, width, height, rotationDegrees, format);
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
