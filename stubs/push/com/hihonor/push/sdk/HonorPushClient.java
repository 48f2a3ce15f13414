// Stand-in for Honor's push SDK (com.hihonor.push), which no registry serves. Push can't be had
// here: the client only remembers that it was initialised.
package com.hihonor.push.sdk;

import android.content.Context;

public final class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private boolean initialized;

    private HonorPushClient() {}

    public static HonorPushClient getInstance() { return INSTANCE; }

    public void init(Context context, boolean autoInitToken) { initialized = true; }
}
