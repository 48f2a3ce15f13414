// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
