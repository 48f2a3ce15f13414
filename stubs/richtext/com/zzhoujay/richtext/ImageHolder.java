// Stand-in for RichText's ImageHolder (com.zzhoujay.richtext), which no registry serves: one inline
// image of a rich text, its source and the size it is shown at (0 = its own size).
package com.zzhoujay.richtext;

public class ImageHolder {
    public enum ScaleType { none, center, center_crop, center_inside, fit_center, fit_start, fit_end, fit_xy }

    /** The natural size of a loaded image. */
    public static class SizeHolder {
        public final int width;
        public final int height;

        public SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final String source;
    private final int position;
    private int width;
    private int height;
    private ScaleType scaleType = ScaleType.none;

    public ImageHolder(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public String getSource() { return source; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    public void setWidth(int width) { this.width = width; }

    public void setScaleType(ScaleType scaleType) { this.scaleType = scaleType; }
}
