// Stand-in for the game SDK's copy of utilcode's Utils (tech.renlefen.base.utils), which no registry
// serves: hands on to the served utilcode's Application.
package tech.renlefen.base.utils;

import android.app.Application;

public final class Utils {
    private Utils() {}

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
