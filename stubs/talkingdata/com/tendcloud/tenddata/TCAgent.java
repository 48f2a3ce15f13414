// Stand-in for TalkingData's analytics SDK (com.tendcloud.tenddata), which no registry serves.
// The analytics service can't be had here: init only records the app id and channel.
package com.tendcloud.tenddata;

import android.content.Context;

public final class TCAgent {
    public static boolean LOG_ON = true;
    private static String appId;
    private static String channel;

    private TCAgent() {}

    public static void init(Context context, String appId, String channel) {
        TCAgent.appId = appId;
        TCAgent.channel = channel;
    }
}
