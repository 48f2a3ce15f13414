// Stand-in for the game SDK's Unity player of a game (tech.renlefen.gip; Unity's player ships with
// a game's export and no registry serves it): the multi-process stand-in player, which keeps the
// context it runs in and its activity once the host hands them over (the player outlives the
// activity that created it).
package mpplayer;

import android.app.Activity;
import android.content.Context;

import com.unity3d.player.IUnityPlayerLifecycleEvents;

import unityplayer.MPUnityPlayer;

public class GameUnityMPPlayer extends MPUnityPlayer {
    private Context hostContext;
    private Activity hostActivity;

    public GameUnityMPPlayer(Activity activity, IUnityPlayerLifecycleEvents lifecycle) {
        super(activity, lifecycle);
        hostContext = activity;
        hostActivity = activity;
    }

    public void setContextByReflect(Context context) {
        hostContext = context;
    }

    public void setActivityByReflect(Activity activity) {
        hostActivity = activity;
    }
}
