// Stand-in for the NetEase NIM SDK's mix-push part (vendor push): written from the app's calls
// only. No push vendor is reachable in-process, so no token or click ever arrives.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    /** A push notification was tapped; true when the handler opened something itself. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);
}
