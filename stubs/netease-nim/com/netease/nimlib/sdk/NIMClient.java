// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.local.LocalServer;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** Entry point: the services and the online status of the in-process IM server. */
public final class NIMClient {
    private NIMClient() {
    }

    /** The in-process server needs no setup; logging in happens through AuthService. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
    }

    public static <T> T getService(Class<T> service) {
        return LocalServer.get().service(service);
    }

    public static StatusCode getStatus() {
        return LocalServer.get().status();
    }

    /** Status-bar notifications of new messages: none are shown in-process. */
    public static void toggleNotification(boolean on) {
    }
}
