// Stand-in for the Cocos engine's CocosJavascriptJavaBridge (com.cocos.lib), which no registry
// serves. No script engine runs here: scripts handed to it are logged and not run.
package com.cocos.lib;

import android.util.Log;

public final class CocosJavascriptJavaBridge {
    private CocosJavascriptJavaBridge() {}

    public static void evalString(String script) {
        Log.i("CocosJsBridge", "no script engine; not run: " + script);
    }
}
