// Stand-in for the NetEase NIM UIKit (a source module that ships with the NIM SDK): written from the
// app's calls only.
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.local.LocalServer;

import android.content.Context;
import android.graphics.Color;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The kit's entry: it also keeps each chat-room sender's role label and colour. */
public final class NimUIKit {
    private static final int NO_COLOR = Color.GRAY;
    private static final Map<String, String[]> ROLES = new ConcurrentHashMap<>();

    private NimUIKit() {
    }

    public static void init(Context context) {
        NimUIKitImpl.setContext(context.getApplicationContext());
    }

    /** The account logged in to the IM. */
    public static String getAccount() {
        return LocalServer.get().account();
    }

    /** Remembers an account's role name and colour (#RRGGBB) as a message carried them. */
    public static void putUserId(String account, String roleName, String roleColor) {
        if (account == null) return;
        ROLES.put(account, new String[]{roleName, roleColor});
    }

    public static String getRoleName(String account) {
        String[] role = account == null ? null : ROLES.get(account);
        return role == null ? null : role[0];
    }

    public static int getRoleColor(String account) {
        String[] role = account == null ? null : ROLES.get(account);
        if (role == null || role[1] == null || role[1].isEmpty()) return NO_COLOR;
        try {
            return Color.parseColor(role[1]);
        } catch (IllegalArgumentException e) {
            return NO_COLOR;
        }
    }

    /** The role colour, faint, for the label's background. */
    public static int getRoleBgColor(String account) {
        return (getRoleColor(account) & 0x00ffffff) | 0x33000000;
    }
}
