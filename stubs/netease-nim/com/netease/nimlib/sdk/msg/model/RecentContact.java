// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

/** A conversation in the recent list, described by its last message. */
public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    int getUnreadCount();

    String getRecentMessageId();

    long getTime();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getMsgStatus();

    String getContent();

    MsgAttachment getAttachment();

    /** The last message's remote extension. */
    Map<String, Object> getExtension();
}
