// Stand-in for the game SDK's shared Unity player holder (tech.renlefen.gip, under the name the app's
// Unity bridge gives it), which no registry serves: the one player, the context it was made with, the
// creation under way, and the window focus passed on to the player.
package currentFragment;

import android.content.Context;
import android.view.ViewTreeObserver;

import player.GameUnityPlayer;

public final class UnityPlayerHolder implements ViewTreeObserver.OnWindowFocusChangeListener {
    public static final String TAG = "SudGIP SudUnityPlayerMgr";
    public static final String LOG_TAG = "SudUnityPlayer";
    public static final UnityPlayerHolder INSTANCE = new UnityPlayerHolder();

    public GameUnityPlayer unityPlayer;
    public Context appContext;
    public CreateUnityViewTask createTask;

    private UnityPlayerHolder() {}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (unityPlayer != null) unityPlayer.windowFocusChanged(hasFocus);
    }
}
