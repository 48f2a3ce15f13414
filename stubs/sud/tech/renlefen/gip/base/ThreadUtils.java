// Stand-in for the game SDK's thread helper (tech.renlefen.gip.base), which no registry serves: the
// main thread check and posting to it.
package tech.renlefen.gip.base;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {}

    public static boolean checkUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void postUITask(Runnable task) {
        MAIN.post(task);
    }
}
