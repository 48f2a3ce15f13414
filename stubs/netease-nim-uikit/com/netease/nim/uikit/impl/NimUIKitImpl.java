// Stand-in for the NetEase NIM UIKit (a source module that ships with the NIM SDK): written from the
// app's calls only.
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NimUIKitImpl {
    private static final ChatRoomProvider CHAT_ROOM_PROVIDER = new ChatRoomProvider();
    private static final UIKitOptions OPTIONS = new UIKitOptions();
    private static Context context;

    private NimUIKitImpl() {
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    /** The application the kit was set up with (NimUIKit.init). */
    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return OPTIONS;
    }

    /** The kit's settings, at their defaults. */
    public static final class UIKitOptions {
        public boolean disableAutoPlayNextAudio;
        public boolean disableAudioPlayedStatusIcon;
        /** The bubble of one's own messages. */
        public int messageRightBackground = R.drawable.msg_buddle_outgoing;
        /** The longest voice clip, in seconds. */
        public int audioRecordMaxTime = 60;
    }

    public static ChatRoomProvider getChatRoomProvider() {
        return CHAT_ROOM_PROVIDER;
    }

    /** Chat-room members as the kit last fetched them from the IM server. */
    public static final class ChatRoomProvider {
        private final Map<String, ChatRoomMember> members = new ConcurrentHashMap<>();

        /** The cached member; a miss asks the server, and the answer is cached when it comes. */
        public ChatRoomMember getChatRoomMember(String roomId, String account) {
            if (roomId == null || account == null) return null;
            String key = roomId + "/" + account;
            ChatRoomMember member = members.get(key);
            if (member != null) return member;
            NIMClient.getService(ChatRoomService.class)
                    .fetchRoomMembersByIds(roomId, Collections.singletonList(account))
                    .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                        @Override
                        public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                            if (result == null) return;
                            for (ChatRoomMember m : result) members.put(roomId + "/" + m.getAccount(), m);
                        }
                    });
            return members.get(key);
        }
    }
}
