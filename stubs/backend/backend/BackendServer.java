package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's HTTP backend, which can't be had: a small server on 127.0.0.1 that keeps
 * its state in memory for one run (accounts and tokens, profiles, SMS codes, uploads, config) and
 * answers each request from that state, in the envelope the app's observers read:
 * {"code": 0, "msg": "", "data": {...}}. Paths are those ApiEndpoints builds:
 * service/&lt;module&gt;/&lt;action&gt;. Sign-in is a plain stand-in: no SMS is sent, the code for a phone
 * is printed and readable through {@link #smsCode(String)}; WeChat and QQ sign in by the id their
 * SDK stand-ins hand over. A path it does not know answers code 404.
 */
public final class BackendServer {

    public static final int OK = 0;
    public static final int BAD_PARAM = 1001;
    public static final int WRONG_CODE = 1002;
    public static final int NOT_FOUND = 1003;
    public static final int TOKEN_INVALID = 2018;
    /** Routes the welcome page requests before sign-in (WelcomeActivity.initSdks and the SDK set-up). */
    private static final java.util.Set<String> START_ROUTES = java.util.Set.of("app/app_update",
            "app/cp_zone_privilege", "app/normal_game_runtime", "app/recharge_info", "app/cp_announce",
            "user/config", "config/remote_config", "/ccc/elves/all", "app/oaid_cert");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> accountsByLogin = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonObject> config = new HashMap<>();
    private final List<Map<String, String>> launches = new ArrayList<>();
    private final FamilyRoutes family = new FamilyRoutes(users, tokens.values());
    private final ChannelRoutes channel = new ChannelRoutes(family);
    private final GroupRoutes groups = new GroupRoutes();
    // part 12: voice rooms, their seats and the quick-match queue
    private final RoomRoutes room = new RoomRoutes(users);
    private final AssistantRoutes assistant = new AssistantRoutes();
    private final HomeRoutes home = new HomeRoutes(users);
    // part profile: game packages, photos and interest cards of the profile page
    private final ProfileRoutes profilePage = new ProfileRoutes(users, config);
    // part 12 games: normal game rooms, the game's release and package
    private final MiniGameRoutes miniGame = new MiniGameRoutes(users, files, this::baseUrl);
    private int nextUserId = 100001;
    public static final int COIN_NOT_ENOUGH = 17039;
    public static final int BALANCE_NOT_ENOUGH = 20000;
    public static final int ORDER_UNPAID = 16006;
    public static final int NOT_CERTIFIED = 2005;
    private final Map<String, Map<String, Object>> gifts = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> exchangeItems = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new HashMap<>();
    private final List<Map<String, Object>> sentGifts = new ArrayList<>();
    private final GamesRoutes games = new GamesRoutes(users, gifts, sentGifts);
    // part account: coin refunds and the anti-fraud quiz
    private final AccountRoutes accountRoutes = new AccountRoutes(users, gifts, sentGifts, config);
    // part cp: the token gifts of a relation, and blind boxes
    private final CpRoutes cp = new CpRoutes(users, gifts, CP_GIFT_TYPE, config, sentGifts);
    private int nextOrderId = 1;
    // part: gifts, CP and wallet: CP invites by relation id, close-friend invites by rec id, each
    // user's close friends (friend id -> relation), dress-up props and what each user owns (prop id -> in use)
    private final Map<String, Map<String, Object>> cpInvites = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> kinInvites = new LinkedHashMap<>();
    // the invites to send a token gift (inviter>invited), until refused
    private final java.util.Set<String> xinWuInvites = new java.util.HashSet<>();
    private final Map<String, Map<String, Integer>> closeFriends = new HashMap<>();
    // the receiver each user chose for a game room's gift boxes (user>room)
    private final Map<String, String> gameGiftReceivers = new HashMap<>();
    private final Map<Integer, Map<String, Object>> props = new LinkedHashMap<>();
    private final Map<String, Map<Integer, Boolean>> ownedProps = new HashMap<>();
    // each user's dress lottery draws, newest first
    private final Map<String, List<Map<String, Object>>> dressDraws = new HashMap<>();
    // each user's marriage cards (card id -> card); none are sold here
    private final Map<String, Map<String, Map<String, Object>>> marriageCards = new HashMap<>();
    private static final String[] KIN_NAMES = {"密友", "闺蜜", "兄弟", "知己"};
    private static final int CP_GIFT_ID = 19;
    private static final int CP_GIFT_TYPE = 19;
    /** The name of the one CP level (cp_level 1) the token gift makes, as the CP pushes carry it. */
    private static final String CP_LEVEL_TEXT = "唯一CP";
    private static final int LOTTERY_COST = 100;
    private static final String[] SWEAR_WORDS = {"愿得一人心，白首不相离", "往后余生，风雪是你，平淡是你"};
    private int nextSwearWords;
    // the CP lottery wheel: a draw costs one ticket and adds luck; full luck draws the special prize
    private static final String[] LOTTERY_PRIZES = {"玫瑰", "棒棒糖", "跑车", "信物", "星光头像框", "玫瑰头像框", "粉色气泡", "CP玩偶"};
    private static final int LOTTERY_SPECIAL = 7;
    private static final int LOTTERY_LUCK_INCR = 10;
    private static final int LOTTERY_LUCK_LIMIT = 100;
    private final Map<String, List<String>> lotteryDraws = new HashMap<>();
    // the declaration each user wrote for the one they ask to be their CP (user id -> [target id, words])
    private final Map<String, String[]> declarations = new HashMap<>();
    private int nextRelationId = 1;
    // each CP pair's claimed photo-wall milestones (pair key -> levels)
    private final Map<String, java.util.Set<Integer>> wallClaims = new HashMap<>();
    private static final int WALL_IMAGES = 20;
    private static final List<Integer> WALL_MILESTONES = List.of(1, 5, 10, 15, 20);
    // part 11: moments, their comments and likes, and each user's feed notices (newest first)
    private final List<Map<String, Object>> feeds = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> feedNotices = new HashMap<>();
    private final java.util.Set<String> likes = new java.util.HashSet<>();
    private int nextFeedId = 1;
    // the users each user shielded (blocked): their moments leave that user's lists
    private final Map<String, java.util.Set<String>> shielded = new HashMap<>();
    // part 11: each user's pinned conversations, and conversations deleted but not yet handed out
    private final Map<String, java.util.Set<String>> sessionPins = new HashMap<>();
    private final Map<String, java.util.Set<String>> deletedSessions = new HashMap<>();
    // part 11: friends (both ways), pending requests (to -> from), and each user's friend changes
    private final Map<String, java.util.Set<String>> friends = new HashMap<>();
    private final Map<String, java.util.Set<String>> friendRequests = new HashMap<>();
    private final Map<String, List<String[]>> friendChanges = new HashMap<>();

    private BackendServer(HttpServer server) {
        this.server = server;
        gift(1, "玫瑰", 1);
        gift(2, "棒棒糖", 10);
        gift(3, "跑车", 520);
        gift(CP_GIFT_ID, "信物", 52);
        gifts.get(String.valueOf(CP_GIFT_ID)).put("type", CP_GIFT_TYPE);
        prop(1, "avatar_frame", "星光头像框");
        prop(2, "avatar_frame", "玫瑰头像框");
        prop(3, "bubble", "粉色气泡");
        exchangeItem("e1", "1", "10");
        exchangeItem("e2", "6", "60");
        exchangeItem("c1", "1", "10");
        exchangeItem("c2", "6", "60");
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        BackendServer backend = new BackendServer(http);
        http.createContext("/", backend::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return backend;
    }

    /** This server's own address (its files, and requests made around the app). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The base address to give the app's "DOMAIN" setting: the app's own host name on this server's
     * port. The app adds its common parameters (user_id, sign, ...) to its own host's requests only;
     * the tests' JVM maps that name to this machine (src/test/resources/hosts, jdk.net.hosts.file).
     */
    public String appUrl() {
        return "http://api.backend.example:" + server.getAddress().getPort() + "/";
    }

    /** What an operator configures (app/base_config, app/ab_config, app/global_config): the app reads it at its next start. */
    public synchronized void configure(String route, String json) {
        config.put(route, JsonParser.parseString(json).getAsJsonObject());
    }

    /** An operator sets up a game competition (the app has no screen for it); returns its id. */
    public synchronized String createCompetition(String name, int gameType, java.time.LocalDateTime start,
                                                 java.time.LocalDateTime end, int dailyCap) {
        return home.createCompetition(name, gameType, start, end, dailyCap);
    }

    /** An operator dispatches a new user to a master (the app has no screen for it); returns its id. */
    public synchronized String dispatchStudent(String masterUserId, String studentUserId) {
        return home.dispatchStudent(masterUserId, studentUserId);
    }

    /** An operator opens an activity popup for every user (the app has no screen for it); returns its id. */
    public synchronized String openActivityPopup(String title, String body, String link, int days) {
        return home.openActivityPopup(title, body, link, days);
    }

    /** Families and unions: an operator makes a union (the app has no screen for it); returns its id. */
    public synchronized String createUnion(String name) {
        return family.createUnion(name);
    }

    /** An operator makes a family in a union, led by an existing user; returns its id. */
    public synchronized String createFamily(String unionId, String name, String leaderUserId) {
        return family.createFamily(unionId, name, leaderUserId);
    }

    /** An operator opens a room of a family: a voice channel, or an event room of the platform; returns its id. */
    public synchronized String createTeam(String familyId, String name, int gameType) {
        return family.createTeam(familyId, name, gameType);
    }

    /** An operator puts a member of a family into one of its teams (the family's groups). */
    public synchronized void joinTeam(String teamId, String userId) {
        family.joinTeam(teamId, userId);
    }

    /** An operator starts a PK between two families (the union PK); returns its id. */
    public synchronized String startFamilyPk(String familyId1, String familyId2) {
        return family.startPk(familyId1, familyId2);
    }

    /** Who a room (family team) was shared with: the users and families asked to join it. */
    @SuppressWarnings("unchecked")
    public synchronized List<String> sharedTo(String teamId) {
        return new ArrayList<>((List<String>) family.teams.get(teamId).get("shared_to"));
    }

    /** The invite into a family room awaiting a user (what the server's push to them carries): its record id, or null. */
    public synchronized String teamInviteTo(String userId) {
        for (Map<String, Object> invite : family.teamInvites.values()) {
            if (userId.equals(invite.get("target_user_id"))) return (String) invite.get("record_id");
        }
        return null;
    }

    /** Cards come into a family's store (a reward an operator hands out); returns the goods id. */
    public synchronized String addStoreGoods(String familyId, String name, String desc, int num) {
        return family.addStoreGoods(familyId, name, desc, num);
    }

    /** An operator opens a voice room (room type 0: 3 seats, 6: 5 seats, 9: 9 seats) for an anchor; returns its id. */
    public synchronized String createRoom(String anchorUserId, String title, int roomType) {
        return room.createRoom(anchorUserId, title, roomType);
    }

    /** An operator opens a game room (game type 25 or 12, as the game hall's tabs show) for an anchor; returns its id. */
    public synchronized String createGameRoom(String anchorUserId, String title, int roomType, int gameType) {
        return room.createRoom(anchorUserId, title, roomType, gameType);
    }

    /** An operator allows a user to open a normal game room from the mine page. */
    public synchronized void allowGameRoom(String userId) {
        miniGame.allow(userId);
    }

    /** An operator allows a user to open a voice room (the user info's open_permissions): the mine page then offers it. */
    public synchronized void allowLiveRoom(String userId) {
        users.get(userId).put("open_permissions", true);
    }

    /** An operator opens a normal game room for a host (as the host's own open_broadcast would); returns its id. */
    public synchronized String openGameRoom(String hostUserId, String name) {
        miniGame.allow(hostUserId);
        return (String) miniGame.open(users.get(hostUserId), name).get("room_id");
    }

    /** An operator puts a sprite (elves id, numeric) into a user's bag; it opens the lucky tiger. */
    public synchronized void giveSprite(String userId, String elvesId, String name) {
        miniGame.giveSprite(userId, elvesId, name);
    }

    /** An operator fixes the lucky tiger's success rate (percent) for every level; -1 gives the levels' own rates. */
    public synchronized void setTigerSuccessRate(int percent) {
        miniGame.tigerRate = percent;
    }

    /** A copy of what the backend holds of a normal game room (room_name, host_id, is_open), or null. */
    public synchronized Map<String, Object> gameRoom(String roomId) {
        Map<String, Object> room = miniGame.rooms.get(roomId);
        return room == null ? null : new LinkedHashMap<>(room);
    }

    /** An operator signs a user as an anchor or leader (sign_role 4, 6, 8, 9, 10, 11 or 12): the mine page then offers the task center. */
    public synchronized void signAnchor(String userId, int signRole) {
        users.get(userId).put("user_role", 180);
        users.get(userId).put("sign_role", signRole);
    }

    /**
     * An operator gives a leader a lucky-gift pack task in a room: the man is offered packs of the
     * given gifts for the woman, at once, or once the leader activates it (byLeader); returns the task id.
     */
    public synchronized String openLuckyPack(String roomId, String leaderId, String maleId, String femaleId,
                                             boolean byLeader, int... giftIds) {
        List<Map<String, Object>> packGifts = new ArrayList<>();
        for (int id : giftIds) packGifts.add(gifts.get(String.valueOf(id)));
        return room.openLuckyPack(roomId, leaderId, maleId, femaleId, byLeader, packGifts);
    }

    /** An operator sets how long quick match waits before it offers other ways (60 seconds at first). */
    public synchronized void setMatchWaitSeconds(int seconds) {
        room.popSeconds = seconds;
    }

    /** The rank and roles a user gave for partner matching, or null. */
    public synchronized Map<String, Object> gameInfo(String userId) {
        return room.gameInfo.get(userId);
    }

    /** A copy of what the backend holds of a user (profile fields, switches), or null. */
    public synchronized Map<String, Object> user(String userId) {
        Map<String, Object> user = users.get(userId);
        return user == null ? null : new LinkedHashMap<>(user);
    }

    /** The ratings users gave after leaving a mic (user_id, room_id, source, score, cards, comment). */
    public synchronized List<Map<String, String>> appraisals() {
        return new ArrayList<>(room.appraisals);
    }

    /** The reports users have made (reason, target_user_id, room_id, from_user_id). */
    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(home.reports);
    }

    /** The last code "sent" to a phone, or null. */
    /** An operator sets the quiz of an anti-fraud task type (title, guide, rewardValue, list of questions). */
    public synchronized void setAntiFraudQuiz(String taskType, String json) {
        accountRoutes.setQuiz(taskType, json);
    }

    /** An operator publishes a security article for an official account; returns its id. */
    public synchronized String publishSecurityArticle(String accountId, String title, String summary) {
        return accountRoutes.publishArticle(accountId, title, summary);
    }

    /** The content review flags a chat message of a user (audit type, text); returns the relate id to appeal it by. */
    public synchronized String flagChat(String userId, String auditType, String text) {
        return accountRoutes.flagChat(userId, auditType, text);
    }

    /** The gifts in a user's bag that gift coins were exchanged for (gift id -> number). */
    public synchronized Map<String, Integer> bagGifts(String userId) {
        return accountRoutes.bag(userId);
    }

    /** The anti-fraud tasks the user has finished. */
    /** An operator gives a user one blind box of those configured as app/blind_box (part cp). */
    public synchronized void giveBlindBox(String userId, int boxGiftId) {
        cp.giveBox(userId, boxGiftId);
    }

    public synchronized List<String> antiFraudFinished(String userId) {
        return accountRoutes.finished(userId);
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            byte[] file;
            synchronized (this) {
                file = path.startsWith("/files/") ? files.get(path.substring(7)) : null;
            }
            if (file != null) {
                body = file;
                type = "application/octet-stream";
            } else {
                Object answer;
                synchronized (this) {
                    answer = answer(path.startsWith("/service/") ? path.substring(9) : path, params(exchange));
                }
                body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            body = gson.toJson(envelope(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> answer(String route, Map<String, String> p) {
        switch (route) {
            case "app/launch_report":
                launches.add(p);
                return ok(null);
            case "app/base_config": {
                // the operator's settings, with the signed-in user's family message setting (app/msg_config)
                JsonObject base = config.computeIfAbsent(route, k -> new JsonObject()).deepCopy();
                Map<String, Object> reader = users.get(tokens.get(p.getOrDefault("token", "")));
                if (reader != null && reader.containsKey("recv_msg_conf")) base.addProperty("is_recv_msg", (Integer) reader.get("recv_msg_conf"));
                return ok(base);
            }
            case "app/global_config":
            case "app/ab_config":
            case "app/game_type_list": // the game types a room may have, as an operator sets them
            case "app/dynamic_game_info": // the games rooms run through the mini-game or Unity SDK (content type 1 or 2), as an operator sets them
            case "app/evening_warehouse": // the family store's treasure-hunt night, as an operator sets it
            case "social/appraise_config": // the mic rating's title, hints and problems (typeDesc), as an operator sets them
                return ok(config.computeIfAbsent(route, k -> new JsonObject()));
            case "app/request_verify_code":
                return requestCode(p);
            case "app/login":
                if (p.containsKey("password")) break; // teen mode's password check, below
                return phoneLogin(p);
            case "app/wechat_login":
                return thirdPartyLogin("wechat:" + p.get("code"), p.get("code"));
            case "app/qq_login":
                return thirdPartyLogin("qq:" + p.get("openid"), p.get("openid"));
            case "app/sms_code":
            case "app/check_sms_code":
                if (p.containsKey("token")) break;
                return smsCodeWithoutToken(route, p);
            case "app/bind_phone":
                // one-click binding needs the carrier's check, which can't be had here
                return envelope(BAD_PARAM, "一键绑定不可用，请使用验证码绑定", null);
            default:
                break;
        }
        // a request without a token names its user in the app's common parameters; their sign
        // comes from the device's native library, which can't run here, so it is not checked
        Map<String, Object> user = users.get(p.containsKey("token") || !p.containsKey("sign")
                ? tokens.get(p.getOrDefault("token", "")) : p.getOrDefault("user_id", ""));
        if (user == null && START_ROUTES.contains(route)) {
            // what the app reads at its start, before anyone has signed in: configs, the update
            // check, the price list and the announcements
            return ok("app/recharge_info".equals(route) ? rechargeInfo(new HashMap<>())
                    : config.computeIfAbsent(route, k -> new JsonObject()));
        }
        if (user == null) {
            System.out.println("[backend] " + route + ": no valid token");
            return envelope(TOKEN_INVALID, "登录已失效，请重新登录", null);
        }
        if (p.containsKey("family_id") && (route.equals("app/enter_room") || route.equals("app/exit_room"))) {
            // the family hall's enter and exit name a family; a game room's enter names a room
            return family.answer(route, user, p);
        }
        switch (route) {
            case "app/user_info": {
                if (!p.getOrDefault("target_user_id", "").isEmpty()) {
                    // another user looked up by id (the user search)
                    return profile(p.get("target_user_id"));
                }
                // the register pages send the user's fields to this address too
                Map<String, String> fields = new HashMap<>(p);
                fields.keySet().retainAll(List.of("nick_name", "gender", "age", "birthday", "avatar_url",
                        "game_info", "no_game", "interest_tags_id"));
                if (!fields.isEmpty()) {
                    return updateUser(user, fields);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("has_fill_in_info", !Boolean.TRUE.equals(user.get("need_set_basic_info")));
                data.put("user_info", withWallet(user));
                return ok(data);
            }
            case "app/update_user_info":
                return updateUser(user, p);
            case "app/update_birthday":
                return updateUser(user, Map.of("birthday", p.getOrDefault("birthday", "")));
            case "app/update_user_game_status":
                // the user's state in a room's mini game: 0 watching, 1 seated, 2 ready, 3 playing
                user.put("user_game_status", Integer.parseInt(p.getOrDefault("status", "0")));
                return ok(null);
            case "app/sms_code":
                return smsCodeSubmit(user, p);
            case "app/check_sms_code":
                return checkCode((String) user.get("phone"), p.get("sms_code"), false)
                        ? ok(null) : envelope(WRONG_CODE, "验证码错误", null);
            case "social/submit_sms_code":
                if (!checkCode((String) user.get("phone"), p.get("sms_code"), true)) {
                    return envelope(WRONG_CODE, "验证码错误", null);
                }
                user.put("is_deleted", true);
                tokens.values().removeIf(id -> id.equals(user.get("user_id")));
                return ok(null);
            case "app/submit_invite_code":
            case "app/invite_code":
                // the register guide's address and the mine page's invite-code dialog's
                return inviteCode(user, p.get("invitation_code"));
            case "app/upload_image":
            case "app/image_upload":
                return upload(p);
            case "app/auth_status":
                return ok(authStatus(user));
            case "app/user_assets":
                return ok(assets(user));
            case "app/user_avatar_config":
            case "app/user_nickname_config":
            case "app/game_settings":
                return ok(config.computeIfAbsent(route, k -> new JsonObject()));
            case "app/announce":
                // the official-announce feature as an operator configures it (off until it sets "enabled")
                return ok(config.computeIfAbsent(route, k -> new JsonObject()));
            case "app/relationship_wall":
                return ok(relationshipWall(user));
            case "app/relationship_reward":
                return claimWallReward(user, p.getOrDefault("level", ""));
            case "app/tab_list":
                // the activity center's game tabs, as an operator configures them (tab_list)
                return ok(config.computeIfAbsent(route, k -> JsonParser.parseString("{\"tab_list\":[]}").getAsJsonObject()));
            case "app/match_game_list":
                // the games offered for matching, as an operator configures them (game_list)
                return ok(config.computeIfAbsent(route, k -> JsonParser.parseString("{\"game_list\":[]}").getAsJsonObject()));
            case "app/gift_num":
                // the counts the gift panels offer, as an operator configures them (list of count and name)
                return ok(config.computeIfAbsent(route, k -> JsonParser.parseString("{\"list\":[]}").getAsJsonObject()));
            case "app/avatar_config":
                // the avatars offered per gender: none configured here
                return ok(config.computeIfAbsent(route, k -> JsonParser.parseString("{\"male\":[],\"female\":[]}").getAsJsonObject()));
            case "app/nickname_config":
                return ok(config.computeIfAbsent(route, k -> JsonParser.parseString("{\"nicknames\":[]}").getAsJsonObject()));
            case "app/user_interest_configs":
                return ok(new ArrayList<>());
            case "app/support_game_pkg_list":
            case "app/user_photos":
            case "app/interest_config":
                return profilePage.answer(route, user, p);
            // part: gifts, CP and wallet
            case "app/gift_list": {
                if (p.containsKey("light")) {
                    return ok(giftWall(p.get("user_id"), "1".equals(p.get("light"))));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("gift_list", new ArrayList<>(gifts.values()));
                data.put("other_gift_list", new ArrayList<>());
                data.put("announce_gift_list", new ArrayList<>());
                data.put("level_gift", new ArrayList<>());
                return ok(data);
            }
            case "app/gift_send":
            case "app/send_gift":
                // with gift_count and no one named: gift coins exchanged for the gift (part account)
                if (p.containsKey("gift_count") && !p.containsKey("target_user_id")) return accountRoutes.exchangeGift(user, p);
                // the gift of an opened blind box (part cp)
                if (!"0".equals(p.getOrDefault("box_gift_id", "0"))) return cp.answer(route, user, p);
                return sendGift(user, p);
            case "app/send_bag_gift": // a gift of the bag (record_id: the gift's id), taken from it, not paid
                return sendGift(user, p, true);
            case "app/gift_coin_balance": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("balance", number(user, "balance"));
                // balance in fen; one yuan exchanges for ten gift coins
                data.put("coins_equal", String.valueOf((long) (number(user, "balance") / 10)));
                return ok(data);
            }
            case "app/withdrawal_info":
            case "app/apply_withdraw":
            case "app/withdrawal_history":
            case "app/withdraw_coin_detail":
            case "app/withdraw_coin_detail_config_v2":
            case "app/withdraw_by_strategy":
                return withdrawal(route, user);
            case "app/balance_gift":
            case "app/balance_exchange_gifts": {
                // the revenue page's balance_gift exchanges for coins (items "c..."), the gift exchange page's for gift coins ("e...")
                String kind = route.equals("app/balance_gift") ? "c" : "e";
                Map<String, Object> data = new LinkedHashMap<>();
                List<Object> items = new ArrayList<>();
                exchangeItems.forEach((id, item) -> { if (id.startsWith(kind)) items.add(item); });
                data.put("items", items);
                data.put("cash", String.valueOf(number(user, "balance")));
                data.put("desc", kind.equals("c") ? "1元可兑换10金币" : "1元可兑换10礼物币");
                data.put("money_to_coin", 10);
                return ok(data);
            }
            case "app/exchange_gift":
                return exchangeGift(user, exchangeItems.get(p.getOrDefault("item_id", "")));
            case "app/exchange_coins": { // the revenue page's whole balance, in yuan, for coins
                String yuan = p.getOrDefault("cost", "");
                if (!yuan.matches("[1-9][0-9]{0,6}")) return envelope(BAD_PARAM, "只能兑换1元以上金币", null);
                return exchangeGift(user, Map.of("id", "c", "cost", yuan, "gift_coin_amount", String.valueOf(Integer.parseInt(yuan) * 10)));
            }
            case "app/exchange_records":
            case "app/exchange_gift_record": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("items", records.getOrDefault((String) user.get("user_id"), new ArrayList<>()));
                return ok(data);
            }
            case "app/alipay_order":
            case "app/wechat_order":
            case "app/sand_order":
            case "app/sand_wx_order":
                return createOrder(user, route, p);
            case "app/recharge_result":
            case "app/check_order": {
                Map<String, Object> order = orders.get(p.getOrDefault("order_id", ""));
                if (order == null || !user.get("user_id").equals(order.get("user_id"))) {
                    return envelope(NOT_FOUND, "订单不存在", null);
                }
                // no payment service answers here: every order stays unpaid
                return envelope(ORDER_UNPAID, "订单未支付", null);
            }
            case "app/order_detail":
                orders.values().removeIf(o -> o.get("order_id").equals(p.get("out_trade_no")) && user.get("user_id").equals(o.get("user_id")));
                return ok(null);
            case "app/pay_error_report":
            case "app/pay_error":
                return ok(null);
            case "app/ali_pay_scheme":
            case "app/wx_pay_scheme":
            case "app/ali_sand_pay_scheme":
            case "app/wx_sand_pay_scheme":
            case "app/direct_ali_pay_scheme":
            case "app/direct_wx_pay_scheme":
                return createOrder(user, route.contains("wx_") ? "app/wechat_order" : route, p);
            case "app/user_coin": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("coin", String.valueOf((long) number(user, "coin")));
                // the pages read the balance in 1/100000 yuan; the backend keeps fen
                data.put("balance", (long) number(user, "balance") * 1000);
                data.put("point", String.valueOf((long) number(user, "point")));
                data.put("unit", "金币");
                return ok(data);
            }
            case "app/recharge_info":
                return ok(rechargeInfo(user));
            case "app/recharge_records":
            case "app/receipts":
            case "app/receipts_detain_list":
            case "app/point_details":
                return billPage(route, user, p);
            case "app/gift_rank":
                return ok(giftRank(p.getOrDefault("target_user_id", (String) user.get("user_id")), (String) user.get("user_id")));
            case "app/gift_suit_list":
            case "wall/suit_gift_wall": {
                Map<String, Object> data = giftWall(p.getOrDefault("user_id", (String) user.get("user_id")), false);
                data.put("gift_suit_list", new ArrayList<>());
                return ok(data);
            }
            case "app/cp_gift":
            case "app/cp_gift_special":
            case "app/cp_gift_room": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", java.util.Collections.singletonList(gifts.get(String.valueOf(CP_GIFT_ID))));
                data.put("cp_blind_box_desc", "");
                return ok(data);
            }
            case "app/send_cp_gift":
                return sendCpGift(user, p);
            case "app/cp_level_up_by_female":
            case "cp/first_invite_info":
                return cpInviteInfo(route, user, p.getOrDefault("female_user_id", p.getOrDefault("target_user_id", "")));
            case "cp/send_advance": {
                // the token gift bought and sent to the one invited (female_user_id of the invite's context)
                Map<String, String> invite = new HashMap<>(p);
                invite.put("target_user_id", p.getOrDefault("female_user_id", ""));
                Map<String, Object> sent = sendCpGift(user, invite);
                // once sent, an invite to send it (cp/send_xin_wu_gift) is answered
                if (Integer.valueOf(OK).equals(sent.get("code"))) xinWuInvites.remove(invite.get("target_user_id") + ">" + user.get("user_id"));
                return sent;
            }
            case "cp/send_xin_wu_gift":
                return inviteXinWu(user, p);
            case "app/reject_lanva_no":
                // the one invited refuses to send the token gift (target_user_id: the inviter)
                return xinWuInvites.remove(p.getOrDefault("target_user_id", "") + ">" + user.get("user_id"))
                        ? ok(null) : envelope(NOT_FOUND, "邀请已失效", null);
            case "app/cp_zone_info":
                return games.answer(route, user, p);
            case "app/cp_zone_privilege":
                return cp.privilege(user, games.loveScore(user));
            case "app/enable_privilege":
                return cp.enablePrivilege(user, p);
            case "app/cp_zone_tasks": {
                Map<String, Object> answer = games.answer(route, user, p);
                // the zone's daily tasks: the anti-fraud quizzes an operator set (part cp)
                if (answer.get("data") instanceof Map) ((Map<String, Object>) answer.get("data")).put("tasks", CpRoutes.zoneTasks(accountRoutes.quizzes(), accountRoutes.finished((String) user.get("user_id"))));
                return answer;
            }
            case "app/zalre_van":
                return games.cpHot(user, p);
            case "app/love_rank":
                return games.loveRank(user, p.getOrDefault("target_rank", "all"));
            case "cp/xin_wu_relation":
            case "app/blind_gift_info":
            case "app/pelno_vel_record":
                return cp.answer(route, user, p);
            case "app/romantic_target":
                // the romantic list page of a user and their CP: the romantic tasks the operator set (below)
                return ok(config.computeIfAbsent("app/romantic_entry", k -> new JsonObject()));
            case "app/romantic_entry":
                // the CP romantic tasks and their rewards as an operator sets them (part cp); no progress is kept
            case "app/cp_ring_experiment":
                // the CP ring experiment as an operator configures it (off until it sets "is_ring_experiment")
                return ok(config.computeIfAbsent(route, k -> new JsonObject()));
            case "app/coin_records":
                return ok(coinRecords((String) user.get("user_id"), p));
            case "app/lottery_data":
                return ok(lotteryData(user));
            case "app/lottery_result":
                return drawLottery(user);
            case "app/lottery_info": {
                // the winning records: the prizes the user drew on the lottery wheel, newest first
                List<Map<String, Object>> records = new ArrayList<>();
                for (String prize : lotteryDraws((String) user.get("user_id"))) {
                    records.add(0, Map.of("gift_name", prize, "gift_image", ""));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("record_list", records);
                return ok(data);
            }
            case "app/cp_choice":
                return cpChoice(user, p.getOrDefault("target_user_id", ""));
            case "app/swear_words": {
                // the suggested declarations, one after another
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("swear_words", SWEAR_WORDS[nextSwearWords++ % SWEAR_WORDS.length]);
                return ok(data);
            }
            case "app/submit_cp_relation":
                return declareCp(user, p);
            case "cp/relation":
                return acceptCp(user, p);
            case "cp/reject_cp":
            case "app/reject_cp":
                return rejectCp(user, p.getOrDefault("relation_id", ""));
            case "app/cp_cancel":
                return cancelCp(user, p.getOrDefault("cp_id", ""));
            case "app/kin_gift_list": {
                Map<String, Object> data = kinGiftList(user, p.get("target_user_id"), p.get("rec_id"));
                // in a room the panel also offers the blind boxes the user holds (part cp)
                if (p.containsKey("room_id")) ((List<Object>) data.get("gift_list")).addAll(cp.boxGifts((String) user.get("user_id")));
                return ok(data);
            }
            case "app/send_kin_gift":
                return sendKinGift(user, p);
            case "app/reject_close_friend":
            case "app/close_friend_reject": {
                Map<String, Object> invite = kinInvites.get(p.getOrDefault("rec_id", ""));
                if (invite == null || !user.get("user_id").equals(invite.get("to"))) {
                    return envelope(NOT_FOUND, "邀请已失效", null);
                }
                kinInvites.remove(invite.get("rec_id"));
                return ok(null);
            }
            case "app/close_friend_list":
                return ok(closeFriendList(p.getOrDefault("target_user_id", (String) user.get("user_id"))));
            case "close_friend/info": {
                // the profile's close-friend card, in the names of its bean (CloseFriendBean)
                String owner = p.getOrDefault("target_user_id", (String) user.get("user_id"));
                List<Map<String, Object>> kin = new ArrayList<>();
                for (Object o : (List<?>) closeFriendList(owner).get("list")) {
                    Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
                    item.put("kin_relation_name", item.get("kin_text"));
                    item.put("kin_avatar_url", item.get("avatar_url"));
                    kin.add(item);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("kin_list", kin);
                data.put("is_crony", closeFriends.getOrDefault((String) user.get("user_id"), new HashMap<>()).containsKey(owner));
                return ok(data);
            }
            case "app/relation_category": {
                // the kin (close friends) of target_user_id, each marked when in the family position_family_id (a room invite's kin tab)
                String familyId = p.getOrDefault("position_family_id", "");
                List<Map<String, Object>> kin = new ArrayList<>();
                for (Object o : (List<?>) closeFriendList(p.getOrDefault("target_user_id", (String) user.get("user_id"))).get("list")) {
                    Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
                    Map<String, Object> friend = users.get((String) item.get("user_id"));
                    item.put("kin_avatar_url", item.get("avatar_url"));
                    item.put("gender", friend.get("gender"));
                    item.put("is_join", !familyId.isEmpty() && familyId.equals(friend.get("family_id")));
                    item.put("online", tokens.containsValue(item.get("user_id")));
                    kin.add(item);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("kin_list", kin);
                data.put("kin_config_list", java.util.Arrays.asList(KIN_NAMES));
                return ok(data);
            }
            case "app/crony_user_list": {
                // the invite page's users (the profile's owner it was opened from), one page
                List<Map<String, Object>> invitees = new ArrayList<>();
                java.util.regex.Matcher id = java.util.regex.Pattern.compile("\\d+").matcher(p.getOrDefault("crony_user_list", ""));
                while ("1".equals(p.getOrDefault("page_num", "1")) && id.find()) {
                    Map<String, Object> other = users.get(id.group());
                    if (other == null) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"user_id", "nick_name", "avatar_url", "gender"}) row.put(key, other.get(key));
                    invitees.add(row);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("user_info_invite_list", invitees);
                return ok(data);
            }
            case "app/heat_double_status":
                // the gift panel's heat-double card: none is given here, so none is active
                return ok(Map.of("active", false));
            case "close_friend/banner": {
                // the gift panel's close-friend banner for the gift's receiver: whether they are close friends, and as what
                Integer kin = closeFriends.getOrDefault((String) user.get("user_id"), new HashMap<>()).get(p.getOrDefault("target_user_id", ""));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("is_crony", kin != null);
                data.put("crony_level_disc", kin == null ? "" : KIN_NAMES[kin]);
                return ok(data);
            }
            case "app/close_friend_delete": {
                String friend = p.getOrDefault("target_user_id", "");
                if (closeFriends.getOrDefault((String) user.get("user_id"), new HashMap<>()).remove(friend) == null) {
                    return envelope(NOT_FOUND, "对方不是你的密友", null);
                }
                closeFriends.getOrDefault(friend, new HashMap<>()).remove((String) user.get("user_id"));
                return ok(null);
            }
            case "app/personal_dress":
                return ok(personalDress((String) user.get("user_id")));
            case "app/use_prop":
            case "app/use_prop_item":
                return useProp((String) user.get("user_id"), p);
            case "dress_lottery/lottery":
                return dressLottery(user);
            case "dress_lottery/record": {
                // the user's draws, page_idx counting pages from 0
                List<Map<String, Object>> draws = dressDraws.getOrDefault((String) user.get("user_id"), new ArrayList<>());
                int size = Integer.parseInt(p.getOrDefault("page_size", "20"));
                int from = Math.min(draws.size(), Integer.parseInt(p.getOrDefault("page_idx", "0")) * size);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("items", new ArrayList<>(draws.subList(from, Math.min(draws.size(), from + size))));
                return ok(data);
            }
            case "app/marriage_card_list": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("server_time", System.currentTimeMillis() / 1000);
                data.put("list", new ArrayList<>(marriageCards.getOrDefault((String) user.get("user_id"), new LinkedHashMap<>()).values()));
                return ok(data);
            }
            case "app/marriage_card_use": {
                Map<String, Object> card = marriageCards.getOrDefault((String) user.get("user_id"), new LinkedHashMap<>()).get(p.getOrDefault("card_id", ""));
                if (card == null || !Integer.valueOf(1).equals(card.get("status"))) {
                    return envelope(NOT_FOUND, "空单不可用", null);
                }
                card.put("status", 2);
                card.put("room_id", p.getOrDefault("room_id", ""));
                return ok(card);
            }
            case "app/marriage_card_lottery_join":
                return envelope(NOT_FOUND, "抽奖已结束", null);
            case "app/normal_game_gift_box_list": {
                List<Map<String, Object>> boxes = new ArrayList<>();
                for (Map<String, Object> gift : gifts.values()) {
                    Map<String, Object> box = new LinkedHashMap<>(gift);
                    box.put("box_id", gift.get("id"));
                    box.put("pay_price", gift.get("price"));
                    boxes.add(box);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", boxes);
                return ok(data);
            }
            case "app/normal_game_gift_receiver_list":
            case "app/normal_game_gift_select_receiver": {
                // the user's CP and close friends; the one chosen in a room stays chosen there
                String me = (String) user.get("user_id");
                String key = me + ">" + p.getOrDefault("room_id", "");
                Map<String, String> relations = new LinkedHashMap<>();
                if (cpOf(user) != null) relations.put(cpOf(user), "cp");
                for (Map.Entry<String, Integer> e : closeFriends.getOrDefault(me, new HashMap<>()).entrySet()) {
                    relations.putIfAbsent(e.getKey(), KIN_NAMES[e.getValue()]);
                }
                String pick = p.getOrDefault("receiver_user_id", "");
                if (route.endsWith("select_receiver")) {
                    if (!relations.containsKey(pick)) return envelope(NOT_FOUND, "暂无可选择的CP或亲密好友", null);
                    gameGiftReceivers.put(key, pick);
                }
                List<Map<String, Object>> receivers = new ArrayList<>();
                for (Map.Entry<String, String> e : relations.entrySet()) {
                    Map<String, Object> other = users.get(e.getKey());
                    Map<String, Object> receiver = new LinkedHashMap<>();
                    receiver.put("user_id", e.getKey());
                    receiver.put("nick_name", other.get("nick_name"));
                    receiver.put("avatar_url", other.get("avatar_url"));
                    receiver.put("relation_type", e.getValue());
                    receiver.put("selected", e.getKey().equals(gameGiftReceivers.get(key)));
                    receivers.add(receiver);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", receivers);
                return ok(data);
            }
            case "app/normal_game_gift_send": {
                Map<String, String> q = new HashMap<>(p);
                q.put("gift_id", p.getOrDefault("box_id", ""));
                q.put("target_user_id", p.getOrDefault("receiver_user_id", ""));
                return sendGift(user, q);
            }
            // part 11 (home, messages and chat, friends, feed, events): message tab
            case "app/index_list":
            case "app/session_index": {
                // rows the server adds above the conversations (families, lists ...): a master's and an apprentice's
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("session_list", home.masterSessions((String) user.get("user_id")));
                return ok(data);
            }
            case "app/banner_info":
                return home.bannerInfo(user);
            case "app/guard_and_pin": {
                Map<String, Object> pins = new LinkedHashMap<>();
                for (String id : sessionPins.getOrDefault((String) user.get("user_id"), new java.util.LinkedHashSet<>())) {
                    pins.put(id, Map.of("pin", true));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("user_guard_pin_infos", pins);
                data.put("group_pin_infos", new LinkedHashMap<>());
                return ok(data);
            }
            case "app/session_top":
            case "app/session_top_cancel": {
                String target = p.getOrDefault("target_user_id", "");
                if (target.isEmpty()) return envelope(BAD_PARAM, "会话不存在", null);
                java.util.Set<String> pins = sessionPins.computeIfAbsent((String) user.get("user_id"), k -> new java.util.LinkedHashSet<>());
                if (route.endsWith("_cancel")) pins.remove(target); else pins.add(target);
                return ok(null);
            }
            case "app/expire_sessions":
            case "app/delete_user_session":
            case "app/delete_session":
            case "app/block_user_session": {
                String target = p.getOrDefault("target_user_id", "");
                if (target.isEmpty()) return envelope(BAD_PARAM, "会话不存在", null);
                // the conversation goes from every device of this user: handed out once by del_uid_list
                deletedSessions.computeIfAbsent((String) user.get("user_id"), k -> new java.util.LinkedHashSet<>()).add(target);
                sessionPins.getOrDefault((String) user.get("user_id"), new java.util.LinkedHashSet<>()).remove(target);
                return ok(null);
            }
            case "app/del_uid_list": {
                java.util.Set<String> ids = deletedSessions.remove((String) user.get("user_id"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("user_ids", ids == null ? new ArrayList<>() : new ArrayList<>(ids));
                return ok(data);
            }
            case "app/user_state":
            case "app/user_states":
            case "app/session_invite_state": {
                List<Map<String, Object>> states = new ArrayList<>();
                if (p.get("user_ids") != null) {
                    for (JsonElement id : JsonParser.parseString(p.get("user_ids")).getAsJsonArray()) {
                        Map<String, Object> other = users.get(id.getAsString());
                        if (other == null) continue;
                        Map<String, Object> state = new LinkedHashMap<>();
                        state.put("user_id", other.get("user_id"));
                        state.put("nick_name", other.get("nick_name"));
                        state.put("avatar_url", other.get("avatar_url"));
                        state.put("gender", other.get("gender"));
                        state.put("is_online", tokens.containsValue((String) other.get("user_id")));
                        states.add(state);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("state_list", states);
                return ok(data);
            }
            case "app/block_user": {
                String target = p.getOrDefault("target_user_id", "");
                if (target.isEmpty() || users.get(target) == null) return envelope(NOT_FOUND, "用户不存在", null);
                deletedSessions.computeIfAbsent((String) user.get("user_id"), k -> new java.util.LinkedHashSet<>()).add(target);
                return ok(null);
            }
            case "match/game_play_list":
                return home.gamePlayList(room.gameInfo, user);
            case "match/mate_list":
                return home.mateList(room.gameInfo, user, tokens::containsValue);
            case "match/mate_match": {
                // inviting a partner from the list: a game room of the game (王者, 1) opens for the inviter
                String target = p.getOrDefault("target_user_id", "");
                if (!room.gameInfo.containsKey(target) || users.get(target) == null) return envelope(NOT_FOUND, "搭子不存在", null);
                return ok(Map.of("room_id", room.createRoom((String) user.get("user_id"), user.get("nick_name") + "的开黑房", 16, 1)));
            }
            case "app/group_at_info":
                return ok(Map.of("group_at", new ArrayList<>()));
            case "app/close_users":
                return ok(Map.of("close_list", new ArrayList<>()));
            case "app/voice_only_acquaintances": {
                // the user's friends and family members on a mic now: a voice room's seat or a family room's mic
                String me = (String) user.get("user_id");
                java.util.Set<String> known = new java.util.LinkedHashSet<>(friendsOf(me));
                known.addAll(family.familyMembers(String.valueOf(user.getOrDefault("family_id", ""))));
                known.remove(me);
                List<Map<String, Object>> list = new ArrayList<>();
                for (String id : known) {
                    Map<String, Object> u = users.get(id);
                    String roomId = room.seatedVoiceRoom(id);
                    Map<String, Object> team = family.onMicTeam(id);
                    if (u == null || (roomId == null && team == null)) continue;
                    Map<String, Object> a = new LinkedHashMap<>();
                    a.put("room_id", roomId != null ? roomId : team.get("family_team_id"));
                    a.put("im_room_id", roomId != null ? room.rooms.get(roomId).get("im_room_id") : team.get("im_room_id"));
                    if (roomId == null) a.put("room_category", 2); // a family room
                    a.put("nick_name", u.get("nick_name"));
                    a.put("avatar_url", u.get("avatar_url"));
                    a.put("has_male", false);
                    a.put("status_str", "麦上");
                    a.put("female_uid", "");
                    a.put("relation_desc", friendsOf(me).contains(id) ? "好友" : "家族成员");
                    list.add(a);
                }
                return ok(list);
            }
            // part 11 (home, messages and chat, friends, feed, events): friends
            case "app/add_friend":
            case "app/update_friend_status":
            case "app/delete_friend":
            case "app/friend_online":
            case "app/friend_requests_received":
            case "app/friend_requests_sent":
            case "app/friend_red_point":
            case "app/friends_sync":
            case "app/friends_diff":
            case "app/search_user":
                return friendRoute(route, user, p);
            // part 11 (home, messages and chat, friends, feed, events): moments feed
            case "friend_circle/lists":
            case "friend_circle/get_user_lists":
                return feedList(user, p, route.endsWith("get_user_lists") ? p.get("target_user_id") : null);
            case "friend_circle/moment":
                return publishFeed(user, p);
            case "friend_circle/detail_info": {
                Map<String, Object> feed = feed(p.get("friend_circle_id"));
                return feed == null ? envelope(NOT_FOUND, "动态已删除", null) : ok(feedView(user, feed));
            }
            case "friend_circle/delete_friend_circle": {
                Map<String, Object> feed = feed(p.get("friend_circle_id"));
                if (feed == null) return envelope(NOT_FOUND, "动态已删除", null);
                if (!user.get("user_id").equals(feed.get("user_id"))) return envelope(BAD_PARAM, "只能删除自己的动态", null);
                feeds.remove(feed);
                return ok(null);
            }
            case "friend_circle/like":
            case "friend_circle/cancel_like":
                return like(user, p, route.endsWith("/like"));
            case "friend_circle/comment":
                return comment(user, p);
            case "friend_circle/comment_list":
                return commentList(user, p);
            case "friend_circle/del_comment":
                return deleteComment(user, p);
            case "friend_circle/notification_list":
                return ok(page(feedNotices.getOrDefault((String) user.get("user_id"), new ArrayList<>()), p, "last_id"));
            case "friend_circle/info":
                return ok(new LinkedHashMap<>());
            case "app/shield_user": {
                String target = p.getOrDefault("target_user_id", "");
                if (target.isEmpty() || users.get(target) == null) return envelope(NOT_FOUND, "用户不存在", null);
                java.util.Set<String> mine = shielded.computeIfAbsent((String) user.get("user_id"), k -> new java.util.LinkedHashSet<>());
                if (Boolean.parseBoolean(p.getOrDefault("is_shielding", "true"))) mine.add(target); else mine.remove(target);
                return ok(null);
            }
            case "user/user_permission": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("publish_dynamic_white", true);
                data.put("del_dynamic_white", false);
                return ok(data);
            }
            case "/ddd/upload/upload_file": {
                List<String> urls = new ArrayList<>();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (e.getKey().startsWith("files")) urls.add(baseUrl() + "files/" + e.getValue());
                }
                if (urls.isEmpty()) return envelope(BAD_PARAM, "未选择文件", null);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("url_list", urls);
                return ok(data);
            }
            // families and unions
            case "app/union_discover":
            case "app/discover_union_list":
            case "app/apply_family_action":
            case "app/apply_list":
            case "app/reply_apply":
            case "app/publish_notice":
            case "app/notice_records":
            case "app/notice_detail":
            case "app/union_detail":
            case "app/union_section":
            case "app/union_other_family":
            case "app/alliance_family":
            case "app/my_alliance_family":
            case "app/family_online_count":
            case "app/family_detail":
            case "app/family_member_list":
            case "app/search_member":
            case "app/family_rank":
            case "app/family_rank_other":
            case "app/update_family_info":
            case "app/store_info":
            case "app/family_room_info":
            case "app/platform_room_list":
            case "app/family_teams":
            case "app/ne_rtc_token":
            case "app/t_rtc_token":
            case "app/family_channel_type":
            case "app/platform_rtc_type_config":
            case "app/join_family_team_by_invite":
            case "app/team_invite":
            case "app/join_team":
            case "app/enter_family_room":
            case "app/team_sign_out":
            case "app/join_family_team":
            case "app/set_mic_closed":
            case "app/family_team_watch":
            case "app/watch_list":
            case "app/start_draw":
            case "app/lottery_draw":
            case "app/store_records":
            case "app/pk_active_list":
            case "app/role_list":
            case "app/group_list":
            case "app/check_user":
            case "app/permission_submit":
            case "app/record_list":
            case "app/family_data":
            case "app/family_leaders":
            case "app/family_cp_list":
            case "app/family_cp_reception":
            case "app/family_members":
            case "app/family_group_members":
            case "app/leader_check":
            case "app/apply_leader_pre_data":
            case "app/update_game_home":
            case "app/kick_member":
            case "app/pk_record_list":
            case "app/apply_group_action":
            case "app/pk_entrance":
            case "app/time_slots":
            case "app/rtc_scene_config":
            case "app/msg_config":
            case "app/send_red_packet":
                return family.answer(route, user, p);
            case "app/air_drop_list": {
                // the airdrops a family member may send (gifts: each kind's airdrop_type, name, gifts and coins), as an operator sets them, and the user's coins
                JsonObject kinds = config.computeIfAbsent(route, k -> JsonParser.parseString("{\"gifts\":[]}").getAsJsonObject()).deepCopy();
                kinds.addProperty("coin", String.valueOf((long) number(user, "coin")));
                return ok(kinds);
            }
            case "app/send_air_drop":
                return family.sendAirDrop(user, p, config.get("app/air_drop_list"));
            // the family hall's chat (job 30)
            case "app/family_info":
                return channel.answer(route, user, p);
            case "app/user_center":
            case "app/user_center_info":
            case "app/upload_installed_pkg":
                // a user's profile page, the viewer's own or another's (a game room's user sheet sends the installed games with it)
                return profile(p.getOrDefault("target_user_id", (String) user.get("user_id")));
            case "app/setting_config":
                // the settings page's log-out: the user's tokens end
                tokens.values().removeIf(id -> id.equals(user.get("user_id")));
                return ok(null);
            // teen mode
            case "app/login":
            case "app/change_password":
            case "app/teen_mode_check":
            case "app/verify_id":
            case "app/verify":
            // reports
            case "app/user_feedback":
            case "app/room_feedback":
            case "user_report/submit_report":
            // invites
            case "app/invite_info":
            case "app/mine_invite_list":
            case "app/invite_users":
            case "app/invite_award":
            // game competitions
            case "app/list":
            case "app/user_stats":
            case "app/rank_list":
            // master and apprentice, activity popups
            case "app/dispatch":
            case "app/activity_popup_claim":
            case "app/activity_popup_report":
            case "app/student_list":
            case "app/master_detail":
            case "app/master_mic_list":
            case "app/student_detail":
            case "app/student_mic_list":
                return home.answer(route, user, p);
            // part account: coin refunds, the security center, the anti-fraud quiz and appeals
            case "app/security_config":
            case "user_report/report_user_desc":
            case "app/security_articles":
            case "app/gift_order":
            case "app/coin_refund_types":
            case "app/create_refund":
            case "app/coin_refund_records":
            case "app/gift_complaint":
            case "app/refund_complaint":
            case "app/submit_complaint":
            case "anti_fraud/question_list":
            case "anti_fraud/finish_task":
            case "app/appeal_info":
            case "app/submit_appeal":
                return accountRoutes.answer(route, user, p);
            // the official assistants' chats
            case "app/assistant_bottom_nav":
            case "app/assistant_msg_list":
            case "app/assistant_send_message":
                return assistant.answer(route, user, p);
            case "app/bag": {
                // the sprites (part 12 games), then the gifts exchanged for gift coins (part account)
                Map<String, Object> bag = miniGame.answer(route, user, p);
                accountRoutes.listBag((String) user.get("user_id"), (List<Object>) ((Map<String, Object>) bag.get("data")).get("gift_list"));
                return bag;
            }
            // part 12 games: normal game rooms (the room routes below are shared with voice rooms, by room id)
            case "app/broadcast_prepare":
            case "app/open_broadcast":
            case "app/close_broadcast":
            case "app/enter_room":
            case "app/watcher_list":
            case "app/zalve_nia":
            case "app/normal_game_runtime":
            case "app/sud_login":
            case MiniGameRoutes.TIGER + "old_info":
            case MiniGameRoutes.TIGER + "old_launch":
            case MiniGameRoutes.TIGER + "old_finish":
                return miniGame.answer(route, user, p);
            // part 12: voice rooms, seats and quick match
            case "app/open_cp_room_info":
            case "app/create_room":
            case "app/close_room":
            case "app/room_info":
            case "app/get_room_info":
            case "app/room_list":
            case "app/search_room":
            case "app/game_lobby_list":
            case "app/match_room":
            case "app/room_details":
            case "app/room_members":
            case "app/on_mic":
            case "app/off_mic":
            case "app/leave_room":
                if (miniGame.has(p.getOrDefault("room_id", ""))) return miniGame.answer(route, user, p);
                return room.answer(route, user, p);
            case "app/use_item":
                // an interest card of the profile; the "wzry" card's choices also start the partner
                // match (the rooms' part, below)
                if (!"wzry".equals(p.get("item_id")) || !p.containsKey("data")) return profilePage.answer(route, user, p);
                profilePage.answer(route, user, p);
            case "p2p_match/match_start":
            case "p2p_match/match_cancel":
            case "p2p_match/room_info":
            case "p2p_match/light_heart":
            case "p2p_match/add_friend":
            case "p2p_match/exit_mic":
            case "app/common_used_msg":
            case "app/quick_msg_add":
            case "app/quick_msg_delete":
            case "app/summon_greet_info":
            case "app/save_summon_greet":
            case "app/delete_summon_greet":
            case "match/matching_level":
            case "app/introduce":
            case "app/match_config":
            case "app/cancel_match":
            case "app/match_game_bell":
            case "app/stop_game_bell":
            case "app/order":
            case "app/accept_order":
            case "song/play_and_sung":
            case "app/withdraw_explain":
            case "app/user_balance":
            case "app/base":
            case "app/supply_task_detail":
            case "app/supply_sign_in":
            case "app/video_task_url_shared":
            case "app/video_task_url_type6":
            case "app/video_task_url_type9":
            case "app/video_task_url_type10":
            case "app/video_task_url_type11":
            case "app/red_withdraw_submit":
            case "app/belri_lor_pack_info":
            case "app/task_list":
            case "app/activation_info":
            case "app/activate_gift":
            case "app/invite_friend":
            case "social/submit_appraise":
                return room.answer(route, user, p);
            case "app/user": {
                // a shared user link: the room that user is in now, if any
                Map<String, Object> target = users.get(p.getOrDefault("user_id", ""));
                if (target == null) {
                    return envelope(NOT_FOUND, "用户不存在", null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", target.getOrDefault("room_id", ""));
                return ok(data);
            }
            default: {
                Map<String, Object> group = groups.answer(route, user, p);
                return group != null ? group : envelope(404, "no such endpoint: " + route, null);
            }
        }
    }

    // part 11: friends

    private java.util.Set<String> friendsOf(String userId) {
        return friends.computeIfAbsent(userId, k -> new java.util.LinkedHashSet<>());
    }

    /** Requests waiting for userId's answer: the ids of those who sent them. */
    private java.util.Set<String> requestsTo(String userId) {
        return friendRequests.computeIfAbsent(userId, k -> new java.util.LinkedHashSet<>());
    }

    /** Records a friend added ("+") or removed ("-") for userId; its count is userId's version. */
    private void friendChange(String userId, String friendId, String sign) {
        friendChanges.computeIfAbsent(userId, k -> new ArrayList<>()).add(new String[]{sign, friendId});
    }

    private void befriend(String a, String b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
        requestsTo(a).remove(b);
        requestsTo(b).remove(a);
        friendChange(a, b, "+");
        friendChange(b, a, "+");
    }

    private Map<String, Object> friendEntry(String viewerId, String otherId) {
        Map<String, Object> other = users.get(otherId);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("friend_id", otherId);
        entry.put("nick_name", other == null ? "" : other.get("nick_name"));
        entry.put("nick_name_pinyin", other == null ? "" : other.get("nick_name"));
        entry.put("avatar", other == null ? "" : other.get("avatar_url"));
        entry.put("online", tokens.containsValue(otherId));
        return entry;
    }

    private String friendVersion(String userId) {
        return String.valueOf(friendChanges.getOrDefault(userId, new ArrayList<>()).size());
    }

    private Map<String, Object> friendRoute(String route, Map<String, Object> user, Map<String, String> p) {
        String me = (String) user.get("user_id");
        String target = p.getOrDefault("friend_id", "");
        Map<String, Object> data = new LinkedHashMap<>();
        switch (route) {
            case "app/add_friend": {
                if (users.get(target) == null) return envelope(NOT_FOUND, "用户不存在", null);
                if (target.equals(me)) return envelope(BAD_PARAM, "不能添加自己为好友", null);
                if (friendsOf(me).contains(target)) {
                    data.put("status", 2);
                    data.put("message", "你们已经是好友了");
                } else if (requestsTo(me).contains(target)) {
                    befriend(me, target);
                    data.put("status", 2);
                    data.put("message", "已成为好友");
                } else {
                    requestsTo(target).add(me);
                    data.put("status", 1);
                    data.put("message", "好友申请已发送");
                }
                return ok(data);
            }
            case "app/update_friend_status": {
                if (!requestsTo(me).remove(target)) return envelope(NOT_FOUND, "好友申请不存在", null);
                if ("1".equals(p.get("status"))) befriend(me, target);
                return ok(null);
            }
            case "app/delete_friend": {
                if (!friendsOf(me).remove(target)) return envelope(BAD_PARAM, "对方不是你的好友", null);
                friendsOf(target).remove(me);
                friendChange(me, target, "-");
                friendChange(target, me, "-");
                return ok(null);
            }
            case "app/friend_online": {
                List<String> online = new ArrayList<>();
                for (String id : friendsOf(me)) if (tokens.containsValue(id)) online.add(id);
                data.put("online", online);
                return ok(data);
            }
            case "app/friend_requests_received":
            case "app/friend_requests_sent": {
                List<Map<String, Object>> list = new ArrayList<>();
                if (route.endsWith("received")) {
                    for (String from : requestsTo(me)) {
                        Map<String, Object> entry = friendEntry(me, from);
                        entry.put("request_user_id", from);
                        entry.put("type", 2);
                        list.add(entry);
                    }
                } else {
                    for (Map.Entry<String, java.util.Set<String>> e : friendRequests.entrySet()) {
                        if (!e.getValue().contains(me)) continue;
                        Map<String, Object> entry = friendEntry(me, e.getKey());
                        entry.put("request_user_id", me);
                        entry.put("type", 1);
                        list.add(entry);
                    }
                }
                data.put("request_num", list.size());
                data.put("FriendRequest", list);
                return ok(data);
            }
            case "app/friend_red_point":
                // the mine page's and message tab's dot: a friend request awaits the user
                data.put("red_point_status", !requestsTo(me).isEmpty());
                return ok(data);
            case "app/friends_sync": {
                List<Map<String, Object>> all = new ArrayList<>();
                for (String id : friendsOf(me)) all.add(friendEntry(me, id));
                int page = Integer.parseInt(p.getOrDefault("page", "0"));
                int size = Integer.parseInt(p.getOrDefault("page_size", "500"));
                data.put("current_version_id", friendVersion(me));
                data.put("total", all.size());
                data.put("list", new ArrayList<>(all.subList(Math.min(page * size, all.size()), Math.min((page + 1) * size, all.size()))));
                return ok(data);
            }
            case "app/friends_diff": {
                List<String[]> changes = friendChanges.getOrDefault(me, new ArrayList<>());
                int from;
                try {
                    from = Integer.parseInt(p.getOrDefault("version_id", "0"));
                } catch (NumberFormatException e) {
                    return envelope(BAD_PARAM, "版本号无效", null);
                }
                if (from < 0 || from > changes.size()) return envelope(BAD_PARAM, "版本号无效", null);
                List<Map<String, Object>> added = new ArrayList<>();
                List<Map<String, Object>> removed = new ArrayList<>();
                for (String[] change : changes.subList(from, changes.size())) {
                    (change[0].equals("+") ? added : removed).add(friendEntry(me, change[1]));
                }
                data.put("current_version_id", friendVersion(me));
                data.put("increase_list", added);
                data.put("decrease_list", removed);
                return ok(data);
            }
            default: {
                Map<String, Object> other = users.get(target);
                // the search answers, and the app's dialog shows the toast when no one can be added
                if (other == null) {
                    data.put("toast", "用户不存在");
                    return ok(data);
                }
                data.putAll(friendEntry(me, target));
                data.put("gender", other.get("gender"));
                data.put("is_friend", friendsOf(me).contains(target));
                if (friendsOf(me).contains(target)) data.put("toast", "你们已经是好友了");
                return ok(data);
            }
        }
    }

    // part 11: moments feed

    private Map<String, Object> feed(String id) {
        for (Map<String, Object> feed : feeds) {
            if (feed.get("friend_circle_id").equals(id)) return feed;
        }
        return null;
    }

    /** A feed as this viewer sees it: the author's current name and avatar, and the viewer's like. */
    private Map<String, Object> feedView(Map<String, Object> viewer, Map<String, Object> feed) {
        Map<String, Object> view = new LinkedHashMap<>(feed);
        view.remove("comments");
        Map<String, Object> author = users.get((String) feed.get("user_id"));
        if (author != null) {
            view.put("nick_name", author.get("nick_name"));
            view.put("avatar_url", author.get("avatar_url"));
            view.put("gender", author.get("gender"));
        }
        view.put("self_like", likes.contains(viewer.get("user_id") + ":1:" + feed.get("friend_circle_id")));
        view.put("comment_count", countComments(feed));
        return view;
    }

    /** Items after the one whose key equals the last_id parameter, page_size of them (20 unless given). */
    private Map<String, Object> page(List<Map<String, Object>> items, Map<String, String> p, String key) {
        String lastId = p.get("last_id");
        int size = p.containsKey("page_size") ? Integer.parseInt(p.get("page_size")) : 20;
        int start = 0;
        if (lastId != null && !lastId.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (lastId.equals(String.valueOf(items.get(i).get(key)))) start = i + 1;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("results", new ArrayList<>(items.subList(Math.min(start, items.size()), Math.min(start + size, items.size()))));
        return data;
    }

    private Map<String, Object> feedList(Map<String, Object> viewer, Map<String, String> p, String author) {
        List<Map<String, Object>> visible = new ArrayList<>();
        for (int i = feeds.size() - 1; i >= 0; i--) {
            Map<String, Object> feed = feeds.get(i);
            if (shielded.getOrDefault((String) viewer.get("user_id"), java.util.Set.of()).contains(feed.get("user_id"))) continue;
            if (author == null || author.isEmpty() || author.equals(feed.get("user_id"))) visible.add(feedView(viewer, feed));
        }
        return ok(page(visible, p, "friend_circle_id"));
    }

    private Map<String, Object> publishFeed(Map<String, Object> user, Map<String, String> p) {
        String text = p.getOrDefault("text", "").trim();
        List<String> images = new ArrayList<>();
        if (p.get("images") != null) {
            JsonParser.parseString(p.get("images")).getAsJsonArray().forEach(e -> images.add(e.getAsString()));
        }
        String video = p.get("video_url");
        if (text.isEmpty() && images.isEmpty() && video == null) {
            return envelope(BAD_PARAM, "说点什么吧", null);
        }
        Map<String, Object> feed = new LinkedHashMap<>();
        feed.put("friend_circle_id", String.valueOf(nextFeedId++));
        feed.put("user_id", user.get("user_id"));
        feed.put("text", p.getOrDefault("text", ""));
        feed.put("ts", System.currentTimeMillis());
        feed.put("audit_status", 1);
        feed.put("type", video != null ? 1 : images.isEmpty() ? 0 : 2);
        feed.put("images", images);
        feed.put("video_url", video);
        feed.put("video_cover_url", p.get("video_cover_url"));
        feed.put("width", p.containsKey("width") ? Integer.parseInt(p.get("width")) : 0);
        feed.put("height", p.containsKey("height") ? Integer.parseInt(p.get("height")) : 0);
        feed.put("like_count", 0);
        feed.put("comments", new ArrayList<Map<String, Object>>());
        feeds.add(feed);
        return ok(null);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> comments(Map<String, Object> holder, String key) {
        return (List<Map<String, Object>>) holder.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    private static int countComments(Map<String, Object> feed) {
        int n = 0;
        for (Map<String, Object> c : comments(feed, "comments")) n += 1 + comments(c, "sub_comments").size();
        return n;
    }

    private Map<String, Object> findComment(Map<String, Object> feed, String id) {
        for (Map<String, Object> c : comments(feed, "comments")) {
            if (c.get("comment_id").equals(id)) return c;
        }
        return null;
    }

    private Map<String, Object> like(Map<String, Object> user, Map<String, String> p, boolean like) {
        String id = p.getOrDefault("record_id", "");
        String type = p.getOrDefault("record_type", "1");
        Map<String, Object> target = null;
        for (Map<String, Object> feed : feeds) {
            if ("1".equals(type) && feed.get("friend_circle_id").equals(id)) target = feed;
            if ("2".equals(type) && findComment(feed, id) != null) target = findComment(feed, id);
        }
        if (target == null) return envelope(NOT_FOUND, "内容已删除", null);
        String key = user.get("user_id") + ":" + type + ":" + id;
        if (like ? !likes.add(key) : !likes.remove(key)) {
            return envelope(BAD_PARAM, like ? "已经点过赞了" : "还没有点赞", null);
        }
        target.put("like_count", ((Number) target.getOrDefault("like_count", 0)).intValue() + (like ? 1 : -1));
        if (like && "1".equals(type)) notice(user, target, null, "赞了你的动态");
        return ok(null);
    }

    private Map<String, Object> comment(Map<String, Object> user, Map<String, String> p) {
        Map<String, Object> feed = feed(p.get("friend_circle_id"));
        if (feed == null) return envelope(NOT_FOUND, "动态已删除", null);
        String text = p.getOrDefault("text", "");
        if (text.trim().isEmpty()) return envelope(BAD_PARAM, "评论内容不能为空！", null);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("user_id", user.get("user_id"));
        c.put("nick_name", user.get("nick_name"));
        c.put("avatar_url", user.get("avatar_url"));
        c.put("gender", user.get("gender"));
        c.put("text", text);
        c.put("ts", System.currentTimeMillis());
        c.put("like_count", 0);
        String commentId = p.get("comment_id");
        if (commentId == null || commentId.isEmpty()) {
            c.put("comment_id", feed.get("friend_circle_id") + "-" + (comments(feed, "comments").size() + 1));
            comments(feed, "comments").add(0, c);
        } else {
            Map<String, Object> parent = findComment(feed, commentId);
            if (parent == null) return envelope(NOT_FOUND, "评论已删除", null);
            Map<String, Object> answered = parent;
            String subId = p.get("sub_comment_id");
            for (Map<String, Object> sub : comments(parent, "sub_comments")) {
                if (sub.get("sub_comment_id").equals(subId)) answered = sub;
            }
            c.put("comment_id", commentId);
            c.put("sub_comment_id", commentId + "-" + (comments(parent, "sub_comments").size() + 1));
            c.put("reply_id", answered == parent ? commentId : subId);
            c.put("target_user_id", answered.get("user_id"));
            c.put("target_nick_name", answered.get("nick_name"));
            comments(parent, "sub_comments").add(0, c);
        }
        notice(user, feed, text, "评论了你的动态");
        return ok(null);
    }

    private Map<String, Object> commentList(Map<String, Object> viewer, Map<String, String> p) {
        Map<String, Object> feed = feed(p.get("friend_circle_id"));
        if (feed == null) return envelope(NOT_FOUND, "动态已删除", null);
        List<Map<String, Object>> views = new ArrayList<>();
        for (Map<String, Object> c : comments(feed, "comments")) {
            Map<String, Object> view = new LinkedHashMap<>(c);
            view.put("self_like", likes.contains(viewer.get("user_id") + ":2:" + c.get("comment_id")));
            views.add(view);
        }
        Map<String, Object> data = page(views, p, "comment_id");
        data.put("comment_size", countComments(feed));
        return ok(data);
    }

    private Map<String, Object> deleteComment(Map<String, Object> user, Map<String, String> p) {
        Map<String, Object> feed = feed(p.get("friend_circle_id"));
        if (feed == null) return envelope(NOT_FOUND, "动态已删除", null);
        String subId = p.getOrDefault("sub_comment_id", "");
        String commentId = p.getOrDefault("comment_id", "");
        boolean feedOwner = user.get("user_id").equals(feed.get("user_id"));
        for (Map<String, Object> c : comments(feed, "comments")) {
            List<Map<String, Object>> subs = comments(c, "sub_comments");
            for (Map<String, Object> sub : subs) {
                if (sub.get("sub_comment_id").equals(subId)) {
                    if (!feedOwner && !user.get("user_id").equals(sub.get("user_id"))) return envelope(BAD_PARAM, "无权删除该评论", null);
                    subs.remove(sub);
                    return ok(null);
                }
            }
            if (c.get("comment_id").equals(commentId) && subId.isEmpty()) {
                if (!feedOwner && !user.get("user_id").equals(c.get("user_id"))) return envelope(BAD_PARAM, "无权删除该评论", null);
                comments(feed, "comments").remove(c);
                return ok(null);
            }
        }
        return envelope(NOT_FOUND, "评论已删除", null);
    }

    /** Tells the feed's author that someone else liked or commented on it. */
    private void notice(Map<String, Object> from, Map<String, Object> feed, String commentText, String msgText) {
        String owner = (String) feed.get("user_id");
        if (owner == null || owner.equals(from.get("user_id"))) return;
        List<Map<String, Object>> list = feedNotices.computeIfAbsent(owner, k -> new ArrayList<>());
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("last_id", String.valueOf(list.size() + 1));
        n.put("friend_circle_id", feed.get("friend_circle_id"));
        n.put("user_id", from.get("user_id"));
        n.put("nick_name", from.get("nick_name"));
        n.put("avatar_url", from.get("avatar_url"));
        n.put("gender", from.get("gender"));
        n.put("type", feed.get("type"));
        n.put("images", feed.get("images"));
        n.put("video_cover_url", feed.get("video_cover_url"));
        n.put("comment_text", commentText);
        n.put("msg_text", msgText);
        n.put("msg_ts", System.currentTimeMillis());
        list.add(0, n);
    }

    private Map<String, Object> requestCode(Map<String, String> p) {
        String phone = p.getOrDefault("phone_number", "");
        Map<String, Object> user = users.get(p.getOrDefault("user_id", ""));
        if ("4".equals(p.get("sms_type")) && user != null) {
            // the account's own phone, which the screen shows masked
            phone = (String) user.get("phone");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return envelope(BAD_PARAM, "请输入正确的手机号", null);
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return ok(null);
    }

    private boolean checkCode(String phone, String code, boolean use) {
        if (phone == null || code == null || !code.trim().equals(smsCodes.get(phone))) {
            return false;
        }
        if (use) {
            smsCodes.remove(phone);
        }
        return true;
    }

    private Map<String, Object> phoneLogin(Map<String, String> p) {
        String phone = p.getOrDefault("login_phone", "");
        if (phone.isEmpty()) {
            // one-click login needs the carrier's check, which can't be had here
            return envelope(BAD_PARAM, "一键登录不可用，请使用验证码登录", null);
        }
        if (!checkCode(phone, p.get("login_phone_code"), true)) {
            return envelope(WRONG_CODE, "验证码错误", null);
        }
        Map<String, Object> user = account("phone:" + phone);
        user.put("phone", phone);
        return loggedIn(user);
    }

    private Map<String, Object> thirdPartyLogin(String login, String id) {
        if (id == null || id.isEmpty()) {
            return envelope(BAD_PARAM, "授权失败", null);
        }
        return loggedIn(account(login));
    }

    /** The account signed in under this login, made on first use and again after a cancel. */
    private Map<String, Object> account(String login) {
        String id = accountsByLogin.get(login);
        if (id == null || Boolean.TRUE.equals(users.get(id).get("is_deleted"))) {
            id = String.valueOf(nextUserId++);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("user_id", id);
            user.put("nick_name", "");
            user.put("avatar_url", "");
            user.put("gender", 0);
            user.put("need_set_basic_info", true);
            user.put("register_status", "");
            user.put("register_flow_test", false);
            user.put("invite_code", Integer.toString(Integer.parseInt(id), 36).toUpperCase());
            users.put(id, user);
            accountsByLogin.put(login, id);
        }
        return users.get(id);
    }

    private Map<String, Object> loggedIn(Map<String, Object> user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, (String) user.get("user_id"));
        user.put("token", token);
        user.put("im_token", Long.toHexString(random.nextLong()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_info", withWallet(user));
        return ok(data);
    }

    /** The account as the app stores it, with its coins and gift coins as the wallet holds them. */
    private static Map<String, Object> withWallet(Map<String, Object> user) {
        Map<String, Object> shown = new LinkedHashMap<>(user);
        shown.put("coin", String.valueOf((long) number(user, "coin")));
        shown.put("giftcoin", String.valueOf((long) number(user, "giftcoin")));
        return shown;
    }

    /** What others may see of an account: all but its credentials and phone. */
    private Map<String, Object> profile(String userId) {
        Map<String, Object> target = users.get(userId);
        if (target == null) {
            return envelope(NOT_FOUND, "用户不存在", null);
        }
        Map<String, Object> shown = new LinkedHashMap<>(target);
        shown.keySet().removeAll(List.of("token", "im_token", "phone"));
        shown.putIfAbsent("interest_list", new ArrayList<>());
        shown.putIfAbsent("location", "未知"); // the IP's region: no IP-to-region table here
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_info", shown);
        return ok(data);
    }

    private Map<String, Object> updateUser(Map<String, Object> user, Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            String key = e.getKey();
            String value = e.getValue();
            switch (key) {
                case "nick_name":
                    if (value.trim().isEmpty()) {
                        return envelope(BAD_PARAM, "请输入昵称", null);
                    }
                    user.put(key, value.trim());
                    break;
                case "gender":
                case "age":
                    if (!value.matches("\\d{1,3}")) {
                        return envelope(BAD_PARAM, "资料格式错误", null);
                    }
                    user.put(key, Integer.parseInt(value));
                    user.put("register_status", key);
                    break;
                case "birthday": {
                    // sent as 20000101 or as 2000-1-1
                    String[] ymd = value.contains("-") ? value.split("-")
                            : value.length() == 8 ? new String[]{value.substring(0, 4), value.substring(4, 6), value.substring(6)} : null;
                    LocalDate date;
                    try {
                        date = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
                    } catch (RuntimeException bad) {
                        return envelope(BAD_PARAM, "生日格式错误", null);
                    }
                    user.put(key, date.toString());
                    user.put("age", Period.between(date, LocalDate.now()).getYears());
                    user.put("register_status", "birthday");
                    break;
                }
                case "avatar_url":
                case "game_info":
                case "no_game":
                case "interest_tags_id":
                    user.put(key, value);
                    break;
                default:
                    // the account's own fields (id, token, phone, ...) are not the user's to set
                    break;
            }
        }
        String nick = (String) user.get("nick_name");
        user.put("need_set_basic_info", nick.isEmpty() || "".equals(user.get("register_status")));
        return ok(null);
    }

    /**
     * The SMS-code pages that send no token (checking the code on the cancel page, verifying the old
     * phone, binding a new one): the code names the account through the phone it was sent to; binding
     * a new phone names the account by its id.
     */
    private Map<String, Object> smsCodeWithoutToken(String route, Map<String, String> p) {
        if (route.equals("app/check_sms_code")) {
            for (Map.Entry<String, String> e : smsCodes.entrySet()) {
                if (e.getValue().equals(p.get("sms_code")) && accountsByLogin.containsKey("phone:" + e.getKey())) {
                    return ok(null);
                }
            }
            return envelope(WRONG_CODE, "验证码错误", null);
        }
        String id = "2".equals(p.get("sms_type")) ? p.get("user_id")
                : accountsByLogin.get("phone:" + p.getOrDefault("phone_number", ""));
        Map<String, Object> user = id == null ? null : users.get(id);
        return user == null ? envelope(WRONG_CODE, "验证码错误", null) : smsCodeSubmit(user, p);
    }

    private Map<String, Object> smsCodeSubmit(Map<String, Object> user, Map<String, String> p) {
        String phone = p.getOrDefault("phone_number", "");
        if (!checkCode(phone, p.get("validate_code"), true)) {
            return envelope(WRONG_CODE, "验证码错误", null);
        }
        if ("2".equals(p.get("sms_type"))) {
            // binding: the phone now signs in to this account
            String other = accountsByLogin.get("phone:" + phone);
            if (other != null && !other.equals(user.get("user_id"))) {
                return envelope(BAD_PARAM, "该手机号已绑定其他账号", null);
            }
            accountsByLogin.values().removeIf(id -> id.equals(user.get("user_id")) && phone.equals(user.get("phone")));
            accountsByLogin.put("phone:" + phone, (String) user.get("user_id"));
            user.put("phone", phone);
        } else if (!phone.equals(user.get("phone"))) {
            return envelope(BAD_PARAM, "手机号与账号不符", null);
        }
        return ok(null);
    }

    private Map<String, Object> inviteCode(Map<String, Object> user, String code) {
        for (Map<String, Object> inviter : users.values()) {
            if (inviter != user && inviter.get("invite_code").equals(code)) {
                if (user.containsKey("inviter_id")) {
                    return envelope(BAD_PARAM, "已填写过邀请码", null);
                }
                user.put("inviter_id", inviter.get("user_id"));
                user.put("invited_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                return ok(null);
            }
        }
        return envelope(NOT_FOUND, "邀请码不存在", null);
    }

    private Map<String, Object> upload(Map<String, String> p) {
        String name = p.get("image_file");
        if (name == null) {
            return envelope(BAD_PARAM, "未选择图片", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("image_url", baseUrl() + "files/" + name);
        return ok(data);
    }

    /**
     * Cash withdrawal: the page shows the cash balance (fen), the amounts offered (yuan) and whether
     * the user is verified and has WeChat bound. A withdrawal needs both and a balance of the least
     * amount; no payout service can be had here, so none is ever paid out or recorded.
     */
    private Map<String, Object> withdrawal(String route, Map<String, Object> user) {
        boolean certified = Boolean.TRUE.equals(authStatus(user).get("id_card_auth"));
        boolean wechat = accountsByLogin.entrySet().stream()
                .anyMatch(e -> e.getKey().startsWith("wechat:") && e.getValue().equals(user.get("user_id")));
        int fen = (int) number(user, "balance");
        int[] amounts = {10, 50, 100};
        Map<String, Object> data = new LinkedHashMap<>();
        if ("app/withdrawal_info".equals(route)) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int yuan : amounts) list.add(Map.of("cash", yuan, "cash_str", yuan + "元"));
            data.put("certification", certified);
            data.put("is_bind_wechat", wechat);
            data.put("explanation", "提现需实名认证并绑定微信，最低" + amounts[0] + "元");
            data.put("cash_info", Map.of("cash_balance", fen, "cash_balance_yuan", fen / 100.0, "withdraw_denomination_info_list", list));
            return ok(data);
        }
        if ("app/withdrawal_history".equals(route)) {
            data.put("user_balance_record_list", new ArrayList<>());
            return ok(data);
        }
        if (route.startsWith("app/withdraw_coin_detail")) {
            // the revenue page's withdraw tab and the task center's cash-out page: signed anchors and leaders
            // withdraw on the tab; others see its leader tip
            Object role = user.get("sign_role");
            data.put("is_bind_phone", user.get("phone") != null);
            data.put("is_bind_wechat", wechat);
            data.put("withdraw_coin_list", List.of(Map.of("coin", 1, "desc", "请输入提现金额（元）")));
            data.put("withdraw_channels", List.of(1));
            data.put("withdraw_bt_gray", !(role instanceof Number && RoomRoutes.SIGN_ROLES.containsKey(((Number) role).intValue())));
            return ok(data);
        }
        if (!certified) return envelope("app/withdraw_by_strategy".equals(route) ? NOT_CERTIFIED : BAD_PARAM, "请先完成实名认证", null);
        if (!wechat) return envelope(BAD_PARAM, "请先绑定微信", null);
        if (fen < amounts[0] * 100) return envelope(BALANCE_NOT_ENOUGH, "余额不足", null);
        return envelope(BAD_PARAM, "暂无可用的提现服务", null);
    }

    private Map<String, Object> authStatus(Map<String, Object> user) {
        String phone = (String) user.get("phone");
        String masked = phone == null ? "" : phone.substring(0, 3) + "****" + phone.substring(7);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phone_auth", phone != null);
        data.put("login_phone_auth", phone != null);
        data.put("id_card_auth", false);
        data.put("marked_phone", masked);
        data.put("marked_login_phone", masked);
        data.put("marked_name", "");
        return data;
    }

    private Map<String, Object> assets(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"point", "jackpot_score", "balance", "coin", "giftcoin", "bag_coin"}) {
            data.put(key, user.getOrDefault(key, 0));
        }
        data.put("del_tips", "注销后账号资产将一并清除且无法恢复");
        return data;
    }

    /**
     * Gives a user coins ("coin"), cash ("balance", in fen) or gift coins ("giftcoin"). No payment can be had
     * here, so recharges never add any: only a test's own call does.
     */
    public synchronized void credit(String userId, String key, double amount) {
        Map<String, Object> user = users.get(userId);
        if (user != null) {
            user.put(key, number(user, key) + amount);
            bill(user, key, amount, "充值");
            if ("coin".equals(key) || "giftcoin".equals(key)) pushWallet(user, key);
        }
    }

    /** What a user holds of coins ("coin"), cash ("balance", in fen) or gift coins ("giftcoin"). */
    public synchronized double wallet(String userId, String key) {
        Map<String, Object> user = users.get(userId);
        return user == null ? 0 : number(user, key);
    }

    /** The gifts sent so far, each with gift_id, num, target_user_id and the sender's user_id. */
    public synchronized List<Map<String, Object>> sentGifts() {
        return new ArrayList<>(sentGifts);
    }

    private void gift(int id, String name, int price) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("id", id);
        gift.put("name", name);
        gift.put("price", price);
        gift.put("origin_price", price);
        gift.put("icon", "");
        gift.put("type", 0);
        gifts.put(String.valueOf(id), gift);
    }

    private void exchangeItem(String id, String cost, String giftCoins) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("cost", cost);
        item.put("gift_coin_amount", giftCoins);
        item.put("icon", "");
        item.put("list_price", cost);
        exchangeItems.put(id, item);
    }

    /**
     * Tells the user's app their coins ("coin") or gift coins ("giftcoin") as now stored, as the server
     * does at each change: a USER_COIN_CHANGE or USER_GIFT_COIN_CHANGE message from the system account.
     */
    static void pushWallet(Map<String, Object> user, String key) {
        RoomRoutes.pushTo((String) user.get("user_id"), "coin".equals(key) ? "USER_COIN_CHANGE" : "USER_GIFT_COIN_CHANGE",
                Map.of("coin", (long) number(user, key)));
    }

    /** Each account's changes of coins, cash and points, newest first (the account -> its bills), as the bills page lists them. */
    private static final Map<Map<String, Object>, List<Map<String, Object>>> BILLS = new java.util.IdentityHashMap<>();

    /** Notes a change of a user's coins ("coin"), cash ("balance", in fen) or points ("point"), with what it was for. */
    static void bill(Map<String, Object> user, String key, double amount, String desc) {
        synchronized (BILLS) {
            List<Map<String, Object>> bills = BILLS.computeIfAbsent(user, k -> new ArrayList<>());
            bills.add(0, Map.of("id", String.valueOf(bills.size() + 1), "key", key, "amount", amount, "desc", desc,
                    "time", java.time.LocalDateTime.now().withNano(0)));
        }
    }

    /** A user's bills of one kind, newest first, those after the one with the given id when it is not "-1". */
    private static List<Map<String, Object>> bills(Map<String, Object> user, String key, String afterId) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (BILLS) {
            for (Map<String, Object> b : BILLS.getOrDefault(user, List.of())) {
                if (b.get("id").equals(afterId)) found.clear();
                else if (b.get("key").equals(key)) found.add(b);
            }
        }
        return found;
    }

    /** The bills page's lists: coins (recharge records), cash (receipts, also the cash-out's account detail) and points (point details), a page each. */
    private static Map<String, Object> billPage(String route, Map<String, Object> user, Map<String, String> p) {
        String key = route.endsWith("recharge_records") ? "coin" : route.contains("receipts") ? "balance" : "point";
        List<Map<String, Object>> bills = bills(user, key, p.getOrDefault("id", "-1"));
        int size = Integer.parseInt(p.getOrDefault("page_size", "20"));
        int from = "point".equals(key) ? 0 : Integer.parseInt(p.getOrDefault("page", "0")) * size;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : bills.subList(Math.min(from, bills.size()), Math.min(from + size, bills.size()))) {
            double amount = (Double) b.get("amount");
            java.time.LocalDateTime time = (java.time.LocalDateTime) b.get("time");
            String change = (amount > 0 ? "+" : "") + (long) amount;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("_id", b.get("id"));
            row.put("desc", b.get("desc"));
            if ("coin".equals(key)) {
                row.put("coin", amount);
                row.put("create_time", time.toString().replace('T', ' '));
                row.put("change_str", change);
                row.put("type_str", amount > 0 ? "收入" : "支出");
            } else if ("balance".equals(key)) {
                // the page reads cash in 1/100000 yuan; the backend keeps fen
                row.put("coin", (long) amount * 1000);
                row.put("time_stamp", time.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                row.put("user_id", user.get("user_id"));
            } else {
                row.put("record_detail", b.get("desc"));
                row.put("record_point", change);
                row.put("ymd", time.toLocalDate().toString());
                row.put("hms", String.format("%tT", time));
            }
            list.add(row);
        }
        return ok("coin".equals(key) ? Map.of("records", list) : list);
    }

    private static double number(Map<String, Object> user, String key) {
        Object value = user.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    private Map<String, Object> sendGift(Map<String, Object> user, Map<String, String> p) {
        return sendGift(user, p, false);
    }

    private Map<String, Object> sendGift(Map<String, Object> user, Map<String, String> p, boolean fromBag) {
        Map<String, Object> gift = gifts.get(p.getOrDefault(fromBag ? "record_id" : "gift_id", ""));
        String target = p.getOrDefault("target_user_id", "");
        if (gift == null) {
            return envelope(NOT_FOUND, "礼物不存在", null);
        }
        if (!users.containsKey(target)) {
            return envelope(NOT_FOUND, "请选择送礼对象", null);
        }
        int num;
        try {
            num = Math.max(1, Integer.parseInt(p.getOrDefault("num", "1")));
        } catch (NumberFormatException e) {
            return envelope(BAD_PARAM, "数量不正确", null);
        }
        int cost = fromBag ? 0 : (Integer) gift.get("price") * num;
        if (fromBag && !accountRoutes.takeFromBag((String) user.get("user_id"), String.valueOf(gift.get("id")), num)) {
            return envelope(NOT_FOUND, "背包里的" + gift.get("name") + "不足", null);
        }
        Map<String, Object> refused = fromBag ? null : pay(user, cost, "送出" + gift.get("name") + "×" + num);
        if (refused != null) return refused;
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("gift_id", gift.get("id"));
        sent.put("num", num);
        sent.put("target_user_id", target);
        sent.put("user_id", user.get("user_id"));
        sent.put("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        sentGifts.add(sent);
        room.onGiftSent((String) user.get("user_id"), p.get("room_id"), target, gift.get("id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coins", (long) number(user, "coin"));
        data.put("spend_coins", cost);
        data.put("gift_id", gift.get("id"));
        data.put("target_user_id", target);
        return ok(data);
    }

    private Map<String, Object> exchangeGift(Map<String, Object> user, Map<String, Object> item) {
        if (item == null) {
            return envelope(NOT_FOUND, "兑换项不存在", null);
        }
        // the item's cost is in yuan, the balance in fen
        double cost = Double.parseDouble((String) item.get("cost")) * 100;
        double balance = number(user, "balance");
        if (balance < cost) {
            return envelope(BALANCE_NOT_ENOUGH, "余额不足", null);
        }
        user.put("balance", balance - cost);
        double amount = Double.parseDouble((String) item.get("gift_coin_amount"));
        if (((String) item.get("id")).startsWith("c")) {
            bill(user, "balance", -cost, "兑换" + item.get("gift_coin_amount") + "金币");
            bill(user, "coin", amount, "余额兑换");
            user.put("coin", number(user, "coin") + amount);
            pushWallet(user, "coin");
            return ok(null);
        }
        bill(user, "balance", -cost, "兑换" + item.get("gift_coin_amount") + "礼物币");
        user.put("giftcoin", number(user, "giftcoin") + amount);
        pushWallet(user, "giftcoin");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("create_time", LocalDate.now().toString());
        record.put("desc", "余额" + item.get("cost") + "元兑换");
        record.put("gift_coin", item.get("gift_coin_amount"));
        records.computeIfAbsent((String) user.get("user_id"), k -> new ArrayList<>()).add(0, record);
        return ok(null);
    }

    private Map<String, Object> createOrder(Map<String, Object> user, String route, Map<String, String> p) {
        int amount;
        try {
            amount = Integer.parseInt(p.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return envelope(BAD_PARAM, "参数不正确，请选择正确金额", null);
        }
        String orderId = "R" + (nextOrderId++);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_id", orderId);
        order.put("user_id", user.get("user_id"));
        order.put("amount", amount);
        orders.put(orderId, order);
        Map<String, Object> payData = new LinkedHashMap<>();
        if (route.equals("app/wechat_order")) {
            payData.put("appid", "");
            payData.put("partnerid", "");
            payData.put("prepayid", orderId);
            payData.put("noncestr", Long.toHexString(random.nextLong()));
            payData.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            payData.put("package", "Sign=WXPay");
            payData.put("sign", "");
        } else {
            payData.put("order_string", "out_trade_no=" + orderId + "&total_amount=" + amount);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", orderId);
        data.put("recharge_data", payData);
        return ok(data);
    }

    private Map<String, Object> rechargeInfo(Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int money : new int[]{6, 30, 98}) {
            Map<String, Object> item = new LinkedHashMap<>();
            // prices in fen
            item.put("money", money * 100);
            item.put("ori_money", 0);
            item.put("coin", money * 10);
            item.put("type", "1");
            item.put("is_default", money == 6);
            list.add(item);
        }
        List<Map<String, Object>> ways = new ArrayList<>();
        String[][] wayNames = {{"1", "支付宝", "alipay"}, {"2", "微信支付", "wechat"}};
        for (String[] w : wayNames) {
            Map<String, Object> way = new LinkedHashMap<>();
            way.put("id", Integer.parseInt(w[0]));
            way.put("title", w[1]);
            way.put("type", w[2]);
            ways.add(way);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rest_coin", String.valueOf((long) number(user, "coin")));
        data.put("recharge_list", list);
        data.put("recharge_way", ways);
        data.put("unit", "金币");
        data.put("tips", "1元=10金币");
        data.put("ali_pay_type", "1");
        data.put("wx_pay_type", "1");
        data.put("cach_balance", (long) number(user, "balance"));
        return data;
    }

    /** A user's gift wall: each gift of the catalogue with the number received; light: only those received. */
    private Map<String, Object> giftWall(String userId, boolean light) {
        Map<String, Integer> received = new LinkedHashMap<>();
        for (Map<String, Object> sent : sentGifts) {
            if (String.valueOf(sent.get("target_user_id")).equals(userId)) {
                received.merge(String.valueOf(sent.get("gift_id")), (Integer) sent.get("num"), Integer::sum);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> gift : gifts.values()) {
            int num = received.getOrDefault(String.valueOf(gift.get("id")), 0);
            if (light && num == 0) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", gift.get("name"));
            item.put("icon", gift.get("icon"));
            item.put("num", num);
            item.put("light", num > 0 ? 1 : 0);
            list.add(item);
        }
        Map<String, Object> owner = users.getOrDefault(userId, new HashMap<>());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_name", owner.get("nick_name"));
        data.put("avatar", owner.get("avatar_url"));
        data.put("gift_num", gifts.size());
        data.put("light_gift_num", received.size());
        data.put("gift_list", list);
        data.put("current_page", 1);
        data.put("page_count", 1);
        return data;
    }

    /** A user's gift rank: who sent the user gifts, by the coins they cost, the first the guard; and the viewer's place. */
    private Map<String, Object> giftRank(String targetId, String viewerId) {
        Map<String, Integer> coins = new LinkedHashMap<>();
        for (Map<String, Object> sent : sentGifts) {
            if (String.valueOf(sent.get("target_user_id")).equals(targetId)) {
                int price = (Integer) gifts.get(String.valueOf(sent.get("gift_id"))).get("price");
                coins.merge(String.valueOf(sent.get("user_id")), price * (Integer) sent.get("num"), Integer::sum);
            }
        }
        List<String> ids = new ArrayList<>(coins.keySet());
        ids.sort((a, b) -> coins.get(b) - coins.get(a));
        List<Map<String, Object>> rank = new ArrayList<>();
        Map<String, Object> self = null;
        for (String id : ids) {
            Map<String, Object> row = rankRow(id, coins.get(id), rank.size() + 1);
            rank.add(row);
            if (id.equals(viewerId)) self = row;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("guard_info", rank.isEmpty() ? null : rank.get(0));
        data.put("has_guard", !rank.isEmpty());
        data.put("rank_list", rank);
        data.put("self_rank_info", self != null ? self : rankRow(viewerId, 0, 0));
        return data;
    }

    private Map<String, Object> rankRow(String userId, int coins, int rank) {
        Map<String, Object> giver = users.getOrDefault(userId, new HashMap<>());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", userId);
        row.put("nick_name", giver.get("nick_name"));
        row.put("avatar_url", giver.get("avatar_url"));
        row.put("gender", giver.getOrDefault("gender", 0));
        row.put("coins", String.valueOf(coins));
        row.put("rank", rank);
        return row;
    }

    /** Takes a price from the user's coins, billed with what it was for; null when they don't reach. */
    static Map<String, Object> pay(Map<String, Object> user, int cost, String desc) {
        double coins = number(user, "coin");
        if (coins < cost) {
            return envelope(COIN_NOT_ENOUGH, "金币不足，请充值", null);
        }
        user.put("coin", coins - cost);
        bill(user, "coin", -cost, desc);
        pushWallet(user, "coin");
        return null;
    }

    private void recordGift(Map<String, Object> from, String to, Object giftId, int num) {
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("gift_id", giftId);
        sent.put("num", num);
        sent.put("target_user_id", to);
        sent.put("user_id", from.get("user_id"));
        sent.put("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        sentGifts.add(sent);
    }

    private static String cpOf(Map<String, Object> user) {
        Object info = user.get("only_cp_info");
        return info instanceof Map ? (String) ((Map<?, ?>) info).get("cp_user_id") : null;
    }

    /** A CP invite: the token gift is paid and recorded, the receiver may accept or refuse it. */
    /**
     * Before a CP invite: whom it goes to and the token gift it is made with (the catalogue's CP
     * gift, bought with the invite: no token is held beforehand, so none can be sent without paying).
     * Refused as the invite itself would be: no one or oneself, or either already has a CP.
     */
    private Map<String, Object> cpInviteInfo(String route, Map<String, Object> user, String target) {
        Map<String, Object> other = users.get(target);
        if (other == null || other == user) {
            return envelope(NOT_FOUND, "请选择CP对象", null);
        }
        if (cpOf(user) != null || cpOf(other) != null) {
            return envelope(BAD_PARAM, cpOf(user) != null ? "你已有CP" : "对方已有CP", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if ("cp/first_invite_info".equals(route)) {
            Map<String, Object> gift = new LinkedHashMap<>(gifts.get(String.valueOf(CP_GIFT_ID)));
            gift.put("origin_price", gift.get("price"));
            data.put("gift_info", gift);
            data.put("target_user_id", target);
            data.put("target_nick_name", other.get("nick_name"));
            data.put("target_avatar_url", other.get("avatar_url"));
            data.put("can_invite", false);
            return ok(data);
        }
        // app/cp_level_up_by_female: neither has declared yet, and the invite is offered
        data.put("level_swear", false);
        data.put("target_level_swear", false);
        data.put("swear_words", "");
        data.put("target_swear_words", "");
        data.put("show_invite_option", true);
        data.put("skip_swear", false);
        data.put("show_buy_option", false);
        return ok(data);
    }

    /**
     * An invite to the target to send the inviter a token gift (cp/send_xin_wu_gift; the inviter pays
     * nothing): kept (inviter>target) until refused, and pushed to the target as the server would
     * (invite_send_xin_wu_gift) with the inviter, the gift and the invite's context, whose gift_id the
     * target's send (cp/send_advance) takes.
     */
    private Map<String, Object> inviteXinWu(Map<String, Object> user, Map<String, String> p) {
        String target = p.getOrDefault("target_user_id", "");
        Map<String, Object> other = users.get(target);
        Map<String, Object> gift = gifts.get(p.getOrDefault("gift_id", ""));
        if (other == null || other == user || gift == null) {
            return envelope(NOT_FOUND, gift == null ? "请选择礼物" : "请选择CP对象", null);
        }
        if (cpOf(user) != null || cpOf(other) != null) {
            return envelope(BAD_PARAM, cpOf(user) != null ? "你已有CP" : "对方已有CP", null);
        }
        JsonObject ctx = JsonParser.parseString(p.getOrDefault("ctx_params", "{}")).getAsJsonObject();
        ctx.addProperty("gift_id", (Integer) gift.get("id"));
        xinWuInvites.add(user.get("user_id") + ">" + target);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", user.get("user_id"));
        data.put("nick_name", user.get("nick_name"));
        data.put("avatar_url", user.get("avatar_url"));
        data.put("gift_info", gift);
        data.put("ctx_params", ctx.toString());
        HomeRoutes.pushNotice(target, "invite_send_xin_wu_gift", data);
        return ok(null);
    }

    private Map<String, Object> sendCpGift(Map<String, Object> user, Map<String, String> p) {
        String target = p.getOrDefault("target_user_id", "");
        Map<String, Object> other = users.get(target);
        if (other == null || other == user) {
            return envelope(NOT_FOUND, "请选择CP对象", null);
        }
        if (cpOf(user) != null || cpOf(other) != null) {
            return envelope(BAD_PARAM, cpOf(user) != null ? "你已有CP" : "对方已有CP", null);
        }
        int price = (Integer) gifts.get(String.valueOf(CP_GIFT_ID)).get("price");
        Map<String, Object> refused = "false".equals(p.get("need_pay")) ? null : pay(user, price, "送出" + gifts.get(String.valueOf(CP_GIFT_ID)).get("name"));
        if (refused != null) return refused;
        recordGift(user, target, CP_GIFT_ID, 1);
        String relationId = "cp" + (nextRelationId++);
        Map<String, Object> invite = new LinkedHashMap<>();
        invite.put("relation_id", relationId);
        invite.put("from", user.get("user_id"));
        invite.put("to", target);
        invite.put("paid", "false".equals(p.get("need_pay")) ? 0 : price);
        cpInvites.put(relationId, invite);
        pushCpState(user, other, relationId, 1, other);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gift_id", CP_GIFT_ID);
        data.put("relation_id", relationId);
        data.put("coins", (long) number(user, "coin"));
        return ok(data);
    }

    /**
     * The user's gift records, newest first: gifts sent (coins spent) and received (points earned);
     * receive or send keeps only those, handling only those with a refund under way (none here).
     */
    private Map<String, Object> coinRecords(String userId, Map<String, String> p) {
        boolean receive = "true".equals(p.get("receive"));
        boolean send = "true".equals(p.get("send"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (!"true".equals(p.get("handling"))) {
            for (int i = sentGifts.size() - 1; i >= 0; i--) {
                Map<String, Object> sent = sentGifts.get(i);
                boolean sentByMe = userId.equals(sent.get("user_id"));
                boolean toMe = userId.equals(String.valueOf(sent.get("target_user_id")));
                if (!(sentByMe && !receive || toMe && !send)) continue;
                Map<String, Object> gift = gifts.get(String.valueOf(sent.get("gift_id")));
                Map<String, Object> from = users.getOrDefault((String) sent.get("user_id"), new HashMap<>());
                Map<String, Object> to = users.getOrDefault(String.valueOf(sent.get("target_user_id")), new HashMap<>());
                String value = String.valueOf((Integer) gift.get("price") * (Integer) sent.get("num"));
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("account_record_id", String.valueOf(i + 1));
                record.put("relate_id", String.valueOf(i + 1));
                record.put("from_user_id", from.get("user_id"));
                record.put("from_nick_name", from.get("nick_name"));
                record.put("from_avatar_url", from.get("avatar_url"));
                record.put("to_user_id", to.get("user_id"));
                record.put("to_user_nick_name", to.get("nick_name"));
                record.put("to_user_avatar_url", to.get("avatar_url"));
                record.put("record_type_desc", " " + gift.get("name") + "×" + sent.get("num"));
                record.put("coin", value);
                record.put("recv_coin", "0");
                record.put("point", value);
                record.put("create_datetime", sent.get("time"));
                list.add(record);
            }
        }
        int page = Integer.parseInt(p.getOrDefault("page", "0"));
        int size = Integer.parseInt(p.getOrDefault("page_size", "20"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("record_list", new ArrayList<>(list.subList(Math.min(page * size, list.size()), Math.min((page + 1) * size, list.size()))));
        return data;
    }

    private Map<String, Object> lotteryData(Map<String, Object> user) {
        List<Map<String, Object>> wheel = new ArrayList<>();
        for (int i = 0; i < LOTTERY_PRIZES.length; i++) {
            wheel.add(Map.of("lottery_icon", "", "lottery_name", LOTTERY_PRIZES[i], "is_special", i == LOTTERY_SPECIAL));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cost", 1);
        data.put("incr", LOTTERY_LUCK_INCR);
        data.put("luck", (int) number(user, "cp_luck"));
        data.put("luck_limit", LOTTERY_LUCK_LIMIT);
        data.put("ticket", (int) number(user, "cp_ticket"));
        data.put("gift_list", wheel);
        data.put("lottery_ticket_list", List.of(Map.of("icon", "", "name", "完成CP任务", "has_lottery_ticket_cnt", (int) number(user, "cp_ticket"))));
        data.put("play_duration", 1);
        return data;
    }

    private Map<String, Object> drawLottery(Map<String, Object> user) {
        if (number(user, "cp_ticket") < 1) {
            return envelope(BAD_PARAM, "抽奖券不足", null);
        }
        user.put("cp_ticket", number(user, "cp_ticket") - 1);
        double luck = number(user, "cp_luck") + LOTTERY_LUCK_INCR;
        int prize = luck >= LOTTERY_LUCK_LIMIT ? LOTTERY_SPECIAL : random.nextInt(LOTTERY_SPECIAL);
        user.put("cp_luck", luck >= LOTTERY_LUCK_LIMIT ? 0.0 : luck);
        List<String> draws = lotteryDraws.computeIfAbsent((String) user.get("user_id"), k -> new ArrayList<>());
        draws.add(LOTTERY_PRIZES[prize]);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rec_id", user.get("user_id") + "-" + draws.size());
        data.put("lottery_name", LOTTERY_PRIZES[prize]);
        return ok(data);
    }

    /** The prizes a user has drawn on the CP lottery wheel, in order. */
    public synchronized List<String> lotteryDraws(String userId) {
        return new ArrayList<>(lotteryDraws.getOrDefault(userId, new ArrayList<>()));
    }

    /** The CP choice page: both users' likes and avatars, and what a silver and a platinum CP bring. */
    private Map<String, Object> cpChoice(Map<String, Object> user, String target) {
        Map<String, Object> other = users.get(target);
        if (other == null || other == user) {
            return envelope(NOT_FOUND, "请选择CP对象", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_info", choiceUser(user));
        data.put("target_user_info", choiceUser(other));
        data.put("silver_info", cpLevel("白银CP：专属头像框", String.valueOf(gifts.get(String.valueOf(CP_GIFT_ID)).get("price"))));
        data.put("platinum_info", cpLevel("铂金CP：专属头像框、进场特效", String.valueOf(LOTTERY_COST * 5)));
        return ok(data);
    }

    private static Map<String, Object> choiceUser(Map<String, Object> user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("like_num", ((Number) user.getOrDefault("like_num", 0)).intValue());
        info.put("avatar_url", user.get("avatar_url"));
        return info;
    }

    private static Map<String, Object> cpLevel(String privilege, String price) {
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("privilege", Map.of("text", privilege));
        level.put("ceremony", Map.of("text", "开启仪式", "price", price));
        return level;
    }

    /** The declaration a user writes before asking someone to be their CP; the invite follows with the token gift. */
    private Map<String, Object> declareCp(Map<String, Object> user, Map<String, String> p) {
        String target = p.getOrDefault("female_user_id", "");
        Map<String, Object> other = users.get(target);
        if (other == null || other == user) {
            return envelope(NOT_FOUND, "请选择CP对象", null);
        }
        String words = p.getOrDefault("male_swear_words", "");
        if (words.isEmpty()) {
            return envelope(BAD_PARAM, "宣言不能为空", null);
        }
        if (cpOf(user) != null || cpOf(other) != null) {
            return envelope(BAD_PARAM, cpOf(user) != null ? "你已有CP" : "对方已有CP", null);
        }
        declarations.put((String) user.get("user_id"), new String[]{target, words});
        return ok(null);
    }

    /**
     * A CP pair's photo wall: one of its 20 photos lights up for each gift the two have sent each
     * other; the lit milestone photos (1, 5, 10, 15, 20) each give a reward, claimed once per pair.
     * Without a CP the wall stays hidden.
     */
    private Map<String, Object> relationshipWall(Map<String, Object> user) {
        Map<String, Object> wall = new LinkedHashMap<>();
        Map<String, Object> cp = cpOf(user) == null ? null : users.get(cpOf(user));
        wall.put("visible", cp != null);
        if (cp == null) return wall;
        String me = (String) user.get("user_id");
        String other = (String) cp.get("user_id");
        int lit = 0;
        for (Map<String, Object> sent : sentGifts) {
            if ((me.equals(sent.get("user_id")) && other.equals(sent.get("target_user_id")))
                    || (other.equals(sent.get("user_id")) && me.equals(sent.get("target_user_id")))) {
                lit += ((Number) sent.get("num")).intValue();
            }
        }
        lit = Math.min(lit, WALL_IMAGES);
        String pair = me.compareTo(other) < 0 ? me + "_" + other : other + "_" + me;
        java.util.Set<Integer> claimed = wallClaims.getOrDefault(pair, new java.util.HashSet<>());
        List<Map<String, Object>> images = new ArrayList<>();
        List<Integer> claimable = new ArrayList<>();
        for (int level = 1; level <= WALL_IMAGES; level++) {
            boolean milestone = WALL_MILESTONES.contains(level);
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("level", level);
            image.put("image_url", "");
            image.put("unlocked", level <= lit);
            image.put("reward_status", !milestone ? 0 : claimed.contains(level) ? 2 : level <= lit ? 1 : 0);
            if (milestone && level <= lit && !claimed.contains(level)) claimable.add(level);
            images.add(image);
        }
        boolean meMale = Integer.valueOf(1).equals(asInt(user.get("gender")));
        wall.put("pair_key", pair);
        wall.put("intimacy_heat", String.valueOf(lit));
        wall.put("male", wallUser(meMale ? user : cp));
        wall.put("female", wallUser(meMale ? cp : user));
        wall.put("images", images);
        wall.put("lightup_count", lit);
        wall.put("image_count", lit);
        wall.put("total_images", WALL_IMAGES);
        wall.put("milestones", WALL_MILESTONES);
        wall.put("claimed_milestones", new ArrayList<>(claimed));
        wall.put("claimable_milestones", claimable);
        wall.put("user_ids", List.of(me, other));
        return wall;
    }

    private Map<String, Object> claimWallReward(Map<String, Object> user, String level) {
        Map<String, Object> wall = relationshipWall(user);
        Object claimable = wall.get("claimable_milestones");
        int l;
        try {
            l = Integer.parseInt(level);
        } catch (NumberFormatException e) {
            return envelope(BAD_PARAM, "参数错误", null);
        }
        if (!(claimable instanceof List) || !((List<?>) claimable).contains(l)) {
            return envelope(NOT_FOUND, "暂无可领取的奖励", null);
        }
        wallClaims.computeIfAbsent((String) wall.get("pair_key"), k -> new java.util.HashSet<>()).add(l);
        return ok(relationshipWall(user));
    }

    private static Map<String, Object> wallUser(Map<String, Object> u) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_id", u.get("user_id"));
        info.put("nick_name", u.get("nick_name"));
        info.put("avatar_url", u.get("avatar_url"));
        return info;
    }

    private static Integer asInt(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? null : Integer.valueOf(o.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The declaration userId wrote for their CP invite, or null. */
    public synchronized String declaration(String userId, String targetId) {
        String[] d = declarations.get(userId);
        return d != null && d[0].equals(targetId) ? d[1] : null;
    }

    private Map<String, Object> acceptCp(Map<String, Object> user, Map<String, String> p) {
        Map<String, Object> invite = cpInvites.get(p.getOrDefault("relation_id", p.getOrDefault("group_id", "")));
        if (invite == null || !user.get("user_id").equals(invite.get("to"))) {
            return envelope(NOT_FOUND, "邀请已失效", null);
        }
        Map<String, Object> inviter = users.get((String) invite.get("from"));
        if (cpOf(user) != null || cpOf(inviter) != null) {
            return envelope(BAD_PARAM, "对方已有CP", null);
        }
        cpInvites.remove(invite.get("relation_id"));
        user.put("only_cp_info", cpInfo(inviter, (String) invite.get("relation_id")));
        inviter.put("only_cp_info", cpInfo(user, (String) invite.get("relation_id")));
        user.put("romantic_detail", romanticDetail(inviter));
        inviter.put("romantic_detail", romanticDetail(user));
        pushCpMade(inviter, user, (String) invite.get("relation_id"));
        pushCpState(inviter, user, (String) invite.get("relation_id"), 2, inviter);
        return ok(null);
    }

    /**
     * The server's CP invite signal (make_cp_state_notice, a system notice) to one of the pair: state
     * 1 to the one invited (the invite, which they accept or refuse), 2 to the inviter once accepted.
     */
    private void pushCpState(Map<String, Object> from, Map<String, Object> to, String relationId, int state, Map<String, Object> receiver) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("group_id", relationId);
        data.put("from_user_id", from.get("user_id"));
        data.put("to_user_id", to.get("user_id"));
        data.put("from_user_nick_name", from.get("nick_name"));
        data.put("to_user_nick_name", to.get("nick_name"));
        data.put("from_user_avatar_url", from.get("avatar_url"));
        data.put("to_user_avatar_url", to.get("avatar_url"));
        data.put("gift_pic_url", gifts.get(String.valueOf(CP_GIFT_ID)).get("icon"));
        data.put("state", state);
        HomeRoutes.pushNotice((String) receiver.get("user_id"), "make_cp_state_notice", data);
    }

    /**
     * The server's push to both of a new CP (SEND_ONLY_CP_SUCCESS, the ceremony's end): the inviter
     * and the one invited (female_user_id of the invite), with the stand-in's one CP level.
     */
    private void pushCpMade(Map<String, Object> male, Map<String, Object> female, String relationId) {
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("action", "SEND_ONLY_CP_SUCCESS");
        push.put("male_user_id", male.get("user_id"));
        push.put("female_user_id", female.get("user_id"));
        push.put("male_nick_name", male.get("nick_name"));
        push.put("female_nick_name", female.get("nick_name"));
        push.put("male_avatar_url", male.get("avatar_url"));
        push.put("female_avatar_url", female.get("avatar_url"));
        push.put("cp_level_text", CP_LEVEL_TEXT);
        push.put("horse_race_lamp_uuid", relationId);
        String attach = new Gson().toJson(push);
        for (Map<String, Object> to : List.of(male, female)) {
            com.netease.nimlib.local.LocalServer.get().push(RoomRoutes.MATCH_PUSH_SENDER, (String) to.get("user_id"), attach);
        }
    }

    /** The romantic list entrance of a user with a CP (the mine page's "CP浪漫清单"), naming the CP. */
    private static Map<String, Object> romanticDetail(Map<String, Object> cp) {
        return Map.of("entrance", true, "cp_user_id", cp.get("user_id"));
    }

    private static Map<String, Object> cpInfo(Map<String, Object> cp, String relationId) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("cp_user_id", cp.get("user_id"));
        info.put("cp_nick_name", cp.get("nick_name"));
        info.put("cp_avatar_url", cp.get("avatar_url"));
        info.put("cp_id", relationId);
        info.put("cp_level", 1);
        info.put("since", LocalDate.now().toString());
        return info;
    }

    /** The receiver refuses a CP invite: the inviter gets the token gift's price back. */
    private Map<String, Object> rejectCp(Map<String, Object> user, String relationId) {
        Map<String, Object> invite = cpInvites.get(relationId);
        if (invite == null || !user.get("user_id").equals(invite.get("to"))) {
            return envelope(NOT_FOUND, "邀请已失效", null);
        }
        cpInvites.remove(relationId);
        Map<String, Object> inviter = users.get((String) invite.get("from"));
        inviter.put("coin", number(inviter, "coin") + ((Number) invite.get("paid")).doubleValue());
        bill(inviter, "coin", ((Number) invite.get("paid")).doubleValue(), "CP邀请被拒，退回");
        pushWallet(inviter, "coin");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("toast", "您已拒绝");
        return ok(data);
    }

    private Map<String, Object> cancelCp(Map<String, Object> user, String cpId) {
        Object info = user.get("only_cp_info");
        if (!(info instanceof Map) || !cpId.equals(((Map<?, ?>) info).get("cp_id"))) {
            return envelope(NOT_FOUND, "CP关系不存在", null);
        }
        Map<String, Object> cp = users.get(cpOf(user));
        user.keySet().removeAll(List.of("only_cp_info", "romantic_detail"));
        if (cp != null) cp.keySet().removeAll(List.of("only_cp_info", "romantic_detail"));
        return ok(null);
    }

    private Map<String, Object> kinGiftList(Map<String, Object> user, String target, String recId) {
        List<Object> kinGifts = new ArrayList<>();
        for (Map<String, Object> gift : gifts.values()) {
            if (!Integer.valueOf(CP_GIFT_ID).equals(gift.get("id"))) kinGifts.add(gift);
        }
        Map<String, Object> invite = recId == null ? null : kinInvites.get(recId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("discount", "1");
        data.put("gift_list", kinGifts);
        data.put("kin_config_list", java.util.Arrays.asList(KIN_NAMES));
        data.put("panel_kin_list", java.util.Arrays.asList(0, 1, 2, 3));
        data.put("select_gift_id", invite != null ? invite.get("gift_id") : 1);
        data.put("selected_kin_type", invite != null ? invite.get("kin_type") : -1);
        data.put("rec_id", recId);
        Map<String, Object> other = users.get(target);
        if (other != null) {
            Map<String, Object> targetUser = new LinkedHashMap<>();
            targetUser.put("user_id", other.get("user_id"));
            targetUser.put("nick_name", other.get("nick_name"));
            targetUser.put("avatar_url", other.get("avatar_url"));
            data.put("target_user", targetUser);
        }
        return data;
    }

    /**
     * A kin gift: without rec_id it invites the target to the relation kin_type; with the rec_id of
     * an invite the target sent, it accepts and both become close friends.
     */
    private Map<String, Object> sendKinGift(Map<String, Object> user, Map<String, String> p) {
        Map<String, Object> gift = gifts.get(p.getOrDefault("gift_id", ""));
        String target = p.getOrDefault("target_user_id", "");
        String me = (String) user.get("user_id");
        if (gift == null) return envelope(NOT_FOUND, "礼物不存在", null);
        if (!users.containsKey(target) || target.equals(me)) return envelope(NOT_FOUND, "请选择送礼对象", null);
        int kinType;
        try {
            kinType = Integer.parseInt(p.getOrDefault("kin_type", ""));
        } catch (NumberFormatException e) {
            return envelope(BAD_PARAM, "请选择关系", null);
        }
        if (kinType < 0 || kinType >= KIN_NAMES.length) return envelope(BAD_PARAM, "请选择关系", null);
        String recId = p.getOrDefault("rec_id", "");
        Map<String, Object> invite = recId.isEmpty() ? null : kinInvites.get(recId);
        if (!recId.isEmpty() && (invite == null || !me.equals(invite.get("to")))) {
            return envelope(NOT_FOUND, "邀请已失效", null);
        }
        if (invite == null && closeFriends.getOrDefault(me, new HashMap<>()).containsKey(target)) {
            return envelope(BAD_PARAM, "你们已经是" + KIN_NAMES[closeFriends.get(me).get(target)] + "了", null);
        }
        Map<String, Object> refused = pay(user, (Integer) gift.get("price"), "送出" + gift.get("name"));
        if (refused != null) return refused;
        recordGift(user, target, gift.get("id"), 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gift_id", gift.get("id"));
        data.put("coins", (long) number(user, "coin"));
        if (invite != null) {
            kinInvites.remove(recId);
            int relation = (Integer) invite.get("kin_type");
            closeFriends.computeIfAbsent(me, k -> new LinkedHashMap<>()).put(target, relation);
            closeFriends.computeIfAbsent(target, k -> new LinkedHashMap<>()).put(me, relation);
        } else {
            String newId = "k" + (nextRelationId++);
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("rec_id", newId);
            created.put("from", me);
            created.put("to", target);
            created.put("kin_type", kinType);
            created.put("gift_id", gift.get("id"));
            kinInvites.put(newId, created);
            data.put("rec_id", newId);
        }
        return ok(data);
    }

    private Map<String, Object> closeFriendList(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : closeFriends.getOrDefault(userId, new HashMap<>()).entrySet()) {
            Map<String, Object> friend = users.get(e.getKey());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("user_id", e.getKey());
            item.put("nick_name", friend.get("nick_name"));
            item.put("avatar_url", friend.get("avatar_url"));
            item.put("kin_type", e.getValue());
            item.put("kin_text", KIN_NAMES[e.getValue()]);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("crony_list", list);
        return data;
    }

    private void prop(int id, String type, String name) {
        Map<String, Object> prop = new LinkedHashMap<>();
        prop.put("prop_id", id);
        prop.put("prop_type", type);
        prop.put("name", name);
        prop.put("icon", "");
        props.put(id, prop);
    }

    /** The user's props by type, each with whether it is owned and in use. */
    private Map<String, Object> personalDress(String userId) {
        Map<Integer, Boolean> owned = ownedProps.getOrDefault(userId, new HashMap<>());
        Map<String, List<Map<String, Object>>> byType = new LinkedHashMap<>();
        for (Map<String, Object> prop : props.values()) {
            Map<String, Object> item = new LinkedHashMap<>(prop);
            item.put("acquired", owned.containsKey(prop.get("prop_id")));
            item.put("in_use", Boolean.TRUE.equals(owned.get(prop.get("prop_id"))));
            byType.computeIfAbsent((String) prop.get("prop_type"), k -> new ArrayList<>()).add(item);
        }
        List<Map<String, Object>> settings = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byType.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("title", e.getKey().equals("bubble") ? "聊天气泡" : "头像框");
            group.put("items", e.getValue());
            settings.add(group);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_settings", settings);
        return data;
    }

    /** Puts on (use=true) or takes off an owned prop; one prop of a type is worn at a time. */
    private Map<String, Object> useProp(String userId, Map<String, String> p) {
        Map<Integer, Boolean> owned = ownedProps.getOrDefault(userId, new HashMap<>());
        int id;
        try {
            id = Integer.parseInt(p.getOrDefault("prop_id", ""));
        } catch (NumberFormatException e) {
            id = -1;
        }
        if (!owned.containsKey(id)) {
            return envelope(NOT_FOUND, "尚未获得该装扮", null);
        }
        boolean use = Boolean.parseBoolean(p.getOrDefault("use", "true"));
        if (use) {
            Object type = props.get(id).get("prop_type");
            owned.replaceAll((other, inUse) -> props.get(other).get("prop_type").equals(type) ? false : inUse);
        }
        owned.put(id, use);
        // the app reads the answer as a ResultBean: the prop id under "param"
        return ok(Map.of("param", id));
    }

    /** A dress lottery draw: costs coins and gives the first prop the user doesn't own yet. */
    private Map<String, Object> dressLottery(Map<String, Object> user) {
        Map<Integer, Boolean> owned = ownedProps.computeIfAbsent((String) user.get("user_id"), k -> new LinkedHashMap<>());
        Map<String, Object> prize = null;
        for (Map<String, Object> prop : props.values()) {
            if (!owned.containsKey(prop.get("prop_id"))) {
                prize = prop;
                break;
            }
        }
        if (prize == null) return envelope(BAD_PARAM, "已获得全部装扮", null);
        Map<String, Object> refused = pay(user, LOTTERY_COST, "抽奖");
        if (refused != null) return refused;
        owned.put((Integer) prize.get("prop_id"), false);
        Map<String, Object> draw = new LinkedHashMap<>();
        draw.put("desc", "装扮抽奖");
        draw.put("lottery_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        draw.put("result_text", prize.get("name"));
        dressDraws.computeIfAbsent((String) user.get("user_id"), k -> new ArrayList<>()).add(0, draw);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rewards", java.util.Collections.singletonList(prize));
        return ok(data);
    }

    static Map<String, Object> ok(Object data) {
        return envelope(OK, "", data);
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    /** Query parameters and those of a JSON, form or multipart body; an uploaded file is stored. */
    private Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        // the common parameters follow the request's own in the query: a name given twice keeps its first value
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            Map<String, String> one = new HashMap<>();
            decodeForm(pair, one);
            one.forEach(params::putIfAbsent);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) {
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            decodeForm(text, params);
        }
        return params;
    }

    private static void decodeForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = field(head, "name");
            String fileName = field(head, "filename");
            if (name == null) continue;
            if (fileName != null) {
                String key = files.size() + "_" + fileName;
                files.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
                // several files under one name ("files") each keep a parameter: files, files1, files2...
                params.put(params.containsKey(name) ? name + files.size() : name, key);
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String field(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) return null;
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
