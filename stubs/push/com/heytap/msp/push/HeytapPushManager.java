// Stand-in for OPPO's (HeyTap) push SDK (com.heytap.msp), which no registry serves. Push can't be
// had here: the device does not support it and no registration id is given.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {
    private HeytapPushManager() {}

    public static boolean isSupportPush(Context context) { return false; }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) callback.onError(-1, "push is not supported on this device");
    }

    public static String getRegisterID() { return ""; }
}
