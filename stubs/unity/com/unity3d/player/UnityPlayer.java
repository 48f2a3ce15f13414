// Stand-in for Unity's UnityPlayer (com.unity3d.player), the engine's player view, which ships
// with a Unity export and no registry serves. Unity itself is not rebuilt: this view shows a plain
// dark panel with the word "Unity", keeps the player's lifecycle state (resumed, focused,
// destroyed), answers input as unhandled, logs the messages sent to the scene, and tells the host
// when it is destroyed (quitted) or unloaded.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.InputEvent;
import android.view.Surface;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnityPlayer extends FrameLayout {
    public static final String TAG = "UnityPlayer";
    public static Activity currentActivity;
    private final IUnityPlayerLifecycleEvents lifecycle;
    private boolean resumed;
    private boolean focused;
    private boolean destroyed;

    public UnityPlayer(Context context) {
        this(context, null);
    }

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycle) {
        super(context);
        this.lifecycle = lifecycle;
        if (context instanceof Activity) currentActivity = (Activity) context;
        setBackgroundColor(Color.rgb(0x22, 0x22, 0x2A));
        TextView label = new TextView(context);
        label.setText("Unity");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Hands a message to a method of a scene object; no scene runs here, so it is only logged. */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i(TAG, "UnitySendMessage " + gameObject + "." + methodName + "(" + message + ")");
    }

    public void resume() { resumed = !destroyed; }

    public void pause() { resumed = false; }

    public void windowFocusChanged(boolean hasFocus) { focused = hasFocus; }

    public boolean isResumed() { return resumed; }

    public void lowMemory() {}

    public void configurationChanged(Configuration newConfig) {}

    public void newIntent(Intent intent) {}

    public boolean injectEvent(InputEvent event) { return false; }

    public void destroyPlayer() { quit(); }

    public void quit() {
        if (destroyed) return;
        destroyed = true;
        resumed = false;
        if (lifecycle != null) lifecycle.onUnityPlayerQuitted();
    }

    public void unload() {
        resumed = false;
        if (lifecycle != null) lifecycle.onUnityPlayerUnloaded();
    }

    // Called by reflection from the app's player service.
    private boolean updateDisplayInternal(int display, Surface surface) { return surface != null && surface.isValid(); }

    private void sendSurfaceChangedEvent() {}
}
