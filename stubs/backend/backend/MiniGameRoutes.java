package backend;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The mini-game part of the backend stand-in: normal game rooms (room type 151), which a user allowed
 * by an operator opens from the mine page and others enter, with their host, mic seats and watchers;
 * and the game's release and runtime answers. The game package itself (a zip with the game's entry
 * file, and its manifest with size and SHA-256) is published under /files/ when the server starts,
 * so the app downloads, checks and unpacks it as from a real release; the Cocos runtime is the one
 * the app carries (delivery "embedded"), so no runtime shell is downloaded.
 */
final class MiniGameRoutes {

    static final int ROOM_TYPE_GAME = 151;
    static final int NO_PERMISSION = 4301;
    static final int MIC_FULL = 4302;
    static final String GAME_ID = "10000001";
    static final String GAME_TYPE = "bull_rush";
    static final String GAME_NAME = "牛牛冲锋";
    static final String GAME_VERSION = "1.0.0";
    static final String RUNTIME_ID = "cocos-runtime";
    static final String RUNTIME_VERSION = "1.0.0";
    private static final int MIC_LIMIT = 4;

    private final Map<String, Map<String, Object>> users;
    private final Map<String, byte[]> files;
    private final Supplier<String> baseUrl;
    final Map<String, Map<String, Object>> rooms = new LinkedHashMap<>();
    private final Map<String, Set<String>> members = new LinkedHashMap<>();
    private final Map<String, List<String>> mics = new LinkedHashMap<>();
    /** Who holds each room's host seat (position 0): its host once opened, free after an off_mic. */
    private final Map<String, String> hostSeats = new LinkedHashMap<>();
    private int nextRoomId = 900001;
    private int nextCode;
    // the lucky-tiger game: each round (rec id) climbs levels; a launch succeeds with its level's
    // rate and raises the prize, a failure breaks the round and loses it, finishing collects it
    static final String TIGER = "/ccc/service/views/goldentiger/";
    private static final int[] TIGER_RATES = {90, 70, 50, 30, 10};
    private static final int[] TIGER_PRIZES = {10, 30, 80, 200, 520};
    private final Map<String, Map<String, Object>> tigerRounds = new LinkedHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    /** Each user's sprites in the bag: elves id -> {name, num}. */
    private final Map<String, Map<String, Map<String, Object>>> sprites = new LinkedHashMap<>();
    /** An operator's fixed success rate for every level (percent), or -1 for the levels' own rates. */
    int tigerRate = -1;
    private int nextRound = 1;

    MiniGameRoutes(Map<String, Map<String, Object>> users, Map<String, byte[]> files, Supplier<String> baseUrl) {
        this.users = users;
        this.files = files;
        this.baseUrl = baseUrl;
        publishGame();
    }

    /** An operator allows a user to open a game room (the user info's canCreateGameRoom). */
    void allow(String userId) {
        users.get(userId).put("canCreateGameRoom", true);
    }

    /** An operator puts a sprite (the tiger's key) into a user's bag. */
    void giveSprite(String userId, String elvesId, String name) {
        Map<String, Object> sprite = sprites.computeIfAbsent(userId, k -> new LinkedHashMap<>())
                .computeIfAbsent(elvesId, k -> new LinkedHashMap<>());
        sprite.put("name", name);
        sprite.put("num", (Integer) sprite.getOrDefault("num", 0) + 1);
    }

    boolean has(String roomId) {
        return rooms.containsKey(roomId);
    }

