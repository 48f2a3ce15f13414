// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.GetMessagesDynamicallyParam;
import com.netease.nimlib.sdk.msg.model.GetMessagesDynamicallyResult;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** Messages of 1:1 sessions, their history and the recent-contact list. */
public interface MsgService {
    /** For setChattingAccount: no session is open. */
    String MSG_CHATTING_ACCOUNT_NONE = "";

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** Stores the message in its session at the given time; notify hands it to the receive observers. */
    InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time);

    void updateIMMessageStatus(IMMessage message);

    InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids);

    /** Messages of the anchor's session from the anchor's time (0: now) to toTime (0: open). */
    InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                           QueryDirectionEnum direction, boolean persist);

    InvocationFuture<GetMessagesDynamicallyResult> getMessagesDynamically(GetMessagesDynamicallyParam param);

    void clearChattingHistory(String sessionId, SessionTypeEnum sessionType);

    void clearChattingHistory(String sessionId, SessionTypeEnum sessionType, boolean ignore);

    void clearServerHistory(String sessionId, SessionTypeEnum sessionType, boolean sync, String ext);

    void clearUnreadCount(String sessionId, SessionTypeEnum sessionType);

    /** The session the user has open: its incoming messages count as read; MSG_CHATTING_ACCOUNT_NONE for none. */
    void setChattingAccount(String sessionId, SessionTypeEnum sessionType);

    InvocationFuture<List<RecentContact>> queryRecentContacts(int limit);

    InvocationFuture<List<RecentContact>> queryRecentContacts(RecentContact anchor, QueryDirectionEnum direction, int limit);

    RecentContact queryRecentContact(String sessionId, SessionTypeEnum sessionType);

    InvocationFuture<Void> deleteRecentContact(String sessionId, SessionTypeEnum sessionType,
                                               DeleteTypeEnum deleteType, boolean sendAck);
}
