// Stand-in for the Sobot SDK's screen helper (com.sobot.chat.utils), which no registry serves: the
// screen width the app's own layouts ask it for.
package com.sobot.chat.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
