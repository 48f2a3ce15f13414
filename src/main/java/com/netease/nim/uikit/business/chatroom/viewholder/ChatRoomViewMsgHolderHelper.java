/*
 * Static, stateless helpers for chat room message rows. getNameText picks the sender's display
 * name from the chat room member, then from UserInfoHelper, then from the message extension.
 * setStyleOfNameTextView shows a rounded badge with role colors when NimUIKit reports a role name
 * for the sender, and hides it otherwise.
 */
package com.netease.nim.uikit.business.chatroom.viewholder;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;

/**
 * 聊天室消息样式设置Helper
 */

public class ChatRoomViewMsgHolderHelper {

    public static String getNameText(ChatRoomMessage message) {
        // 发送者名称
        ChatRoomMember member = NimUIKitImpl.getChatRoomProvider().getChatRoomMember(message.getSessionId(), message.getFromAccount());
        String nameText = null;
        if (member != null) {
            nameText = member.getNick();
        } else {
            nameText = UserInfoHelper.getUserName(message.getFromAccount());
        }

        ChatRoomMessageExtension e = message.getChatRoomMessageExtension();

        // Falls back to the extension's sender nick only when an extension exists and the earlier
        // lookup gave a null or empty name. For example, no member plus an empty user name with an
        // extension present returns getSenderNick().
        return e == null || !TextUtils.isEmpty(nameText) ? nameText : message.getChatRoomMessageExtension().getSenderNick();
    }

    public static void setStyleOfNameTextView(ChatRoomMessage message, TextView nameLabel, TextView roleLabel) {

        if (!TextUtils.isEmpty(NimUIKit.getRoleName(message.getFromAccount()))) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(ScreenUtil.dip2px(3));
            drawable.setColor(NimUIKit.getRoleBgColor(message.getFromAccount()));
            roleLabel.setBackground(drawable);
            roleLabel.setText(NimUIKit.getRoleName(message.getFromAccount()));
            roleLabel.setTextColor(NimUIKit.getRoleColor(message.getFromAccount()));
            roleLabel.setVisibility(View.VISIBLE);
        } else {

            roleLabel.setVisibility(View.GONE);
        }
    }
}
