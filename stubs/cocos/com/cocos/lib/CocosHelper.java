// Stand-in for the Cocos engine's CocosHelper (com.cocos.lib), which no registry serves: runs work
// on the engine's game thread, here one background thread of its own.
package com.cocos.lib;

import android.os.Handler;
import android.os.HandlerThread;

public final class CocosHelper {
    private static Handler gameThread;

    private CocosHelper() {}

    public static synchronized void runOnGameThread(Runnable runnable) {
        if (gameThread == null) {
            HandlerThread thread = new HandlerThread("CocosGameThread");
            thread.start();
            gameThread = new Handler(thread.getLooper());
        }
        gameThread.post(runnable);
    }
}
