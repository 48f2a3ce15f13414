/*
 * Converts dp to whole pixels using the context's display density.
 */
package ui.utils;

import android.content.Context;

public final class DensityUtils {
   public static int dpToPx(Context context, double dp) {
      // Adding 0.5 before truncation rounds: 3dp at density 1.5 is 4.5, giving 5.
      return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5);
   }
}
