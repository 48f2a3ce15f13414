// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.local;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.mixpush.MixPushServiceObserve;
import com.netease.nimlib.sdk.mixpush.model.MixPushToken;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.GetMessageDirectionEnum;
import com.netease.nimlib.sdk.msg.model.GetMessagesDynamicallyParam;
import com.netease.nimlib.sdk.msg.model.GetMessagesDynamicallyResult;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM and chat-room server, in this process. It keeps the accounts that logged in, the 1:1
 * conversations (one history per pair of accounts), each account's recent contacts, the chat rooms
 * with their members and messages, and the observers the app registered. Callbacks and events run
 * on the main thread, at once when the call comes from it.
 */
public final class LocalServer {
    private static final LocalServer INSTANCE = new LocalServer();

    public static LocalServer get() {
        return INSTANCE;
    }

    private final Map<Class<?>, Object> services = new HashMap<>();

    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private final Map<String, NimUserInfo> users = new LinkedHashMap<>();
    private MsgAttachmentParser parser;
    private long lastServerId;
    private final Map<String, List<LocalMessage>> conversations = new HashMap<>();
    private final Map<String, Map<String, Recent>> recents = new HashMap<>();
    private final Map<String, List<CustomNotification>> pendingNotifications = new HashMap<>();
    private final Map<String, List<LocalMessage>> pendingPushes = new HashMap<>();
    private String chattingKey;
    private final Map<String, Room> rooms = new HashMap<>();

    private final Observers<StatusCode> onlineStatus = new Observers<>();
    private final Observers<List<IMMessage>> received = new Observers<>();
    private final Observers<IMMessage> msgStatus = new Observers<>();
    private final Observers<RevokeMsgNotification> revoked = new Observers<>();
    private final Observers<CustomNotification> notifications = new Observers<>();
    private final Observers<List<ChatRoomMessage>> roomMessages = new Observers<>();
    private final Observers<ChatRoomStatusChangeData> roomStatus = new Observers<>();
    private final Observers<List<NimUserInfo>> userUpdates = new Observers<>();
    private final Observers<MixPushToken> pushTokens = new Observers<>();

    private LocalServer() {
        services.put(AuthService.class, new Auth());
        services.put(AuthServiceObserver.class, (AuthServiceObserver) onlineStatus::register);
        services.put(MsgService.class, new Msg());
        services.put(MsgServiceObserve.class, new MsgObserve());
        services.put(ChatRoomService.class, new Rooms());
        services.put(ChatRoomServiceObserver.class, new RoomObserve());
        services.put(UserService.class, new Users());
        services.put(UserServiceObserve.class, (UserServiceObserve) userUpdates::register);
        // Nothing here ever emits to the push-token observers, so they never fire; the NIM SDK
        // calls them when the device gets its push token.
        services.put(MixPushServiceObserve.class, (MixPushServiceObserve) pushTokens::register);
    }

    public <T> T service(Class<T> type) {
        Object service = services.get(type);
        if (service == null) throw new IllegalArgumentException("no service " + type.getName());
        return type.cast(service);
    }

    public synchronized StatusCode status() {
        return status;
    }

    /** The account logged in, or null. */
    public synchronized String account() {
        return account;
    }

    /** The attachment a message carries after it traveled as text. */
    MsgAttachment rebuildAttachment(MsgTypeEnum type, String attach) {
        if (attach == null) return null;
        switch (type) {
            case image:
                return new ImageAttachment(attach);
            case audio:
                return new AudioAttachment(attach);
            case video:
                return new VideoAttachment(attach);
            case custom:
                MsgAttachmentParser p = parser;
                return p == null ? null : p.parse(attach);
            default:
                return null;
        }
    }

    // ---- accounts

