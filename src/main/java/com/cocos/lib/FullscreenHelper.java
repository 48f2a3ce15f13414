/*
 * Puts the current activity's window into sticky immersive full-screen mode. It combines six View
 * system-UI flags and passes them to the decor view's setSystemUiVisibility. Both the flag values
 * and that call are reached through CocosReflectionHelper by name. Nothing happens when
 * GlobalObject has no activity.
 */
package com.cocos.lib;

import android.view.View;

public class FullscreenHelper {
    public static void applyImmersiveFlags() {
        if (GlobalObject.getActivity() != null) {
            // Each constant is fetched reflectively and cast to int before the values are OR-ed
            // together below.
            int SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION = (int) CocosReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION");
            int SYSTEM_UI_FLAG_LAYOUT_STABLE = (int) CocosReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_STABLE");
            int SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN = (int) CocosReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN");
            int SYSTEM_UI_FLAG_HIDE_NAVIGATION = (int) CocosReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_HIDE_NAVIGATION");
            int SYSTEM_UI_FLAG_FULLSCREEN = (int) CocosReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_FULLSCREEN");
            int SYSTEM_UI_FLAG_IMMERSIVE_STICKY = (int) CocosReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_IMMERSIVE_STICKY");

            int flag = SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    SYSTEM_UI_FLAG_FULLSCREEN |
                    SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            // The parameter type is int.class, not Integer.class, so the lookup matches the
            // primitive setSystemUiVisibility(int) signature; the flag is autoboxed into args.
            Class<?>[] paramTypes = new Class<?>[1];
            paramTypes[0] = int.class;
            Object[] args = new Object[1];
            args[0] = flag;

            CocosReflectionHelper.invokeInstanceMethod(GlobalObject.getActivity().getWindow().getDecorView(),
                    "setSystemUiVisibility", paramTypes, args);
        }
    }
}
