/*
 * Callbacks a chat room screen implements for history fetches, role lookups from a list of chat
 * room messages, long presses on a message, and removal or ban from the group.
 */
package com.netease.nim.uikit.business.chatroom;

import android.view.View;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface OnFetchHistoryListener {
    void onFetchHistory(String userId, String remoteNum, boolean show);

    void onFetchUserRole(List<ChatRoomMessage> items);

    void onLongClickMsg(View v, View view, IMMessage item);

    void onKickFromGroup();

    void onBanMessageFromGroup(long recallTime);
}
