/*
 * Turns each IM request into a method name plus an optional Bundle and hands both to
 * VWSessionProvider.Companion.call, which does the work. Session ids always go under the
 * "targetUserId" key, and requests with nothing to pass send a null Bundle.
 */
package com.lannevel.poros.vworld;

import android.os.Bundle;
import android.text.TextUtils;

import com.lannevel.poros.vworld.ipc.VWSessionProvider;

/**
 * IM method call
 */
public class VWorldIM {

    public static void addToBlack(String targetUserId) {
        Bundle bundle = new Bundle();
        bundle.putString("targetUserId", targetUserId);

        VWSessionProvider.Companion.call("addToBlack", bundle);
    }

    public static void enterSession(String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("targetUserId", sessionId);

        VWSessionProvider.Companion.call("enterSession", bundle);
    }

    public static void exitSession() {
        VWSessionProvider.Companion.call("exitSession", null);
    }

    public static void fetchSessionList() {
        VWSessionProvider.Companion.call("fetchSessionList", null);
    }

    public static void pullMessageHistory(String sessionId, String messageId, int count) {
        Bundle bundle = new Bundle();
        bundle.putString("targetUserId", sessionId);
        // Null and empty ids are both left out, so the receiver sees an absent "messageId" key
        // rather than an empty value.
        if (!TextUtils.isEmpty(messageId)) {
            bundle.putString("messageId", messageId);
        }
        // A count of zero or below falls back to 50: pullMessageHistory(id, null, 0) or (id, null,
        // -3) asks for 50 messages, while 20 passes through unchanged.
        bundle.putInt("count", count <= 0 ? 50 : count);

        VWSessionProvider.Companion.call("pullMessageHistory", bundle);
    }

    public static void sendIMMessage(String sessionId, String text, int flag) {
        Bundle bundle = new Bundle();
        bundle.putString("targetUserId", sessionId);
        bundle.putString("text", text);
        bundle.putInt("flag", flag);

        VWSessionProvider.Companion.call("sendIMMessage", bundle);
    }

    public static void start() {
        VWSessionProvider.Companion.call("start", null);
    }

    public static void stop() {
        VWSessionProvider.Companion.call("stop", null);
    }

    public static void updateUserInfo() {
        VWSessionProvider.Companion.call("updateUserInfo", null);
    }

    public static void uploadReadMessage(String sessionId, long messageTime) {
        Bundle bundle = new Bundle();
        bundle.putString("targetUserId", sessionId);
        // messageTime is stored as a long, so the receiver must read it with getLong under this
        // key.
        bundle.putLong("messageTime", messageTime);

        VWSessionProvider.Companion.call("uploadReadMessage", bundle);
    }
}