    Map<String, Object> answer(String route, Map<String, Object> user, Map<String, String> p) {
        String me = (String) user.get("user_id");
        String roomId = p.getOrDefault("room_id", "");
        Map<String, Object> room = rooms.get(roomId);
        switch (route) {
            case "app/broadcast_prepare": {
                Map<String, Object> own = roomOf(me);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("can_create", Boolean.TRUE.equals(user.get("canCreateGameRoom")));
                data.put("has_room", own != null);
                data.put("is_open", own != null && Boolean.TRUE.equals(own.get("is_open")));
                data.put("room_id", own == null ? "" : own.get("room_id"));
                data.put("room_type", ROOM_TYPE_GAME);
                data.put("room_name", own == null ? "" : own.get("room_name"));
                data.put("default_room_name", defaultName(user));
                data.put("name_max_length", 15);
                return BackendServer.ok(data);
            }
            case "app/open_broadcast": {
                if (!Boolean.TRUE.equals(user.get("canCreateGameRoom"))) {
                    return BackendServer.envelope(NO_PERMISSION, "暂无开启游戏房间的权限", null);
                }
                Map<String, Object> own = open(user, p.getOrDefault("room_name", ""));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("room_id", own.get("room_id"));
                data.put("room_name", own.get("room_name"));
                data.put("room_type", ROOM_TYPE_GAME);
                data.put("is_open", true);
                return BackendServer.ok(data);
            }
            case "app/close_broadcast": {
                if (room == null) room = roomOf(me);
                if (room == null || !me.equals(room.get("host_id"))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "没有可关闭的房间", null);
                }
                String id = (String) room.get("room_id");
                Set<String> others = new LinkedHashSet<>(members.get(id));
                others.remove(me);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("room_id", id);
                if (!others.isEmpty() && !Boolean.parseBoolean(p.getOrDefault("force", "false"))) {
                    data.put("need_confirm", true);
                    data.put("is_open", true);
                    return BackendServer.ok(data);
                }
                room.put("is_open", false);
                members.get(id).clear();
                mics.get(id).clear();
                hostSeats.remove(id);
                data.put("closed", true);
                data.put("is_open", false);
                return BackendServer.ok(data);
            }
            case "app/zalve_nia": {
                // the game's current release
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("game_type", GAME_TYPE);
                data.put("game_id", GAME_ID);
                data.put("game_name", GAME_NAME);
                data.put("engine_type", "cocos");
                data.put("bridge_protocol_version", "game-runtime/1.0");
                data.put("version", GAME_VERSION);
                data.put("manifest_url", baseUrl.get() + "files/" + gamePath() + "manifest.json");
                data.put("entry_root", "data");
                data.put("entry_file", "src/settings.json");
                return BackendServer.ok(data);
            }
            case "app/sud_login": {
                // the game SDK's sign-in code for this user, good for an hour
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("game_code", "code-" + me + "-" + (++nextCode));
                data.put("expire_date", System.currentTimeMillis() + 3_600_000L);
                return BackendServer.ok(data);
            }
            case "app/bag": {
                // the bag's sprites (type 6), each opening the lucky tiger
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> e : sprites.getOrDefault(me, Map.of()).entrySet()) {
                    int num = (Integer) e.getValue().get("num");
                    if (num <= 0) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("type", 6);
                    item.put("gift_id", Integer.parseInt(e.getKey()));
                    item.put("name", e.getValue().get("name"));
                    item.put("elves_id", e.getKey());
                    item.put("elves_name", e.getValue().get("name"));
                    item.put("num", num);
                    item.put("image", "");
                    list.add(item);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("gift_list", list);
                return BackendServer.ok(data);
            }
            case TIGER + "old_info":
            case TIGER + "old_launch":
            case TIGER + "old_finish":
                return tiger(route.substring(TIGER.length()), user, p);
            case "app/normal_game_runtime": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("runtime_id", RUNTIME_ID);
                data.put("engine_type", "cocos");
                data.put("engine_version", "3.8");
                data.put("runtime_version", RUNTIME_VERSION);
                data.put("bridge_protocol_version", "game-runtime/1.0");
                data.put("manifest_url", baseUrl.get() + "files/runtime/" + RUNTIME_ID + "/" + RUNTIME_VERSION + "/manifest.json");
                data.put("native_library_name", "cocos");
                data.put("abis", List.of("arm64-v8a", "armeabi-v7a"));
                data.put("delivery_mode", "embedded");
                data.put("require_downloaded_runtime_shell", false);
                return BackendServer.ok(data);
            }
            default:
                break;
        }
        if (room == null) {
            return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
        }
        switch (route) {
            case "app/enter_room":
                if (!Boolean.TRUE.equals(room.get("is_open"))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间已关闭", null);
                }
                members.get(roomId).add(me);
                return BackendServer.ok(roomView(roomId));
            case "app/room_info":
            case "app/get_room_info":
                return BackendServer.ok(roomView(roomId));
            case "app/leave_room":
                members.get(roomId).remove(me);
                mics.get(roomId).remove(me);
                hostSeats.remove(roomId, me);
                return BackendServer.ok(null);
            case "app/on_mic": {
                List<String> onMic = mics.get(roomId);
                if (!members.get(roomId).contains(me)) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "请先进入房间", null);
                }
                if ("0".equals(p.get("position"))) {
                    // the host seat, when free
                    if (hostSeats.putIfAbsent(roomId, me) != null && !me.equals(hostSeats.get(roomId))) {
                        return BackendServer.envelope(MIC_FULL, "麦位已满", null);
                    }
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("position", 0);
                    data.put("user_id", me);
                    return BackendServer.ok(data);
                }
                if (!onMic.contains(me)) {
                    if (onMic.size() >= MIC_LIMIT) {
                        return BackendServer.envelope(MIC_FULL, "麦位已满", null);
                    }
                    onMic.add(me);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("position", onMic.indexOf(me) + 1);
                data.put("user_id", me);
                return BackendServer.ok(data);
            }
            case "app/off_mic": {
                String target = p.getOrDefault("target_user_id", "");
                if (target.isEmpty()) target = me;
                if (!target.equals(me) && !me.equals(room.get("host_id"))) {
                    return BackendServer.envelope(NO_PERMISSION, "只有房主可以抱人下麦", null);
                }
                mics.get(roomId).remove(target);
                hostSeats.remove(roomId, target);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("user_id", target);
                return BackendServer.ok(data);
            }
            case "app/watcher_list": {
                List<Object> list = new ArrayList<>();
                for (String id : members.get(roomId)) {
                    if (!mics.get(roomId).contains(id) && !id.equals(room.get("host_id"))) list.add(user(id, null));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", list);
                data.put("total", list.size());
                data.put("has_more", false);
                return BackendServer.ok(data);
            }
            default:
                return BackendServer.envelope(404, "no such endpoint: " + route, null);
        }
    }

    private Map<String, Object> tiger(String action, Map<String, Object> user, Map<String, String> p) {
        String me = (String) user.get("user_id");
        String recId = p.getOrDefault("rec_id", "");
        Map<String, Object> round = tigerRounds.get(recId);
        if (round != null && !me.equals(round.get("user_id"))) round = null;
        if (!recId.isEmpty() && round == null) {
            return BackendServer.envelope(BackendServer.NOT_FOUND, "记录不存在", null);
        }
        if (round != null && Boolean.TRUE.equals(round.get("closed"))) {
            return BackendServer.envelope(BackendServer.BAD_PARAM, "本局已结束", null);
        }
        int level = round == null ? 0 : (Integer) round.get("level");
        switch (action) {
            case "old_info":
                return BackendServer.ok(tigerNext(level));
            case "old_launch": {
                if (p.getOrDefault("elves_id", "").isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "缺少精灵", null);
                }
                if (level >= TIGER_RATES.length) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "已到最高等级，请领取奖励", null);
                }
                if (round == null) {
                    // a new round uses up one of the user's sprites
                    Map<String, Object> sprite = sprites.getOrDefault(me, Map.of()).get(p.get("elves_id"));
                    if (sprite == null || (Integer) sprite.get("num") <= 0) {
                        return BackendServer.envelope(BackendServer.BAD_PARAM, "背包中没有该精灵", null);
                    }
                    sprite.put("num", (Integer) sprite.get("num") - 1);
                    round = new LinkedHashMap<>();
                    round.put("rec_id", "tiger" + (nextRound++));
                    round.put("user_id", me);
                    round.put("elves_id", p.get("elves_id"));
                    round.put("level", 0);
                    round.put("total", 0);
                    tigerRounds.put((String) round.get("rec_id"), round);
                }
                int rate = tigerRate >= 0 ? tigerRate : TIGER_RATES[level];
                boolean success = random.nextInt(100) < rate;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("rec_id", round.get("rec_id"));
                data.put("is_success", success);
                data.put("is_break", !success);
                data.put("level", level + 1);
                if (success) {
                    round.put("level", level + 1);
                    round.put("total", (Integer) round.get("total") + TIGER_PRIZES[level]);
                    data.put("current_gift_coins", TIGER_PRIZES[level]);
                    if (level + 1 < TIGER_RATES.length) {
                        data.put("next", tigerNext(level + 1));
                    } else {
                        // the top level ends the round: its prize is paid at once
                        collect(user, round);
                    }
                } else {
                    round.put("total", 0);
                    round.put("closed", true);
                    data.put("current_gift_coins", 0);
                }
                data.put("gift_coins", round.get("total"));
                data.put("total_gift_coins", round.get("total"));
                return BackendServer.ok(data);
            }
            default: {
                // old_finish: the round's prize goes to the user's gift coins
                if (round == null) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "记录不存在", null);
                }
                collect(user, round);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("has_rain", false);
                return BackendServer.ok(data);
            }
        }
    }

    /** Ends a round and adds its prize to the user's gift coins. */
    private static void collect(Map<String, Object> user, Map<String, Object> round) {
        round.put("closed", true);
        double giftcoin = user.get("giftcoin") instanceof Number ? ((Number) user.get("giftcoin")).doubleValue() : 0;
        user.put("giftcoin", giftcoin + (Integer) round.get("total"));
        BackendServer.pushWallet(user, "giftcoin");
    }

    /** What the next launch of a round at this level offers. */
    private Map<String, Object> tigerNext(int level) {
        Map<String, Object> next = new LinkedHashMap<>();
        int n = Math.min(level, TIGER_RATES.length - 1);
        next.put("success_rate", tigerRate >= 0 ? tigerRate : TIGER_RATES[n]);
        next.put("coins", 0);
        next.put("gift_coins", TIGER_PRIZES[n]);
        next.put("next_level", n + 1);
        next.put("finish_level", TIGER_RATES.length);
        next.put("success_gcoin_min", String.valueOf(TIGER_PRIZES[n]));
        next.put("success_gcoin_max", String.valueOf(TIGER_PRIZES[TIGER_PRIZES.length - 1]));
        next.put("title", "幸运虎");
        next.put("closed", false);
        return next;
    }

    /** Opens the user's game room (made at the first opening) under this name, or the default one when blank. */
    Map<String, Object> open(Map<String, Object> user, String name) {
        String me = (String) user.get("user_id");
        Map<String, Object> own = roomOf(me);
        if (own == null) {
            own = new LinkedHashMap<>();
            String id = String.valueOf(nextRoomId++);
            own.put("room_id", id);
            own.put("host_id", me);
            own.put("room_type", ROOM_TYPE_GAME);
            rooms.put(id, own);
            members.put(id, new LinkedHashSet<>());
            mics.put(id, new ArrayList<>());
        }
        own.put("room_name", name.trim().isEmpty() ? defaultName(user) : name.trim());
        own.put("is_open", true);
        hostSeats.put((String) own.get("room_id"), me);
        return own;
    }

    private Map<String, Object> roomOf(String hostId) {
        for (Map<String, Object> room : rooms.values()) {
            if (hostId.equals(room.get("host_id"))) return room;
        }
        return null;
    }

    private static String defaultName(Map<String, Object> user) {
        return user.getOrDefault("nick_name", "") + "的游戏房";
    }

    private Map<String, Object> user(String id, Integer position) {
        Map<String, Object> u = users.get(id);
        Map<String, Object> shown = new LinkedHashMap<>();
        shown.put("user_id", id);
        shown.put("nick_name", u.getOrDefault("nick_name", ""));
        shown.put("avatar_url", u.getOrDefault("avatar_url", ""));
        shown.put("gender", u.getOrDefault("gender", 0));
        if (position != null) shown.put("position", position);
        return shown;
    }

    private Map<String, Object> roomView(String id) {
        Map<String, Object> room = rooms.get(id);
        String host = (String) room.get("host_id");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("room_id", id);
        data.put("room_name", room.get("room_name"));
        data.put("room_type", room.get("room_type"));
        data.put("game_type", GAME_TYPE);
        Map<String, Object> game = new LinkedHashMap<>();
        game.put("game_id", GAME_ID);
        game.put("game_name", GAME_NAME);
        game.put("engine_type", "cocos");
        data.put("game_info", game);
        data.put("game_status", 0);
        data.put("online_cnt", members.get(id).size());
        data.put("host", user(host, 0));
        Map<String, Object> rtcIm = new LinkedHashMap<>();
        rtcIm.put("jq_im_room_id", "game_im" + id);
        rtcIm.put("jq_rtc_room_id", "game_rtc" + id);
        rtcIm.put("jq_im_platform", 1);
        rtcIm.put("jq_rtc_platform", 1);
        data.put("rtc_im", rtcIm);
        Map<String, Object> mic = new LinkedHashMap<>();
        mic.put("limit", MIC_LIMIT);
        String seat = hostSeats.get(id);
        mic.put("host", seat == null ? null : user(seat, 0));
        List<Object> onMic = new ArrayList<>();
        List<String> seated = mics.get(id);
        for (int i = 0; i < seated.size(); i++) onMic.add(user(seated.get(i), i + 1));
        mic.put("users", onMic);
        data.put("mic", mic);
        Map<String, Object> audience = new LinkedHashMap<>();
        List<Object> top = new ArrayList<>();
        for (String m : members.get(id)) top.add(user(m, null));
        audience.put("count", top.size());
        audience.put("top_list", top);
        data.put("audience", audience);
        return data;
    }

    private static String gamePath() {
        return "games/" + GAME_ID + "/" + GAME_VERSION + "/";
    }

    /** The game package (its entry file under data/) and manifest, and the runtime's manifest. */
    private void publishGame() {
        Gson gson = new Gson();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("data/src/settings.json"));
            zip.write(("{\"gameId\":\"" + GAME_ID + "\",\"name\":\"" + GAME_NAME + "\",\"launchScene\":\"main\"}")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        byte[] pkg = out.toByteArray();
        files.put(gamePath() + "game.zip", pkg);
        Map<String, Object> manifest = new LinkedHashMap<>();
        manifest.put("gameId", GAME_ID);
        manifest.put("version", GAME_VERSION);
        manifest.put("packageUrls", List.of("files/" + gamePath() + "game.zip"));
        manifest.put("packageSizeBytes", pkg.length);
        manifest.put("sha256", sha256(pkg));
        manifest.put("entryRoot", "data");
        manifest.put("entryFile", "src/settings.json");
        files.put(gamePath() + "manifest.json", gson.toJson(manifest).getBytes(StandardCharsets.UTF_8));
        Map<String, Object> runtime = new LinkedHashMap<>();
        runtime.put("runtimeId", RUNTIME_ID);
        runtime.put("engineType", "cocos");
        runtime.put("engineVersion", "3.8");
        runtime.put("runtimeVersion", RUNTIME_VERSION);
        runtime.put("bridgeProtocolVersion", "game-runtime/1.0");
        runtime.put("deliveryMode", "embedded");
        runtime.put("requireDownloadedRuntimeShell", false);
        files.put("runtime/" + RUNTIME_ID + "/" + RUNTIME_VERSION + "/manifest.json",
                gson.toJson(runtime).getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
