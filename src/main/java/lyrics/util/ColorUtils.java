/*
 * Android color helpers.
 */
package lyrics.util;

import android.graphics.Color;

public class ColorUtils {

    /**
     * Keeps only the RGB bits and replaces the alpha; for example, 0xFF336699 with alpha 0x80
     * gives 0x80336699.
     */
    public static int withAlpha(int color, int alpha) {
        int red = (color & 0xff0000) >> 16;
        int green = (color & 0x00ff00) >> 8;
        int blue = (color & 0x0000ff);
        return Color.argb(alpha, red, green, blue);
    }

    public static int parseColor(String colorStr){
        return Color.parseColor(colorStr);
    }

}
