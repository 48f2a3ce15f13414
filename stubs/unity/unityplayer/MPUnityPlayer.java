// Stand-in for the game SDK's multi-process Unity player (tech.renlefen.gip; Unity's player ships
// with a game's export and no registry serves it): the stand-in UnityPlayer, shown in the game's
// own process.
package unityplayer;

import android.content.Context;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

public class MPUnityPlayer extends UnityPlayer {
    public static final String TAG = "SudMPUnityPlayer";

    public MPUnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycle) {
        super(context, lifecycle);
    }
}
