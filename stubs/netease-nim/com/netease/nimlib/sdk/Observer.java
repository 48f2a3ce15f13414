// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Receives the events a service's observe... method was registered for. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
