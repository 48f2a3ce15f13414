// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk;

/** Start options handed to NIMClient.init; the in-process server needs none of them. */
public class SDKOptions {
}
