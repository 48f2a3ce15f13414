// Stand-in for the game SDK's "Unity view created" handler (tech.renlefen.gip, under the name the
// app's Unity bridge gives it), which no registry serves: what the Unity player activity needs to hand
// the new player to the game that asked for it.
package currentFragment;

import android.app.Activity;

import sud.unity.bridge.StartGameContext;

public final class UnityViewCreatedHandler implements UnityViewCreatedListener {
    public final UnityPlayerHolder holder;
    public final Activity context;
    public final StartGameContext startGameContext;

    public UnityViewCreatedHandler(UnityPlayerHolder holder, Activity context, StartGameContext startGameContext) {
        this.holder = holder;
        this.context = context;
        this.startGameContext = startGameContext;
    }
}
