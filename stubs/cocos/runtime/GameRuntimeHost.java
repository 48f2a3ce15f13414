// Stand-in for the Cocos game template's service host (package runtime), which ships with the
// engine project and no registry serves. The host hands the game activity's lifecycle to the
// engine's service plug-ins; those are not rebuilt, so there is nothing to hand it to and each
// callback returns at once.
package runtime;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public final class GameRuntimeHost {
    private static final GameRuntimeHost INSTANCE = new GameRuntimeHost();

    private GameRuntimeHost() {
    }

    public static GameRuntimeHost getInstance() {
        return INSTANCE;
    }

    public void onActivityCreate(Activity activity) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveState(Bundle outState) {
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    public void onBackPressed() {
    }

    public void onLowMemory() {
    }

    public void onAppExit() {
    }
}
