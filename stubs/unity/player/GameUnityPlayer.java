// Stand-in for the game SDK's Unity player (tech.renlefen.gip, under the name the app's Unity player
// activity gives it), which no registry serves: the SDK's player view (unityview.UnityGameView) (the log tag
// names its native log, which no engine writes here).
package player;

import android.content.Context;

import unityview.UnityGameView;

public class GameUnityPlayer extends UnityGameView {
    public GameUnityPlayer(Context context, String logTag) {
        super(context);
    }
}
