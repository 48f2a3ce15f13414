/*
 * Blends two packed ARGB colours channel by channel.
 */
package ui.utils;

public class ColorBlender {
   // Interpolates each ARGB channel from startColor towards endColor by the given fraction.
   public static int blendColors(float fraction, int startColor, int endColor) {
      // Masking with 255 after the shift drops the sign bits that >> copies in when alpha is 128
      // or more.
      int startA = startColor >> 24 & 255;
      int startR = startColor >> 16 & 255;
      int startG = startColor >> 8 & 255;
      int startB = startColor & 255;
      // Addition binds tighter than <<, so each channel is start plus truncated delta, then
      // shifted into place; fraction 0 yields startColor and 1 yields endColor, and 0.5 from
      // 0xFF000000 to 0xFFFFFFFF gives red 0 + (int)(255 * 0.5) = 127, so 0xFF7F7F7F.
      return startA + (int)((float)((endColor >> 24 & 255) - startA) * fraction) << 24
         | startR + (int)((float)((endColor >> 16 & 255) - startR) * fraction) << 16
         | startG + (int)((float)((endColor >> 8 & 255) - startG) * fraction) << 8
         | startB + (int)(fraction * (float)((endColor & 255) - startB));
   }
}
