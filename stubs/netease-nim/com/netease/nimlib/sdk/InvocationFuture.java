// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk;

/** What a service call returns: the callback set here gets the outcome. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