    private final class Auth implements AuthService {
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            // Any non-empty account and token log in here, and an account never seen before is
            // created on the spot; the NIM server checks the token against an account registered
            // beforehand and refuses a login that does not match.
            if (info == null || empty(info.getAccount()) || empty(info.getToken())) {
                return Result.failed(ResponseCode.RES_EPARAM);
            }
            List<CustomNotification> pending;
            List<IMMessage> pushes = null;
            boolean newUser;
            synchronized (LocalServer.this) {
                if (status == StatusCode.LOGINED && !info.getAccount().equals(account)) logoutLocked();
                setStatus(StatusCode.LOGINING);
                account = info.getAccount();
                newUser = !users.containsKey(account);
                if (newUser) users.put(account, new NimUserInfo(account, null, null));
                setStatus(StatusCode.LOGINED);
                pending = pendingNotifications.remove(account);
                List<LocalMessage> waiting = pendingPushes.remove(account);
                if (waiting != null) pushes = views(waiting);
            }
            if (newUser) userUpdates.emit(Collections.singletonList(users.get(info.getAccount())));
            // what waited for this account comes after the login's answer, as the server syncs it then
            final List<CustomNotification> offline = pending;
            final List<IMMessage> offlinePushes = pushes;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (offline != null) {
                    for (CustomNotification n : offline) notifications.emit(n);
                }
                if (offlinePushes != null) received.emit(offlinePushes);
            });
            return Result.success(info);
        }

        @Override
        public void logout() {
            synchronized (LocalServer.this) {
                logoutLocked();
            }
        }
    }

    /** Logging out also leaves every room the account is in; their observers hear it. */
    private void logoutLocked() {
        if (account != null) {
            for (Room room : rooms.values()) {
                if (room.members.remove(account) != null) {
                    roomStatus.emit(new ChatRoomStatusChangeData(room.id, StatusCode.UNLOGIN));
                }
            }
        }
        account = null;
        chattingKey = null;
        setStatus(StatusCode.UNLOGIN);
    }

    private void setStatus(StatusCode code) {
        status = code;
        onlineStatus.emit(code);
    }

    private final class Users implements UserService {
        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            List<NimUserInfo> found = new ArrayList<>();
            synchronized (LocalServer.this) {
                for (String a : accounts) {
                    NimUserInfo info = users.get(a);
                    if (info != null) found.add(info);
                }
            }
            return Result.success(found);
        }

        @Override
        public List<NimUserInfo> getAllUserInfo() {
            synchronized (LocalServer.this) {
                return new ArrayList<>(users.values());
            }
        }
    }

    // ---- the server's own messages

    /**
     * A custom message the server itself sends an account (a system push, as the app's backend has
     * the IM server send one): kept in no conversation, it reaches the observers at once when that
     * account is logged in, else when it logs in.
     */
    public void push(String from, String to, String attach) {
        LocalMessage m = new LocalMessage(from, SessionTypeEnum.P2P, MsgTypeEnum.custom);
        m.setAttachStr(attach);
        m.setFromAccount(from);
        m.setStatus(MsgStatusEnum.success);
        m.setTime(System.currentTimeMillis());
        List<IMMessage> now;
        synchronized (this) {
            m.setServerId(++lastServerId);
            if (status != StatusCode.LOGINED || !to.equals(account)) {
                pendingPushes.computeIfAbsent(to, k -> new ArrayList<>()).add(m);
                return;
            }
            now = Collections.singletonList(view(m));
        }
        received.emit(now);
    }

    /**
     * A custom notification the server itself sends an account (the system notices the app parses
     * apart from messages): at once when that account is logged in, else when it logs in.
     */
    public void pushNotification(String from, String to, String content) {
        CustomNotification n = new CustomNotification();
        n.setSessionId(from);
        n.setSessionType(SessionTypeEnum.P2P);
        n.setFromAccount(from);
        n.setContent(content);
        n.setTime(System.currentTimeMillis());
        deliverOrHold(to, n);
    }

    /** Hands a notification to its account's observers when that account is logged in, else holds it until it logs in. */
    private void deliverOrHold(String to, CustomNotification n) {
        synchronized (this) {
            if (status != StatusCode.LOGINED || !to.equals(account)) {
                pendingNotifications.computeIfAbsent(to, k -> new ArrayList<>()).add(n);
                return;
            }
        }
        notifications.emit(n);
    }

    /**
     * A custom message the server itself sends into a chat room (the app's backend has the IM
     * server send room signals, also on a user's behalf): kept in the room's history, and delivered
     * at once when the logged-in account is in that room and is not the sender.
     */
    public void pushToRoom(String from, String roomId, String attach) {
        LocalMessage m = new LocalMessage(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.custom);
        m.setAttachStr(attach);
        m.setFromAccount(from);
        m.setStatus(MsgStatusEnum.success);
        m.setTime(System.currentTimeMillis());
        LocalMessage delivered;
        synchronized (this) {
            m.setServerId(++lastServerId);
            Room room = rooms.computeIfAbsent(roomId, Room::new);
            room.messages.add(m);
            if (status != StatusCode.LOGINED || !room.members.containsKey(account) || account.equals(from)) return;
            delivered = view(m);
        }
        roomMessages.emit(Collections.<ChatRoomMessage>singletonList(delivered));
    }

    // ---- 1:1 messages

    /** The history two accounts share. */
    private static String pairKey(String a, String b) {
        return a.compareTo(b) <= 0 ? a + "\n" + b : b + "\n" + a;
    }

    private static String sessionKey(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    private List<LocalMessage> conversation(String sessionId) {
        List<LocalMessage> list = conversations.get(pairKey(account, sessionId));
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(pairKey(account, sessionId), list);
        }
        return list;
    }

    /** A stored message as the logged-in account sees it. */
    private LocalMessage view(LocalMessage stored) {
        LocalMessage c = stored.copy(this);
        c.setDirect(account != null && account.equals(stored.getFromAccount()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        return c;
    }

    private List<IMMessage> views(List<LocalMessage> stored) {
        List<IMMessage> out = new ArrayList<>();
        for (LocalMessage m : stored) out.add(view(m));
        return out;
    }

    /** Stores a message of the pair (account, its session) in time order and updates both recent lists. */
    private void store(LocalMessage message) {
        List<LocalMessage> list = conversation(message.getSessionId());
        int i = list.size();
        while (i > 0 && list.get(i - 1).getTime() > message.getTime()) i--;
        list.add(i, message.copy(this));
        String from = message.getFromAccount() != null ? message.getFromAccount() : account;
        String other = from.equals(account) ? message.getSessionId() : account;
        touchRecent(from, other, message, false);
        if (!other.equals(from)) touchRecent(other, from, message, true);
    }

    private void touchRecent(String owner, String contact, LocalMessage last, boolean incoming) {
        Map<String, Recent> list = recents.get(owner);
        if (list == null) {
            list = new HashMap<>();
            recents.put(owner, list);
        }
        String key = sessionKey(contact, SessionTypeEnum.P2P);
        Recent recent = list.get(key);
        if (recent == null) {
            recent = new Recent(contact);
            list.put(key, recent);
        }
        if (last.getTime() >= recent.time) recent.last = last.copy(this);
        recent.time = Math.max(recent.time, last.getTime());
        boolean reading = owner.equals(account) && key.equals(chattingKey);
        if (incoming && !reading) recent.unread++;
    }

    private Recent recent(String sessionId, SessionTypeEnum type) {
        Map<String, Recent> list = account == null ? null : recents.get(account);
        return list == null || sessionId == null || type == null ? null : list.get(sessionKey(sessionId, type));
    }

    private LocalMessage findStored(String uuid) {
        for (Map.Entry<String, List<LocalMessage>> e : conversations.entrySet()) {
            if (!e.getKey().startsWith(account + "\n") && !e.getKey().endsWith("\n" + account)) continue;
            for (LocalMessage m : e.getValue()) {
                if (m.getUuid().equals(uuid)) return m;
            }
        }
        return null;
    }

    private final class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            if (!(message instanceof LocalMessage) || empty(message.getSessionId())) {
                return Result.failed(ResponseCode.RES_EPARAM);
            }
            LocalMessage m = (LocalMessage) message;
            boolean toSelf;
            synchronized (LocalServer.this) {
                if (status != StatusCode.LOGINED) {
                    m.setStatus(MsgStatusEnum.fail);
                    msgStatus.emit(m);
                    return Result.failed(ResponseCode.RES_EXCEPTION);
                }
                m.setFromAccount(account);
                m.setDirect(MsgDirectionEnum.Out);
                m.setStatus(MsgStatusEnum.sending);
                msgStatus.emit(m);
                m.setTime(System.currentTimeMillis());
                m.setServerId(++lastServerId);
                // A file attachment is marked transferred here without any upload; the NIM SDK
                // uploads the file first and only then sends the message.
                if (m.getAttachment() instanceof FileAttachment) m.setAttachStatus(AttachStatusEnum.transferred);
                m.setStatus(MsgStatusEnum.success);
                store(m);
                toSelf = m.getSessionId().equals(account);
            }
            msgStatus.emit(m);
            if (toSelf) received.emit(Collections.singletonList(view(m)));
            return Result.success(null);
        }

        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            String from;
            synchronized (LocalServer.this) {
                if (status != StatusCode.LOGINED) return Result.failed(ResponseCode.RES_EXCEPTION);
                if (notification.getSessionId() == null || notification.getSessionType() == null) {
                    return Result.failed(ResponseCode.RES_EPARAM);
                }
                from = account;
                notification.setFromAccount(from);
                notification.setTime(System.currentTimeMillis());
            }
            CustomNotification delivered = new CustomNotification();
            delivered.setSessionType(notification.getSessionType());
            delivered.setFromAccount(from);
            delivered.setContent(notification.getContent());
            delivered.setTime(notification.getTime());
            delivered.setConfig(notification.getConfig());
            delivered.setSendToOnlineUserOnly(notification.isSendToOnlineUserOnly());
            if (notification.getSessionType() == SessionTypeEnum.ChatRoom) {
                delivered.setSessionId(notification.getSessionId());
                Room room;
                synchronized (LocalServer.this) {
                    room = rooms.get(notification.getSessionId());
                }
                if (room != null && room.members.containsKey(from)) notifications.emit(delivered);
            } else {
                delivered.setSessionId(from);
                String target = notification.getSessionId();
                if (target.equals(from) || !notification.isSendToOnlineUserOnly()) deliverOrHold(target, delivered);
            }
            return Result.success(null);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser p) {
            parser = p;
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
            if (!(message instanceof LocalMessage) || empty(message.getSessionId())) {
                return Result.failed(ResponseCode.RES_EPARAM);
            }
            LocalMessage m = (LocalMessage) message;
            synchronized (LocalServer.this) {
                if (account == null) return Result.failed(ResponseCode.RES_EXCEPTION);
                m.setTime(time);
                store(m);
            }
            if (notify) received.emit(Collections.singletonList(view(m)));
            return Result.success(null);
        }

        @Override
        public void updateIMMessageStatus(IMMessage message) {
            synchronized (LocalServer.this) {
                LocalMessage stored = account == null || message == null ? null : findStored(message.getUuid());
                if (stored == null) return;
                stored.setStatus(message.getStatus());
                stored.setAttachStatus(message.getAttachStatus());
                stored.setLocalExtension(message.getLocalExtension());
                Recent recent = recent(message.getSessionId(), message.getSessionType());
                if (recent != null && recent.last != null && recent.last.getUuid().equals(stored.getUuid())) {
                    recent.last = stored.copy(LocalServer.this);
                }
            }
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
            List<IMMessage> found = new ArrayList<>();
            synchronized (LocalServer.this) {
                if (account == null) return Result.failed(ResponseCode.RES_EXCEPTION);
                for (String uuid : uuids) {
                    LocalMessage m = findStored(uuid);
                    if (m != null) found.add(view(m));
                }
            }
            return Result.success(found);
        }

        /**
         * persist is ignored and the page comes only from this process's store; with persist true
         * the NIM SDK also saves the pulled messages to its local database.
         */
        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                                      QueryDirectionEnum direction, boolean persist) {
            synchronized (LocalServer.this) {
                if (account == null) return Result.failed(ResponseCode.RES_EXCEPTION);
                List<LocalMessage> all = conversation(anchor.getSessionId());
                long anchorTime = anchor.getTime();
                List<LocalMessage> page;
                if (direction == QueryDirectionEnum.QUERY_NEW) {
                    page = window(all, anchorTime, toTime > 0 ? toTime : Long.MAX_VALUE, anchor.getUuid(), limit, false);
                } else {
                    page = window(all, toTime > 0 ? toTime : Long.MIN_VALUE, anchorTime > 0 ? anchorTime : Long.MAX_VALUE,
                            anchor.getUuid(), limit, true);
                }
                return Result.success(views(page));
            }
        }

        @Override
        public InvocationFuture<GetMessagesDynamicallyResult> getMessagesDynamically(GetMessagesDynamicallyParam param) {
            synchronized (LocalServer.this) {
                if (account == null) return Result.failed(ResponseCode.RES_EXCEPTION);
                List<LocalMessage> all = new ArrayList<>(conversation(param.getSessionId()));
                for (int i = all.size() - 1; i >= 0; i--) {
                    LocalMessage m = all.get(i);
                    if (m.getUuid().equals(param.getAnchorClientId())
                            || (param.getAnchorServerId() > 0 && m.getServerId() == param.getAnchorServerId())) {
                        all.remove(i);
                    }
                }
                // BACKWARD goes back in time from fromTime (the app pages to older messages from its oldest one)
                boolean backward = param.getDirection() == GetMessageDirectionEnum.BACKWARD;
                long from = !backward && param.getFromTime() > 0 ? param.getFromTime() : Long.MIN_VALUE;
                long to = backward && param.getFromTime() > 0 ? param.getFromTime()
                        : param.getToTime() > 0 ? param.getToTime() : Long.MAX_VALUE;
                boolean newestFirst = !backward;
                return Result.success(new GetMessagesDynamicallyResult(
                        views(window(all, from, to, null, param.getLimit(), newestFirst))));
            }
        }

        @Override
        public void clearChattingHistory(String sessionId, SessionTypeEnum sessionType) {
            clearChattingHistory(sessionId, sessionType, false);
        }

        @Override
        public void clearChattingHistory(String sessionId, SessionTypeEnum sessionType, boolean ignore) {
            synchronized (LocalServer.this) {
                if (account == null || sessionId == null) return;
                if (sessionType == SessionTypeEnum.ChatRoom) {
                    Room room = rooms.get(sessionId);
                    if (room != null) room.messages.clear();
                } else {
                    conversation(sessionId).clear();
                }
            }
        }

        /**
         * sync and ext are ignored, and this clears the same in-process history the local clear
         * does; the NIM SDK asks the server to delete the conversation's roaming history.
         */
        @Override
        public void clearServerHistory(String sessionId, SessionTypeEnum sessionType, boolean sync, String ext) {
            clearChattingHistory(sessionId, sessionType, false);
        }

        @Override
        public void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
            synchronized (LocalServer.this) {
                Recent recent = recent(sessionId, sessionType);
                if (recent != null) recent.unread = 0;
            }
        }

        @Override
        public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
            synchronized (LocalServer.this) {
                boolean none = sessionId == null || sessionType == null || sessionId.equals(MSG_CHATTING_ACCOUNT_NONE);
                chattingKey = none ? null : sessionKey(sessionId, sessionType);
                Recent recent = recent(sessionId, sessionType);
                if (recent != null) recent.unread = 0;
            }
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts(int limit) {
            return queryRecentContacts(null, QueryDirectionEnum.QUERY_OLD, limit);
        }

        /**
         * Only 1:1 conversations ever get an entry here, so the list holds no team sessions,
         * unlike the NIM SDK's recent list.
         */
        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts(RecentContact anchor, QueryDirectionEnum direction, int limit) {
            synchronized (LocalServer.this) {
                if (account == null) return Result.failed(ResponseCode.RES_EXCEPTION);
                Map<String, Recent> mine = recents.get(account);
                List<Recent> sorted = mine == null ? new ArrayList<>() : new ArrayList<>(mine.values());
                Collections.sort(sorted, Comparator.comparingLong((Recent r) -> r.time).reversed());
                List<RecentContact> page = new ArrayList<>();
                for (Recent r : sorted) {
                    if (page.size() >= limit) break;
                    if (anchor != null && (direction == QueryDirectionEnum.QUERY_NEW ? r.time <= anchor.getTime() : r.time >= anchor.getTime())) {
                        continue;
                    }
                    page.add(r.snapshot());
                }
                return Result.success(page);
            }
        }

        @Override
        public RecentContact queryRecentContact(String sessionId, SessionTypeEnum sessionType) {
            synchronized (LocalServer.this) {
                Recent recent = recent(sessionId, sessionType);
                return recent == null ? null : recent.snapshot();
            }
        }

        /**
         * deleteType and sendAck are ignored and only the entry in the in-process recent list
         * goes; in the NIM SDK deleteType chooses whether the local entry, the server's entry or
         * both are deleted.
         */
        @Override
        public InvocationFuture<Void> deleteRecentContact(String sessionId, SessionTypeEnum sessionType,
                                                          DeleteTypeEnum deleteType, boolean sendAck) {
            synchronized (LocalServer.this) {
                if (account == null) return Result.failed(ResponseCode.RES_EXCEPTION);
                Map<String, Recent> mine = recents.get(account);
                if (mine == null || mine.remove(sessionKey(sessionId, sessionType)) == null) {
                    return Result.failed(ResponseCode.RES_ENONEXIST);
                }
                return Result.success(null);
            }
        }
    }

    /**
     * The messages with from < time < to (the anchor left out), at most limit, taken from the newest
     * end and given newest first, or from the oldest end and given oldest first.
     */
    private static List<LocalMessage> window(List<LocalMessage> all, long from, long to, String anchorUuid,
                                             int limit, boolean newestFirst) {
        List<LocalMessage> page = new ArrayList<>();
        int n = all.size();
        for (int k = 0; k < n && page.size() < limit; k++) {
            LocalMessage m = all.get(newestFirst ? n - 1 - k : k);
            if (m.getTime() <= from || m.getTime() >= to || m.getUuid().equals(anchorUuid)) continue;
            page.add(m);
        }
        return page;
    }

    private final class MsgObserve implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            received.register(observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            msgStatus.register(observer, register);
        }

        @Override
        public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
            // Nothing here emits to these observers, so a revoke observer never fires; the NIM SDK
            // calls it when a message in a conversation is revoked.
            revoked.register(observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            notifications.register(observer, register);
        }
    }

    /** One conversation in an account's recent list. */
    private final class Recent {
        final String contactId;
        long time;
        int unread;
        LocalMessage last;

        Recent(String contactId) {
            this.contactId = contactId;
        }

        RecentContact snapshot() {
            final LocalMessage m = last;
            final long t = time;
            final int u = unread;
            return new RecentContact() {
                @Override
                public String getContactId() {
                    return contactId;
                }

                @Override
                public SessionTypeEnum getSessionType() {
                    return SessionTypeEnum.P2P;
                }

                @Override
                public int getUnreadCount() {
                    return u;
                }

                @Override
                public String getRecentMessageId() {
                    return m == null ? null : m.getUuid();
                }

                @Override
                public long getTime() {
                    return t;
                }

                @Override
                public MsgTypeEnum getMsgType() {
                    return m == null ? MsgTypeEnum.undef : m.getMsgType();
                }

                @Override
                public MsgStatusEnum getMsgStatus() {
                    return m == null ? null : m.getStatus();
                }

                @Override
                public String getContent() {
                    return m == null ? null : m.getContent();
                }

                @Override
                public MsgAttachment getAttachment() {
                    return m == null ? null : m.getAttachment();
                }

                @Override
                public Map<String, Object> getExtension() {
                    return m == null ? null : m.getRemoteExtension();
                }
            };
        }
    }

    // ---- chat rooms

    private static final class Room {
        final String id;
        final Map<String, ChatRoomMember> members = new LinkedHashMap<>();
        final List<LocalMessage> messages = new ArrayList<>();

        Room(String id) {
            this.id = id;
        }
    }

    private final class Rooms implements ChatRoomService {
        /**
         * A room id not seen before is created on entry here, and retryCount is ignored; in the
         * NIM SDK entering works only for a room already created on the server, and the count sets
         * how often entry is retried.
         */
        @Override
        public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            synchronized (LocalServer.this) {
                if (data == null || empty(data.getRoomId())) return Result.failed(ResponseCode.RES_EPARAM);
                if (status != StatusCode.LOGINED) return Result.failed(ResponseCode.RES_EXCEPTION);
                Room room = rooms.get(data.getRoomId());
                if (room == null) {
                    room = new Room(data.getRoomId());
                    rooms.put(room.id, room);
                }
                ChatRoomMember member = room.members.get(account);
                if (member == null) {
                    NimUserInfo user = users.get(account);
                    String nick = data.getNick() != null ? data.getNick() : user == null ? null : user.getName();
                    String avatar = data.getAvatar() != null ? data.getAvatar() : user == null ? null : user.getAvatar();
                    member = new ChatRoomMember(room.id, account, nick, avatar, System.currentTimeMillis());
                    room.members.put(account, member);
                }
                return Result.success(new EnterChatRoomResultData(room.id, new ChatRoomInfo(room.id, room.members.size()), member));
            }
        }

        @Override
        public void exitChatRoom(String roomId) {
            synchronized (LocalServer.this) {
                Room room = rooms.get(roomId);
                if (room != null && account != null) room.members.remove(account);
            }
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            if (!(message instanceof LocalMessage)) return Result.failed(ResponseCode.RES_EPARAM);
            LocalMessage m = (LocalMessage) message;
            synchronized (LocalServer.this) {
                if (status != StatusCode.LOGINED) return Result.failed(ResponseCode.RES_EXCEPTION);
                Room room = rooms.get(m.getSessionId());
                ChatRoomMember member = room == null ? null : room.members.get(account);
                if (member == null) {
                    m.setStatus(MsgStatusEnum.fail);
                    return Result.failed(ResponseCode.RES_FORBIDDEN);
                }
                m.setFromAccount(account);
                m.setFromNick(member.getNick());
                ChatRoomMessageExtension extension = new ChatRoomMessageExtension();
                extension.setSenderNick(member.getNick());
                extension.setSenderAvatar(member.getAvatar());
                m.setChatRoomMessageExtension(extension);
                m.setDirect(MsgDirectionEnum.Out);
                m.setTime(System.currentTimeMillis());
                m.setServerId(++lastServerId);
                if (m.getAttachment() instanceof FileAttachment) m.setAttachStatus(AttachStatusEnum.transferred);
                m.setStatus(MsgStatusEnum.success);
                // kept for the room's history; not handed back to the sender's own receive observer
                room.messages.add(m.copy(LocalServer.this));
            }
            return Result.success(null);
        }

        @Override
        public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryEx(String roomId, long startTime, int limit,
                                                                            QueryDirectionEnum direction) {
            synchronized (LocalServer.this) {
                Room room = rooms.get(roomId);
                if (room == null) return Result.failed(ResponseCode.RES_ENONEXIST);
                List<LocalMessage> page = direction == QueryDirectionEnum.QUERY_NEW
                        ? window(room.messages, startTime, Long.MAX_VALUE, null, limit, false)
                        : window(room.messages, Long.MIN_VALUE, startTime > 0 ? startTime : Long.MAX_VALUE, null, limit, true);
                List<ChatRoomMessage> out = new ArrayList<>();
                for (LocalMessage m : page) out.add(view(m));
                return Result.success(out);
            }
        }

        /**
         * type is ignored and members come in the order they entered, filtered only by enter time;
         * the NIM SDK returns just the kind of member the query type names.
         */
        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit) {
            synchronized (LocalServer.this) {
                Room room = rooms.get(roomId);
                if (room == null) return Result.failed(ResponseCode.RES_ENONEXIST);
                List<ChatRoomMember> page = new ArrayList<>();
                for (ChatRoomMember member : room.members.values()) {
                    if (page.size() >= limit) break;
                    if (time <= 0 || member.getEnterTime() > time) page.add(member);
                }
                return Result.success(page);
            }
        }

        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
            synchronized (LocalServer.this) {
                Room room = rooms.get(roomId);
                if (room == null) return Result.failed(ResponseCode.RES_ENONEXIST);
                List<ChatRoomMember> found = new ArrayList<>();
                for (String a : accounts) {
                    ChatRoomMember member = room.members.get(a);
                    if (member != null) found.add(member);
                }
                return Result.success(found);
            }
        }

        @Override
        public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
            synchronized (LocalServer.this) {
                Room room = rooms.get(roomId);
                if (room == null) return Result.failed(ResponseCode.RES_ENONEXIST);
                return Result.success(new ChatRoomInfo(room.id, room.members.size()));
            }
        }
    }

    private final class RoomObserve implements ChatRoomServiceObserver {
        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            roomMessages.register(observer, register);
        }

        @Override
        public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
            roomStatus.register(observer, register);
        }
    }

    // ---- delivery

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** Runs on the main thread: now when called from it, else posted. */
    static void onMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    /** The observers of one kind of event. */
    private static final class Observers<T> {
        private final List<Observer<T>> list = new CopyOnWriteArrayList<>();

        void register(Observer<T> observer, boolean register) {
            if (observer == null) return;
            list.remove(observer);
            if (register) list.add(observer);
        }

        void emit(final T event) {
            for (final Observer<T> observer : list) {
                onMain(() -> observer.onEvent(event));
            }
        }
    }

    /** A finished request: its callback gets the outcome as soon as it is set. */
    private static final class Result<T> implements InvocationFuture<T> {
        private final int code;
        private final T value;

        private Result(int code, T value) {
            this.code = code;
            this.value = value;
        }

        static <T> Result<T> success(T value) {
            return new Result<>(ResponseCode.RES_SUCCESS, value);
        }

        static <T> Result<T> failed(int code) {
            return new Result<>(code, null);
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) return;
            onMain(() -> {
                if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(value);
                } else {
                    callback.onFailed(code);
                }
            });
        }
    }
}
