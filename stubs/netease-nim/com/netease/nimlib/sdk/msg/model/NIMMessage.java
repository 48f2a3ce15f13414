// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.msg.model;

/** Any message, told apart by its client-side id. */
public interface NIMMessage {
    String getUuid();
}
