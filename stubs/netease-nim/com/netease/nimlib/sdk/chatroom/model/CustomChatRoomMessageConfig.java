// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/** Per-message chat-room option; the app only passes it through. */
public class CustomChatRoomMessageConfig implements Serializable {
}
