// Stand-in for Tencent GDT's conversion SDK (com.qq.gdt.action), which no registry serves. The ad
// attribution service can't be had here: init records the ids, start marks it started, and no
// action is reported.
package com.qq.gdt.action;

import android.content.Context;

public final class GDTAction {
    private static String sourceId;
    private static boolean started;

    private GDTAction() {}

    public static void init(Context context, String userActionSetId, String secretKey, ChannelType type, String channelId) {
        sourceId = userActionSetId;
    }

    public static void start() {
        started = sourceId != null;
    }
}
