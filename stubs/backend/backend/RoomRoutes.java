package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The voice-room and matching part of the backend stand-in: voice rooms with their seats (the
 * anchor's seat 0 and seats 1..n-1 for 3, 5 or 9 seats) and the users in them, and the quick-match
 * queue, kept in memory for one run. Rooms are opened on the server side through
 * {@link BackendServer#createRoom} (or by a user's app/create_room).
 */
final class RoomRoutes {

    static final int ROOM_TYPE_NORMAL = 0;
    static final int ROOM_TYPE_VOICE_FIVE = 6;
    static final int ROOM_TYPE_VOICE_NINE = 11;
    static final int ROOM_TYPE_QUICK_MATCH = 18;
    /** The create page's game room: five seats, as the app lays type 16 out, and its picked game. */
    static final int ROOM_TYPE_GAME = 16;
    static final int SEAT_TAKEN = 4001;
    static final int SEATS_FULL = 4002;
    static final int NOT_ON_SEAT = 4003;
    static final int ALREADY_ON_SEAT = 4004;
    static final int MATCH_OVER = 4005;
    /** The IM account the server's match push comes from. */
    static final String MATCH_PUSH_SENDER = "system";

    /** Seconds before the wait dialog (an operator setting), and before a match gives up. */
    int popSeconds = 60;
    static final int TIMEOUT_SECONDS = 900;
    /** How long the rounds of a quick-match room last: 1 lighting up, 2 adding friends, 3 together. */
    static final int ROUND_SECONDS = 60;
    static final int ROUND_TWO_SECONDS = 180;
    static final int ROUND_THREE_SECONDS = 720;
    /** Round three: the seconds at which the friend box and the make-CP check come. */
    static final int BOX_SECONDS = 180;
    static final int MAKE_CP_SECONDS = 360;
    /** The quick-match games by room: the round, when it began, who lit up, who added the other. */
    private final Map<String, QuickGame> games = new LinkedHashMap<>();

    private static final class QuickGame {
        int round = 1;
        long roundStart = System.currentTimeMillis();
        final Set<String> lit = new LinkedHashSet<>();
        final Set<String> friends = new LinkedHashSet<>();
    }

    private final Map<String, Map<String, Object>> users;
    final Map<String, Map<String, Object>> rooms = new LinkedHashMap<>();
    private final Map<String, String[]> seats = new LinkedHashMap<>();
    private final Map<String, Set<String>> members = new LinkedHashMap<>();
    /** task id -> {user_id, state: waiting|matched|cancelled, room_id} */
    private final Map<String, Map<String, Object>> tasks = new LinkedHashMap<>();
    private int nextRoomId = 100001;
    private int nextTask = 1;
    /** each user's common phrases for the room chat: [_id, quick_message] in the order added */
    private final Map<String, List<Object[]>> phrases = new LinkedHashMap<>();
    private int nextPhraseId = 1;
    /** each host's summon greetings, by user and summon type (summon_male, summon_female): text, img_url, voice_url */
    private final Map<String, Map<String, Map<String, String>>> greetings = new LinkedHashMap<>();
    private static final String[] GREET_PARTS = {"text", "img_url", "voice_url"};
    /** the ratings users gave after leaving a mic: user_id, room_id, source, score, cards, comment */
    final List<Map<String, String>> appraisals = new ArrayList<>();
    static final int PHRASE_MAX_LENGTH = 50;
    /** partner matching: the choices of the game (item "wzry"), the tries a user has, each user's game info */
    static final String[] RANKS = {"青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者"};
    static final String[] PLAY_ROLES = {"对抗路", "中路", "发育路", "打野", "游走"};
    static final int MATCH_TRIES = 3;
    static final int NO_TRIES_LEFT = 4006;
    private final Map<String, Integer> matchTries = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> gameInfo = new LinkedHashMap<>();
    /** points exchanged for cash (advance): {yuan, points}; ten points a yuan */
    static final int[][] ADVANCE_ITEMS = {{1, 10}, {10, 100}, {50, 500}};
    static final int POINT_NOT_ENOUGH = 4007;
    /** the supply task's sign-in: seven days from the user's first look, points for each day */
    static final int SIGN_IN_DAYS = 7;
    static final int SIGN_IN_POINTS = 10;
    static final int SIGNED_IN_TODAY = 4008;
    private final Map<String, java.time.LocalDate> signInStart = new LinkedHashMap<>();
    private final Map<String, Set<java.time.LocalDate>> signedIn = new LinkedHashMap<>();

    /**
     * Lucky-gift packs (task id -> task): a leader's task pairs a man and a woman of a room; once
     * active, the man is offered the pack's gifts for the woman until it expires. A gift of the pack
     * sent to her in that room buys it (has_send, bought_pack_idx).
     */
    final Map<String, Map<String, Object>> luckyPacks = new LinkedHashMap<>();
    static final int LUCKY_PACK_SECONDS = 600;
    static final int NOT_LEADER = 4009;
    private int nextLuckyPack = 1;

    /** The signed roles of anchors and leaders (sign_role) whose task center the app opens, and their names. */
    static final Map<Integer, String> SIGN_ROLES = Map.of(4, "视频主播", 6, "语音主播", 8, "视频主播", 9, "团长",
            10, "家族长", 11, "活跃团长", 12, "视频主播");
    /** The amounts (yuan) a red-packet balance can be withdrawn in. */
    static final int[] WITHDRAW_AMOUNTS = {1, 10, 50};

    /**
     * Partner orders (order id -> order): a user's order of a game with a leader (user_role 180), sent
     * to the leader's order float (game_wz_dispatch_order) until the leader takes it.
     */
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    static final String USER_ORDER_SOURCE = "wz_user_dispatch_order";

    RoomRoutes(Map<String, Map<String, Object>> users) {
        this.users = users;
    }

    static int seatCount(int roomType) {
        if (roomType == ROOM_TYPE_VOICE_FIVE || roomType == ROOM_TYPE_GAME) return 5;
        if (roomType == ROOM_TYPE_VOICE_NINE) return 9;
        return 3;
    }

    /** The open voice room (3, 5 or 9 seats) whose seat a user holds, or null. */
    String seatedVoiceRoom(String userId) {
        for (Map.Entry<String, String[]> e : seats.entrySet()) {
            Map<String, Object> room = rooms.get(e.getKey());
            int type = (Integer) room.get("room_type");
            boolean voice = type == ROOM_TYPE_NORMAL || type == ROOM_TYPE_VOICE_FIVE || type == ROOM_TYPE_VOICE_NINE;
            if (voice && Boolean.TRUE.equals(room.get("opening")) && java.util.Arrays.asList(e.getValue()).contains(userId)) return e.getKey();
        }
        return null;
    }

    String createRoom(String anchorId, String title, int roomType) {
        return createRoom(anchorId, title, roomType, 0);
    }

    String createRoom(String anchorId, String title, int roomType, int gameType) {
        String id = String.valueOf(nextRoomId++);
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("room_id", id);
        room.put("im_room_id", "im" + id);
        room.put("jq_im_room_id", "im" + id);
        room.put("jq_rtc_room_id", "rtc" + id);
        room.put("room_type", roomType);
        room.put("room_title", title);
        room.put("room_desc", title);
        room.put("room_cover", "");
        room.put("notice", "");
        room.put("game_type", gameType);
        room.put("playing", false);
        room.put("request_onmic", false);
        room.put("owner_id", anchorId);
        room.put("opening", true);
        rooms.put(id, room);
        String[] s = new String[seatCount(roomType)];
        s[0] = anchorId;
        seats.put(id, s);
        members.put(id, new LinkedHashSet<>());
        if (anchorId != null) members.get(id).add(anchorId);
        return id;
    }

    /**
     * The server's match push to both users (the IM server's custom message, p2p_match_success): the
     * app opens the matched room from it, with the IM and RTC rooms and their platform (1, NetEase).
     */
    private void pushMatched(String room, String first, String second) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("room_id", room);
        info.put("im_room_id", rooms.get(room).get("im_room_id"));
        info.put("im_platform", "1");
        info.put("rtc_room_id", rooms.get(room).get("jq_rtc_room_id"));
        info.put("rtc_platform", "1");
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("scene", "p2p_action");
        push.put("action_code", "p2p_match_success");
        push.put("data", info);
        String attach = new com.google.gson.Gson().toJson(push);
        com.netease.nimlib.local.LocalServer.get().push(MATCH_PUSH_SENDER, first, attach);
        com.netease.nimlib.local.LocalServer.get().push(MATCH_PUSH_SENDER, second, attach);
    }

    /** The match push's data for one of the two users of a taken order: the user, the other and the room. */
    private Map<String, Object> orderMatch(String userId, String targetId, String room, Map<String, Object> order) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String[] side : new String[][]{{"user_", userId}, {"target_user_", targetId}}) {
            Map<String, Object> u = users.get(side[1]);
            data.put(side[0] + "id", side[1]);
            data.put(side[0] + "nick_name", u.get("nick_name"));
            data.put(side[0] + "avatar_url", u.get("avatar_url"));
            data.put(side[0] + "gender", String.valueOf(u.get("gender")));
        }
        data.put("source_type", order.get("source"));
        data.put("room_id", room);
        data.put("game_type", order.get("game_type"));
        return data;
    }

    /** The answer to a route of this part, or null when the route is another part's. */
    Map<String, Object> answer(String route, Map<String, Object> user, Map<String, String> p) {
        String userId = (String) user.get("user_id");
        switch (route) {
            case "app/open_cp_room_info": {
                // the user's own room: made (closed) on the first visit of the create page
                String id = ownRoom(userId);
                if (id == null) {
                    id = createRoom(userId, "", ROOM_TYPE_NORMAL);
                    rooms.get(id).put("opening", false);
                    rooms.get(id).put("room_cover", String.valueOf(user.getOrDefault("avatar_url", "")));
                    seats.get(id)[0] = null;
                    members.get(id).clear();
                }
                Map<String, Object> room = rooms.get(id);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("room_id", id);
                data.put("im_room_id", room.get("im_room_id"));
                data.put("room_type", room.get("room_type"));
                data.put("room_cover", room.get("room_cover"));
                data.put("room_desc", room.get("room_desc"));
                data.put("is_opening", room.get("opening"));
                data.put("platform", 0);
                List<Map<String, Object>> types = new ArrayList<>();
                // 16: the game room, whose create page asks for its games (the operator's app/game_type_list)
                String[][] names = {{"三人房", "0"}, {"五人房", "6"}, {"九人房", "11"}, {"游戏房", "16"}};
                for (String[] n : names) {
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("name", n[0]);
                    t.put("type", Integer.parseInt(n[1]));
                    types.add(t);
                }
                data.put("room_types", types);
                return BackendServer.ok(data);
            }
            case "app/create_room": {
                String title = p.getOrDefault("room_title", "");
                if (title.trim().isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "请输入房间名称", null);
                }
                int type = parseInt(p.get("room_type"), ROOM_TYPE_NORMAL);
                // a game room plays the first game its creator picked (game_tags, sent as [6, ...])
                int game = type != ROOM_TYPE_GAME ? 0
                        : parseInt(p.getOrDefault("game_tags", "").replaceAll("[\\[\\] ]", "").split(",")[0], 0);
                String id = p.getOrDefault("room_id", "");
                Map<String, Object> room = rooms.get(id);
                if (room == null || !userId.equals(room.get("owner_id"))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("room_id", createRoom(userId, title.trim(), type, game));
                    return BackendServer.ok(data);
                }
                // the own room opens with its anchor on seat 0
                room.put("room_title", title.trim());
                room.put("room_desc", title.trim());
                room.put("room_type", type);
                if (type == ROOM_TYPE_GAME) room.put("game_type", game);
                String cover = p.get("room_cover");
                if (cover != null && !cover.isEmpty()) room.put("room_cover", cover);
                room.put("opening", true);
                String[] s = new String[seatCount(type)];
                s[0] = userId;
                seats.put(id, s);
                members.get(id).add(userId);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("room_id", id);
                return BackendServer.ok(data);
            }
            case "app/close_room": {
                String id = p.getOrDefault("room_id", "");
                Map<String, Object> room = rooms.get(id);
                if (room == null || !userId.equals(room.get("owner_id"))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                room.put("opening", false);
                java.util.Arrays.fill(seats.get(id), null);
                members.get(id).clear();
                return BackendServer.ok(null);
            }
            case "app/room_info":
            case "app/get_room_info": {
                String id = p.getOrDefault("room_id", "");
                if (!rooms.containsKey(id)) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                members.get(id).add(userId);
                return BackendServer.ok(roomView(id));
            }
            case "app/room_list": {
                int type = parseInt(p.get("room_type"), -1);
                int page = Math.max(0, parseInt(p.get("page_num"), 0));
                int size = Math.max(1, parseInt(p.get("page_size"), 10));
                List<Map<String, Object>> list = new ArrayList<>();
                for (String id : rooms.keySet()) {
                    Map<String, Object> room = rooms.get(id);
                    if (type >= 0 && ((Integer) room.get("room_type")) != type) continue;
                    if (!Boolean.TRUE.equals(room.get("opening"))) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("room_id", id);
                    item.put("im_room_id", room.get("im_room_id"));
                    item.put("room_title", room.get("room_title"));
                    item.put("room_desc", room.get("room_desc"));
                    item.put("room_cover", room.get("room_cover"));
                    item.put("room_type", room.get("room_type"));
                    item.put("online_cnt", members.get(id).size());
                    // the room's anchor, as the lists' cards show it (name, avatar, gender, age)
                    Map<String, Object> owner = users.get(room.get("owner_id"));
                    if (owner != null) {
                        Map<String, Object> anchor = new LinkedHashMap<>();
                        for (String k : List.of("user_id", "nick_name", "avatar_url", "gender", "age")) anchor.put(k, owner.get(k));
                        item.put("anchor", anchor);
                    }
                    list.add(item);
                }
                int from = Math.min(list.size(), page * size);
                return BackendServer.ok(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
            }
            case "app/search_room": {
                // the open rooms whose id is the keyword or whose title holds it
                String key = p.getOrDefault("keyword", "").trim();
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> room : rooms.values()) {
                    if (key.isEmpty() || !Boolean.TRUE.equals(room.get("opening"))) continue;
                    if (!key.equals(room.get("room_id")) && !((String) room.get("room_title")).contains(key)) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("room_id", room.get("room_id"));
                    item.put("im_room_id", room.get("im_room_id"));
                    item.put("title", room.get("room_title"));
                    item.put("desc", "ID：" + room.get("room_id"));
                    item.put("cover", room.get("room_cover"));
                    list.add(item);
                }
                return BackendServer.ok(list);
            }
            case "app/game_lobby_list": {
                // the game hall: rooms of a game (all games without game_type); filter 1 = not
                // started, 2 = playing
                int game = parseInt(p.get("game_type"), -1);
                int filter = parseInt(p.get("filter_type"), 0);
                int page = Math.max(1, parseInt(p.get("page"), 1));
                int size = Math.max(1, parseInt(p.get("page_size"), 20));
                List<Map<String, Object>> list = new ArrayList<>();
                for (String id : rooms.keySet()) {
                    Map<String, Object> room = rooms.get(id);
                    int type = (Integer) room.get("game_type");
                    boolean playing = (Boolean) room.get("playing");
                    if (type == 0 || game >= 0 && type != game) continue;
                    if (filter == 1 && playing || filter == 2 && !playing) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("room_id", id);
                    item.put("title", room.get("room_title"));
                    item.put("cover", room.get("room_cover"));
                    Map<String, Object> positions = new LinkedHashMap<>();
                    String[] s = seats.get(id);
                    for (int i = 0; i < s.length && i < 6; i++) {
                        Map<String, Object> u = s[i] == null ? null : users.get(s[i]);
                        if (u == null) continue;
                        Map<String, Object> pos = new LinkedHashMap<>();
                        pos.put("game_position", String.valueOf(i + 1));
                        pos.put("user_game_status", playing ? "3" : "1");
                        Map<String, Object> info = new LinkedHashMap<>();
                        info.put("user_id", u.get("user_id"));
                        info.put("nick_name", u.get("nick_name"));
                        info.put("avatar_url", u.get("avatar_url"));
                        info.put("gender", String.valueOf(u.get("gender")));
                        pos.put("user_info", info);
                        positions.put("game_pos_" + (i + 1), pos);
                    }
                    item.put("game_position_map", positions);
                    list.add(item);
                }
                int from = Math.min(list.size(), (page - 1) * size);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
                data.put("total", list.size());
                return BackendServer.ok(data);
            }
            case "app/match_room": {
                // quick seating: an open room of the game, not yet playing, with a free seat and
                // not the asker's own; an empty room id while there is none
                int game = parseInt(p.get("game_type"), -1);
                String found = "";
                for (String id : rooms.keySet()) {
                    Map<String, Object> room = rooms.get(id);
                    String[] s = seats.get(id);
                    if ((Integer) room.get("game_type") != game || !Boolean.TRUE.equals(room.get("opening"))
                            || Boolean.TRUE.equals(room.get("playing")) || userId.equals(room.get("owner_id"))) continue;
                    if (java.util.Arrays.asList(s).subList(1, s.length).contains(null)) {
                        found = id;
                        break;
                    }
                }
                return BackendServer.ok(Map.of("room_id", found));
            }
            case "app/room_details": {
                String id = p.getOrDefault("room_id", "");
                Map<String, Object> room = rooms.get(id);
                if (room == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("room_id", id);
                data.put("im_room_id", room.get("im_room_id"));
                data.put("room_type", room.get("room_type"));
                String[] s = seats.get(id);
                data.put("anchor_id", s[0] == null ? "" : s[0]);
                return BackendServer.ok(data);
            }
            case "app/room_members": {
                // the users in the room, each with the seat it holds ("" for none)
                String id = p.getOrDefault("room_id", "");
                if (!rooms.containsKey(id)) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (String member : members.get(id)) {
                    Map<String, Object> u = users.get(member);
                    if (u == null) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("user_id", member);
                    m.put("nick_name", u.get("nick_name"));
                    m.put("avatar_url", u.get("avatar_url"));
                    m.put("gender", u.get("gender"));
                    m.put("is_anchor", member.equals(rooms.get(id).get("owner_id")));
                    int pos = seatOf(seats.get(id), member);
                    m.put("mic_pos", pos < 0 ? "" : String.valueOf(pos));
                    list.add(m);
                }
                return BackendServer.ok(list);
            }
            case "app/on_mic": {
                String id = p.getOrDefault("room_id", "");
                String[] s = seats.get(id);
                if (s == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                if (seatOf(s, userId) >= 0) {
                    return BackendServer.envelope(ALREADY_ON_SEAT, "你已在麦上", null);
                }
                int pos = parseInt(p.get("position"), -1);
                if (pos >= s.length || pos == 0 && s[0] != null) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "麦位不存在", null);
                }
                if (pos > 0 && s[pos] != null) {
                    return BackendServer.envelope(SEAT_TAKEN, "该麦位已有人", null);
                }
                if (pos < 0) {
                    for (int i = 1; i < s.length && pos < 0; i++) {
                        if (s[i] == null) pos = i;
                    }
                    if (pos < 0) {
                        return BackendServer.envelope(SEATS_FULL, "麦位已满", null);
                    }
                }
                s[pos] = userId;
                members.get(id).add(userId);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("session_id", rooms.get(id).get("im_room_id"));
                data.put("mic_order_id", id + "-" + pos);
                return BackendServer.ok(data);
            }
            case "app/off_mic": {
                String[] s = seats.get(p.getOrDefault("room_id", ""));
                if (s == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                int pos = seatOf(s, userId);
                if (pos < 0) {
                    return BackendServer.envelope(NOT_ON_SEAT, "你不在麦上", null);
                }
                s[pos] = null;
                return BackendServer.ok(null);
            }
            case "app/leave_room": {
                String id = p.getOrDefault("room_id", "");
                String[] s = seats.get(id);
                if (s == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                int pos = seatOf(s, userId);
                if (pos > 0) s[pos] = null;
                members.get(id).remove(userId);
                return BackendServer.ok(null);
            }
            case "p2p_match/match_start": {
                for (Map<String, Object> task : tasks.values()) {
                    if (userId.equals(task.get("user_id")) && "waiting".equals(task.get("state"))) {
                        return BackendServer.envelope(BackendServer.BAD_PARAM, "正在匹配中", null);
                    }
                }
                String taskId = "t" + nextTask++;
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("user_id", userId);
                task.put("state", "waiting");
                // the first one already waiting is matched with this user, in a new two-seat room
                for (Map<String, Object> other : tasks.values()) {
                    if ("waiting".equals(other.get("state"))) {
                        String room = createRoom((String) other.get("user_id"), "速配房", ROOM_TYPE_QUICK_MATCH);
                        seats.get(room)[1] = userId;
                        members.get(room).add(userId);
                        other.put("state", "matched");
                        other.put("room_id", room);
                        games.put(room, new QuickGame());
                        task.put("state", "matched");
                        task.put("room_id", room);
                        pushMatched(room, (String) other.get("user_id"), userId);
                        break;
                    }
                }
                tasks.put(taskId, task);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("task_id", taskId);
                data.put("pop_secs", popSeconds);
                data.put("timeout_secs", TIMEOUT_SECONDS);
                return BackendServer.ok(data);
            }
            case "p2p_match/match_cancel": {
                Map<String, Object> task = tasks.get(p.getOrDefault("task_id", ""));
                if (task == null || !userId.equals(task.get("user_id"))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "匹配不存在", null);
                }
                if (!"waiting".equals(task.get("state"))) {
                    return BackendServer.envelope(MATCH_OVER, "匹配已结束", null);
                }
                task.put("state", "cancelled");
                return BackendServer.ok(null);
            }
            case "p2p_match/room_info": {
                String id = p.getOrDefault("room_id", "");
                QuickGame game = games.get(id);
                if (game == null || seatOf(seats.get(id), userId) < 0) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                Map<String, Object> view = roomView(id);
                view.put("round_info", roundInfo(id, userId, game));
                return BackendServer.ok(view);
            }
            case "p2p_match/light_heart":
            case "p2p_match/add_friend": {
                // round 1 is won when both light up, round 2 when both add the other; each step is
                // signalled to the room, whose pages then ask for the room again
                String id = p.getOrDefault("room_id", "");
                QuickGame game = games.get(id);
                if (game == null || seatOf(seats.get(id), userId) < 0) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                boolean light = route.endsWith("light_heart");
                if (game.round != (light ? 1 : 2)) {
                    return BackendServer.envelope(MATCH_OVER, "本轮已结束", null);
                }
                Set<String> done = light ? game.lit : game.friends;
                done.add(userId);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("room_id", id);
                info.put("match_round", String.valueOf(game.round));
                info.put(light ? "light_heart_user_ids" : "friend_user_ids", new ArrayList<>(done));
                if (done.size() == 2) {
                    info.put("content_list", List.of(pairNames(id) + (light ? "互相点亮了心动" : "已互加好友")));
                    nextRound(game, light);
                }
                pushToRoom(id, MATCH_PUSH_SENDER, light ? "p2p_room_round_light_heart" : "p2p_room_round_add_friend", info);
                return BackendServer.ok(null);
            }
            case "p2p_match/exit_mic": {
                // one leaves: the game ends, and the other's page hears the round's end
                String id = p.getOrDefault("room_id", "");
                QuickGame game = games.get(id);
                if (game == null || seatOf(seats.get(id), userId) < 0) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                games.remove(id);
                members.get(id).clear();
                rooms.get(id).put("opening", false);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("room_id", id);
                info.put("match_round", String.valueOf(game.round));
                pushToRoom(id, userId, "p2p_room_round_end", info);
                return BackendServer.ok(null);
            }
            case "song/play_and_sung": {
                // the room's play and sung lists: no song can be chosen here, so both are empty
                if (!rooms.containsKey(p.get("room_id"))) return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                Map<String, Object> songs = new LinkedHashMap<>();
                songs.put("count", 0);
                songs.put("list", new ArrayList<>());
                return BackendServer.ok(songs);
            }
            case "app/common_used_msg": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Object[] phrase : phrases.getOrDefault(userId, new ArrayList<>())) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("_id", phrase[0]);
                    item.put("quick_message", phrase[1]);
                    list.add(item);
                }
                return BackendServer.ok(list);
            }
            case "app/quick_msg_add": {
                String text = p.getOrDefault("quick_msg", "").trim();
                if (text.isEmpty() || text.length() > PHRASE_MAX_LENGTH) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "常用语需为1-50个字", null);
                }
                phrases.computeIfAbsent(userId, k -> new ArrayList<>()).add(new Object[]{nextPhraseId++, text});
                return BackendServer.ok(null);
            }
            case "social/submit_appraise": {
                Map<String, String> appraisal = new LinkedHashMap<>();
                appraisal.put("user_id", userId);
                for (String key : new String[]{"room_id", "source", "score", "cards", "comment"}) {
                    appraisal.put(key, p.getOrDefault(key, ""));
                }
                appraisals.add(appraisal);
                return BackendServer.ok(null);
            }
            case "app/summon_greet_info": {
                // the host's greetings for men and for women (no reply is counted: the rates stay 0)
                Map<String, Object> data = new LinkedHashMap<>();
                for (String side : new String[]{"male", "female"}) {
                    Map<String, String> greet = greetings.getOrDefault(userId, Map.of()).getOrDefault("summon_" + side, Map.of());
                    for (String part : GREET_PARTS) data.put(side + "_" + part, greet.getOrDefault(part, ""));
                    data.put(side + "_reply_rate", 0);
                }
                return BackendServer.ok(data);
            }
            case "app/save_summon_greet": {
                String type = p.getOrDefault("summon_type", "");
                String text = p.getOrDefault("text", "").trim();
                if (!type.equals("summon_male") && !type.equals("summon_female") || text.isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "文字还未填写哦！", null);
                }
                Map<String, String> greet = greetings.computeIfAbsent(userId, k -> new LinkedHashMap<>()).computeIfAbsent(type, k -> new LinkedHashMap<>());
                greet.put("text", text);
                greet.put("img_url", p.getOrDefault("img_url", ""));
                greet.put("voice_url", p.getOrDefault("voice_url", ""));
                return BackendServer.ok(null);
            }
            case "app/delete_summon_greet": {
                // type 1 the text, 2 the image, 3 the voice
                int part = parseInt(p.get("type"), 0);
                Map<String, String> greet = greetings.getOrDefault(userId, Map.of()).get(p.getOrDefault("summon_type", ""));
                if (greet == null || part < 1 || part > 3) return BackendServer.envelope(BackendServer.NOT_FOUND, "招呼不存在", null);
                greet.remove(GREET_PARTS[part - 1]);
                return BackendServer.ok(null);
            }
            case "app/quick_msg_delete": {
                int id = parseInt(p.get("quick_msg_id"), -1);
                if (!phrases.getOrDefault(userId, new ArrayList<>()).removeIf(phrase -> (Integer) phrase[0] == id)) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "常用语不存在", null);
                }
                return BackendServer.ok(null);
            }
            case "match/matching_level": {
                Map<String, Object> choices = new LinkedHashMap<>();
                choices.put("rank", List.of(RANKS));
                choices.put("play_role", List.of(PLAY_ROLES));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("match_num", matchTries.getOrDefault(userId, MATCH_TRIES));
                data.put("mate_online_num", gameInfo.size());
                data.put("wz_choices", choices);
                data.put("wz_game_info", gameInfo.get(userId));
                data.put("match_cost_coin", 0);
                return BackendServer.ok(data);
            }
            case "app/use_item": {
                // the partner match's start: the user's rank and roles for the game, one try used
                if (!"wzry".equals(p.get("item_id"))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "道具不存在", null);
                }
                int tries = matchTries.getOrDefault(userId, MATCH_TRIES);
                if (tries <= 0) {
                    return BackendServer.envelope(NO_TRIES_LEFT, "今日匹配次数已用完", null);
                }
                com.google.gson.JsonObject info;
                try {
                    info = com.google.gson.JsonParser.parseString(p.getOrDefault("data", "")).getAsJsonObject();
                } catch (RuntimeException e) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "参数错误", null);
                }
                if (!info.has("rank") || info.getAsJsonArray("rank").isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "请选择当前段位！", null);
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> stored = new com.google.gson.Gson().fromJson(info, Map.class);
                gameInfo.put(userId, stored);
                matchTries.put(userId, tries - 1);
                return BackendServer.ok(null);
            }
            case "app/introduce":
                // a leader's skill introduction, shown with them on the game square's partner page
                user.put("introduce", p.getOrDefault("introduce", ""));
                return BackendServer.ok(null);
            case "app/match_config":
                // the match times and the leader's bell count are an operator's settings: none set, the app keeps its own
                return BackendServer.ok(new LinkedHashMap<>());
            case "app/cancel_match":
            case "app/match_game_bell":
            case "app/stop_game_bell":
                // a leader waiting for orders rings the game's bell; nothing that the app reads changes
                return BackendServer.ok(null);
            case "app/order": {
                // a user orders a game with a leader of the partner page: the order goes to the leader's float
                String target = p.getOrDefault("target_user_id", "");
                Map<String, Object> leader = users.get(target);
                if (leader == null || !Integer.valueOf(180).equals(leader.get("user_role"))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "玩伴不存在", null);
                }
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("order_id", "order" + (orders.size() + 1));
                order.put("from_user_id", userId);
                order.put("to_user_id", target);
                order.put("game_type", parseInt(p.get("game_type"), 1));
                order.put("source", USER_ORDER_SOURCE);
                orders.put((String) order.get("order_id"), order);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("from_user_id", userId);
                data.put("from_user_gender", user.get("gender"));
                data.put("from_user_nick_name", user.get("nick_name"));
                data.put("from_user_avatar_url", user.get("avatar_url"));
                data.put("order_id", order.get("order_id"));
                data.put("game_type", order.get("game_type"));
                data.put("source", USER_ORDER_SOURCE);
                HomeRoutes.pushNotice(target, "game_wz_dispatch_order", data);
                return BackendServer.ok(null);
            }
            case "app/accept_order": {
                // the leader takes the order: a partner room of the game opens, and both are led into it
                String from = p.getOrDefault("from_user_id", "");
                Map<String, Object> order = null;
                for (Map<String, Object> o : orders.values()) {
                    if (from.equals(o.get("from_user_id")) && userId.equals(o.get("to_user_id")) && !o.containsKey("room_id")) order = o;
                }
                if (order == null) return BackendServer.envelope(BackendServer.NOT_FOUND, "订单已失效", null);
                String room = createRoom(userId, user.get("nick_name") + "的开黑房", ROOM_TYPE_QUICK_MATCH, (Integer) order.get("game_type"));
                order.put("room_id", room);
                HomeRoutes.pushNotice(from, "game_1v1_match_success", orderMatch(from, userId, room, order));
                HomeRoutes.pushNotice(userId, "game_1v1_match_success", orderMatch(userId, from, room, order));
                return BackendServer.ok(null);
            }
            case "app/withdraw_explain": {
                long points = (long) number(user, "point");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("point", String.valueOf(points));
                data.put("rmb", yuan(points));
                data.put("valid_point", String.valueOf(points));
                data.put("valid_rmb", yuan(points));
                data.put("freezed_point", "0");
                data.put("freezed_rmb", "0");
                data.put("monthly_earned_point", String.valueOf(points));
                data.put("monthly_earned_rmb", yuan(points));
                List<Map<String, Object>> items = new ArrayList<>();
                for (int[] item : ADVANCE_ITEMS) {
                    Map<String, Object> i = new LinkedHashMap<>();
                    i.put("rmb", String.valueOf(item[0]));
                    i.put("rmb_desc", item[0] + "元");
                    i.put("point", String.valueOf(item[1]));
                    items.add(i);
                }
                data.put("exchange_item_list", items);
                return BackendServer.ok(data);
            }
            case "app/user_balance": {
                // the page reads the balance in 1/100000 yuan; the backend keeps fen
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("balance", (long) number(user, "balance") * 1000);
                // no daily limit here: all of it can be withdrawn today
                data.put("withdraw_balance_release", (long) number(user, "balance") * 1000);
                return BackendServer.ok(data);
            }
            case "app/supply_task_detail": {
                java.time.LocalDate start = signInStart.computeIfAbsent(userId, k -> java.time.LocalDate.now());
                Set<java.time.LocalDate> done = signedIn.getOrDefault(userId, Set.of());
                List<Map<String, Object>> days = new ArrayList<>();
                for (int i = 0; i < SIGN_IN_DAYS; i++) {
                    java.time.LocalDate day = start.plusDays(i);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("task_date", day.toString());
                    item.put("task_name", "第" + (i + 1) + "天");
                    item.put("task_award", String.valueOf(SIGN_IN_POINTS));
                    item.put("task_status", done.contains(day) ? 1 : 0);
                    days.add(item);
                }
                Map<String, Object> signIn = new LinkedHashMap<>();
                signIn.put("task_title", "签到奖励");
                signIn.put("task_list", days);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("user_point", String.valueOf((long) number(user, "point")));
                data.put("sign_in_award_task", signIn);
                return BackendServer.ok(data);
            }
            case "app/supply_sign_in": {
                java.time.LocalDate today = java.time.LocalDate.now();
                java.time.LocalDate start = signInStart.computeIfAbsent(userId, k -> today);
                if (today.isAfter(start.plusDays(SIGN_IN_DAYS - 1))) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "签到任务已结束", null);
                }
                if (!signedIn.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(today)) {
                    return BackendServer.envelope(SIGNED_IN_TODAY, "今日已签到", null);
                }
                user.put("point", number(user, "point") + SIGN_IN_POINTS);
                BackendServer.bill(user, "point", SIGN_IN_POINTS, "签到奖励");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("award_point", String.valueOf(SIGN_IN_POINTS));
                return BackendServer.ok(data);
            }
            case "app/base": {
                // the advance: points exchanged for the cash of one item
                int[] item = null;
                for (int[] i : ADVANCE_ITEMS) {
                    if (String.valueOf(i[0]).equals(p.get("advance_money"))) item = i;
                }
                if (item == null) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "兑换金额不正确", null);
                }
                double points = number(user, "point");
                if (points < item[1]) {
                    return BackendServer.envelope(POINT_NOT_ENOUGH, "积分不足", null);
                }
                user.put("point", points - item[1]);
                user.put("balance", number(user, "balance") + item[0] * 100);
                BackendServer.bill(user, "point", -item[1], "兑换" + item[0] + "元");
                BackendServer.bill(user, "balance", item[0] * 100, "积分兑换");
                return BackendServer.ok(null);
            }
            case "app/video_task_url_shared":
            case "app/video_task_url_type6":
            case "app/video_task_url_type9":
            case "app/video_task_url_type10":
            case "app/video_task_url_type11": {
                // the task center of a signed anchor or leader: the role, and the red-packet balance to withdraw
                Object role = user.get("sign_role");
                if (!(role instanceof Number) || !SIGN_ROLES.containsKey(((Number) role).intValue())) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "你还不是签约主播", null);
                }
                long fen = (long) number(user, "balance");
                List<Object> amounts = new ArrayList<>();
                for (int yuan : WITHDRAW_AMOUNTS) {
                    amounts.add(Map.of("amount", yuan, "title", yuan + "元", "withdraw_type", "red_packet",
                            "is_withdraw", fen >= yuan * 100L));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("role_name", SIGN_ROLES.get(((Number) role).intValue()));
                data.put("role_level", "Lv" + (1 + (long) number(user, "point") / 100));
                data.put("withdraw_info", Map.of("red_cash_balance", fen / 100.0, "withdraw_list", amounts));
                return BackendServer.ok(data);
            }
            case "app/red_withdraw_submit": {
                int yuan = parseInt(p.get("amount"), 0);
                boolean listed = false;
                for (int a : WITHDRAW_AMOUNTS) listed |= a == yuan;
                if (!listed) return BackendServer.envelope(BackendServer.BAD_PARAM, "提现金额不正确", null);
                double fen = number(user, "balance");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("title", "提现");
                data.put("s_desc", "");
                if (fen < yuan * 100.0) {
                    data.put("type", "balance_less");
                    data.put("desc", "红包余额不足" + yuan + "元");
                    data.put("btn_text", "我知道了");
                } else if ("submit".equals(p.get("todo"))) {
                    // the cash leaves the balance; paying it out is the payment service's, which can't be had here
                    user.put("balance", fen - yuan * 100.0);
                    BackendServer.bill(user, "balance", -yuan * 100.0, "红包提现");
                    data.put("type", "withdraw_submitted");
                    data.put("desc", "已提交提现" + yuan + "元");
                    data.put("btn_text", "我知道了");
                } else {
                    data.put("type", "todo_withdraw");
                    data.put("desc", "确认提现" + yuan + "元");
                    data.put("btn_text", "确认提现");
                }
                return BackendServer.ok(data);
            }
            case "app/belri_lor_pack_info": {
                Map<String, Object> task = luckyPack(p.getOrDefault("room_id", ""), null);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("server_time", now());
                data.put("show", task != null && (Integer) task.get("status") == 1);
                if (task == null) return BackendServer.ok(data);
                data.put("task_id", task.get("task_id"));
                data.put("status", task.get("status"));
                data.put("countdown", Math.max(0, (Long) task.get("expire_at") - now()));
                data.put("expire_at", task.get("expire_at"));
                data.put("show_user_ids", List.of(task.get("male")));
                data.put("target_user", brief((String) task.get("female")));
                data.put("pack_list", task.get("pack_list"));
                data.put("bought_pack_idx", task.get("bought_pack_idx"));
                return BackendServer.ok(data);
            }
            case "app/task_list": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> task : luckyPacks.values()) {
                    if (!userId.equals(task.get("leader")) || expired(task)) continue;
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("task_id", task.get("task_id"));
                    t.put("room_id", task.get("room_id"));
                    t.put("status", task.get("status"));
                    t.put("expire_at", task.get("expire_at"));
                    t.put("countdown", (Integer) task.get("status") == 1 ? (Long) task.get("expire_at") - now() : 0);
                    t.put("male", brief((String) task.get("male")));
                    t.put("female", brief((String) task.get("female")));
                    boolean onMic = seats.containsKey(task.get("room_id"))
                            && seatOf(seats.get(task.get("room_id")), (String) task.get("female")) >= 0;
                    boolean bought = (Integer) task.get("bought_pack_idx") > 0;
                    t.put("items", List.of(
                            Map.of("type", "on_mic", "title", "邀请女嘉宾上麦", "action", "invite", "status", onMic ? 1 : 0),
                            Map.of("type", "send_gift", "title", "男嘉宾赠送礼包", "action", "send_gift",
                                    "status", bought ? 1 : 0, "progress", bought ? 1 : 0, "total", 1)));
                    list.add(t);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("tasks", list);
                data.put("server_time", now());
                return BackendServer.ok(data);
            }
            case "app/activation_info": {
                Map<String, Object> task = luckyPack(p.getOrDefault("room_id", ""), userId);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("show", task != null);
                data.put("server_time", now());
                if (task == null) return BackendServer.ok(data);
                boolean waiting = (Integer) task.get("status") == 0;
                data.put("task_id", task.get("task_id"));
                data.put("status", task.get("status"));
                data.put("can_manual_activate", waiting);
                data.put("entry_state", waiting ? 1 : 2);
                return BackendServer.ok(data);
            }
            case "app/activate_gift": {
                Map<String, Object> task = luckyPacks.get(p.getOrDefault("task_id", ""));
                if (task == null || expired(task) || !task.get("room_id").equals(p.get("room_id"))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "礼包任务已失效", null);
                }
                if (!userId.equals(task.get("leader"))) {
                    return BackendServer.envelope(NOT_LEADER, "只有队长可以激活礼包", null);
                }
                boolean again = (Integer) task.get("status") == 1;
                if (!again) activate(task);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("activated", true);
                data.put("idempotent", again);
                data.put("countdown", (Long) task.get("expire_at") - now());
                data.put("expire_at", task.get("expire_at"));
                data.put("server_time", now());
                return BackendServer.ok(data);
            }
            case "app/invite_friend": {
                Map<String, Object> task = luckyPacks.get(p.getOrDefault("task_id", ""));
                if (task == null || !userId.equals(task.get("leader"))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "礼包任务已失效", null);
                }
                // the leader asks the woman in a chat to take a seat; the server's invite reaches her too
                Map<String, Object> invite = new LinkedHashMap<>();
                invite.put("task_id", task.get("task_id"));
                invite.put("room_id", task.get("room_id"));
                invite.put("leader_user_id", userId);
                invite.put("server_time", now());
                pushTo((String) task.get("female"), "LUCKY_GIFT_ON_MIC_INVITE", invite);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("female_user_id", task.get("female"));
                data.put("jump_chat", true);
                return BackendServer.ok(data);
            }
            default:
                return null;
        }
    }

    /** An operator gives a leader a lucky-gift pack task in a room for a man and a woman; active at once unless the leader is to activate it. */
    String openLuckyPack(String roomId, String leaderId, String maleId, String femaleId, boolean byLeader,
                         List<Map<String, Object>> gifts) {
        String id = "lp" + nextLuckyPack++;
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("task_id", id);
        task.put("room_id", roomId);
        task.put("leader", leaderId);
        task.put("male", maleId);
        task.put("female", femaleId);
        task.put("status", 0);
        task.put("expire_at", now() + LUCKY_PACK_SECONDS);
        task.put("bought_pack_idx", 0);
        List<Map<String, Object>> packs = new ArrayList<>();
        for (Map<String, Object> gift : gifts) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("pack_idx", packs.size() + 1);
            item.put("title", gift.get("name") + "礼包");
            item.put("gift_id", gift.get("id"));
            item.put("gift_name", gift.get("name"));
            item.put("gift_price", gift.get("price"));
            item.put("gift_icon", gift.get("icon"));
            item.put("has_send", false);
            // the pack rewards the pair with the announce gift, worth twice the gift
            item.put("reward_items", List.of(Map.of("item_id", "announce_" + gift.get("id"), "item_name", "官宣礼物",
                    "item_value", (Integer) gift.get("price") * 2, "item_icon", "")));
            packs.add(item);
        }
        task.put("pack_list", packs);
        luckyPacks.put(id, task);
        if (!byLeader) activate(task);
        // the leader is told of the pair the task gives them (the pack's notice to its leader)
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("task_id", id);
        notice.put("server_time", now());
        notice.put("activation_deadline", task.get("expire_at"));
        notice.put("male", brief(maleId));
        notice.put("female", brief(femaleId));
        pushTo(leaderId, "LUCKY_GIFT_LEADER_NOTICE", notice);
        return id;
    }

    /** The server's custom message to a user (action and KEY_DATA, as the app's attachment parser reads it). */
    static void pushTo(String userId, String action, Map<String, Object> data) {
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("action", action);
        push.put("KEY_DATA", data);
        com.netease.nimlib.local.LocalServer.get().push(MATCH_PUSH_SENDER, userId, new com.google.gson.Gson().toJson(push));
    }

    /** A gift sent in a room: the first unbought pack it matches (the man to the woman, the pack's gift) is bought. */
    @SuppressWarnings("unchecked")
    void onGiftSent(String senderId, String roomId, String targetId, Object giftId) {
        Map<String, Object> task = luckyPack(roomId == null ? "" : roomId, null);
        if (task == null || (Integer) task.get("status") != 1 || (Integer) task.get("bought_pack_idx") > 0
                || !senderId.equals(task.get("male")) || !targetId.equals(task.get("female"))) return;
        for (Map<String, Object> item : (List<Map<String, Object>>) task.get("pack_list")) {
            if (item.get("gift_id").equals(giftId)) {
                item.put("has_send", true);
                task.put("bought_pack_idx", item.get("pack_idx"));
                return;
            }
        }
    }

    private void activate(Map<String, Object> task) {
        task.put("status", 1);
        task.put("expire_at", now() + LUCKY_PACK_SECONDS);
    }

    /** The latest unexpired pack task of a room (of that leader when leaderId is given), or null. */
    private Map<String, Object> luckyPack(String roomId, String leaderId) {
        Map<String, Object> found = null;
        for (Map<String, Object> task : luckyPacks.values()) {
            if (task.get("room_id").equals(roomId) && !expired(task)
                    && (leaderId == null || leaderId.equals(task.get("leader")))) found = task;
        }
        return found;
    }

    private static boolean expired(Map<String, Object> task) {
        return (Long) task.get("expire_at") <= now();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private Map<String, Object> brief(String userId) {
        Map<String, Object> u = users.getOrDefault(userId, Map.of());
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("user_id", userId);
        b.put("nick_name", u.getOrDefault("nick_name", ""));
        b.put("avatar", u.getOrDefault("avatar_url", ""));
        return b;
    }

    private static double number(Map<String, Object> user, String key) {
        Object value = user.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : value == null ? 0 : Double.parseDouble(value.toString());
    }

    private static String yuan(long points) {
        return java.math.BigDecimal.valueOf(points).divide(java.math.BigDecimal.TEN).stripTrailingZeros().toPlainString();
    }

    /** The room the user owns, or null. */
    private String ownRoom(String userId) {
        for (Map.Entry<String, Map<String, Object>> e : rooms.entrySet()) {
            if (userId.equals(e.getValue().get("owner_id"))) return e.getKey();
        }
        return null;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int seatOf(String[] s, String userId) {
        for (int i = 0; i < s.length; i++) {
            if (userId.equals(s[i])) return i;
        }
        return -1;
    }

    /** The next round begins once both users have done the round's step. */
    private static void nextRound(QuickGame game, boolean light) {
        game.round = light ? 2 : 3;
        game.roundStart = System.currentTimeMillis();
    }

    private String pairNames(String id) {
        String[] s = seats.get(id);
        return users.get(s[0]).get("nick_name") + "和" + users.get(s[1]).get("nick_name");
    }

    /** A room signal (the IM server's custom message in the room's chat room, from the system or a user) to the others in it. */
    private void pushToRoom(String id, String from, String actionCode, Map<String, Object> info) {
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("scene", "p2p_action");
        push.put("action_code", actionCode);
        push.put("data", info);
        com.netease.nimlib.local.LocalServer.get().pushToRoom(from,
                (String) rooms.get(id).get("im_room_id"), new com.google.gson.Gson().toJson(push));
    }

    /**
     * The quick-match room's current round as the asker sees it: the asker (role 0) and the other
     * seat (role 1), the seconds left of the round since it began, and who has lit up (round 1) or
     * added the other (round 2); round 3 gives the times of its friend box and make-CP check.
     */
    private Map<String, Object> roundInfo(String id, String userId, QuickGame game) {
        int seconds = game.round == 1 ? ROUND_SECONDS : game.round == 2 ? ROUND_TWO_SECONDS : ROUND_THREE_SECONDS;
        Map<String, Object> round = new LinkedHashMap<>();
        round.put("match_round", String.valueOf(game.round));
        round.put("round_total_duration", seconds);
        round.put("round_countdown", Math.max(0, seconds - (int) ((System.currentTimeMillis() - game.roundStart) / 1000)));
        for (String seated : seats.get(id)) {
            Map<String, Object> u = seated == null ? null : users.get(seated);
            if (u == null) continue;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("user_id", seated);
            info.put("nick_name", u.get("nick_name"));
            info.put("avatar_url", u.get("avatar_url"));
            info.put("role_attr", seated.equals(userId) ? 0 : 1);
            info.put("bind_phone", u.get("phone") != null);
            round.put(seated.equals(userId) ? "user" : "target_user", info);
        }
        round.put("light_user_ids", new ArrayList<>(game.lit));
        round.put("friend_user_ids", new ArrayList<>(game.friends));
        if (game.round == 2) round.put("add_friend_desc", pairNames(id) + "已互加好友");
        if (game.round == 3) {
            round.put("box_duration", BOX_SECONDS);
            round.put("cp_duration", MAKE_CP_SECONDS);
        }
        return round;
    }

    /** The room as the app's CoupleRoom reads it: seat 0 is anchor_info, seat i is pos_i_info. */
    private Map<String, Object> roomView(String id) {
        Map<String, Object> view = new LinkedHashMap<>(rooms.get(id));
        String[] s = seats.get(id);
        for (int i = 0; i < s.length; i++) {
            Map<String, Object> u = s[i] == null ? null : users.get(s[i]);
            if (u == null) continue;
            Map<String, Object> seat = new LinkedHashMap<>();
            seat.put("user_id", u.get("user_id"));
            seat.put("nick_name", u.get("nick_name"));
            seat.put("avatar_url", u.get("avatar_url"));
            seat.put("gender", u.get("gender"));
            if (i == 0) seat.put("room_role", "anchor");
            view.put(i == 0 ? "anchor_info" : "pos_" + i + "_info", seat);
        }
        view.put("online_cnt", members.get(id).size());
        return view;
    }
}
