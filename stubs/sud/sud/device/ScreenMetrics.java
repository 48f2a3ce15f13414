// Stand-in for the game SDK's screen helper (tech.renlefen.gip, under the name the app's Unity bridge
// gives it), which no registry serves: the shift that puts a view just right of the screen, its width.
package sud.device;

import android.content.res.Resources;

public final class ScreenMetrics {
    private ScreenMetrics() {}

    public static float offscreenTranslationX() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
