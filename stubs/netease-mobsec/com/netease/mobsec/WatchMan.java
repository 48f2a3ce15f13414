// Stand-in for NetEase Yidun WatchMan (device risk token): written from the app's calls only. There is no
// risk service in-process: init succeeds and the token is one made for this process.
package com.netease.mobsec;

import android.content.Context;

import java.util.UUID;

public final class WatchMan {
    private static final String TOKEN = UUID.randomUUID().toString();

    private WatchMan() {
    }

    public interface InitCallback {
        void onResult(int code, String msg);
    }

    public interface GetTokenCallback {
        void onResult(int code, String msg, String token);
    }

    public static void init(Context context, String productId, WatchManConf conf, InitCallback callback) {
        if (callback != null) callback.onResult(200, "ok");
    }

    public static void getTokenAsync(int timeout, GetTokenCallback callback) {
        if (callback != null) callback.onResult(200, "ok", TOKEN);
    }
}
