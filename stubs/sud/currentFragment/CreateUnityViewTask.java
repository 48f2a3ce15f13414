// Stand-in for the game SDK's Unity view creation (tech.renlefen.gip, under the name the app's Unity
// bridge gives it), which no registry serves: opens the SDK's Unity player activity with the engine's
// folder, which creates the player and hands it on.
package currentFragment;

import android.app.Activity;
import android.content.Intent;

import tech.renlefen.gip.engine.hub.real.unity.activity.SudUnityPlayerActivity;

public final class CreateUnityViewTask implements Runnable {
    private final UnityPlayerHolder holder;
    private final Activity activity;
    private final String enginePath;

    public CreateUnityViewTask(UnityPlayerHolder holder, Activity activity, String enginePath) {
        this.holder = holder;
        this.activity = activity;
        this.enginePath = enginePath;
    }

    @Override
    public void run() {
        if (holder.createTask != this) return;
        Intent intent = new Intent(activity, SudUnityPlayerActivity.class);
        intent.putExtra(SudUnityPlayerActivity.LIBRARY_PATH, enginePath);
        activity.startActivity(intent);
    }
}
