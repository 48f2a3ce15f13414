package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Teen mode and reports in the backend stand-in. A user switches teen mode on by setting an
 * operation password (sent as its MD5) and off by sending the same password again; the user info
 * carries the switch (teenModeSwitch). A forgotten password is reset through real-name face
 * verification, which can't be had here: the check answers that the user is not verified (2084).
 * Reports of a user (or of a user in a room) are kept with their reason. Invites: the users who
 * signed up with a user's invite code.
 */
final class HomeRoutes {

    static final int NOT_VERIFIED = 2084;

    private final Map<String, Map<String, Object>> users;
    private final Map<String, String> teenPasswords = new HashMap<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    /** Real-name checks under way: certify id -> the user who asked for it. */
    private final Map<String, String> certifications = new HashMap<>();

    /** Master and apprentice: the new users an operator dispatched to a master (id -> master, student), each apprentice's master and the day they were bound. */
    private final Map<String, Map<String, String>> dispatches = new LinkedHashMap<>();
    private final Map<String, String> masterOf = new LinkedHashMap<>();
    private final Map<String, String> boundOn = new HashMap<>();
    private int lastDispatch;
    /** Activity popups: the operator's campaigns (id -> what the popup shows) and the events the app reported. */
    private final Map<String, Map<String, Object>> campaigns = new LinkedHashMap<>();
    final List<Map<String, String>> popupEvents = new ArrayList<>();
    /** The dispatch type of a new user sent to a master: the bell's button takes them on as apprentice. */
    static final int DISPATCH_MASTER = 39;

    HomeRoutes(Map<String, Map<String, Object>> users) {
        this.users = users;
    }

    private List<Map<String, Object>> invitedBy(String userId) {
        List<Map<String, Object>> invited = new ArrayList<>();
        for (Map<String, Object> u : users.values()) {
            if (userId.equals(u.get("inviter_id"))) invited.add(u);
        }
        return invited;
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The CP memorial days, counted in days together: a month, two months, a hundred days, half a year, a year. */
    private static final int[] MEMORIAL_DAYS = {30, 60, 100, 180, 365};
    private static final String[] MEMORIAL_NAMES = {"满月", "双月", "百天", "半年", "周年"};

    /**
     * The message tab's banner answer: for a user with a CP, the card of their next memorial day
     * (its button opens the CP zone, button_link 2); without a CP, nothing.
     */
    Map<String, Object> bannerInfo(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        Object info = user.get("only_cp_info");
        if (!(info instanceof Map)) return BackendServer.ok(data);
        Map<?, ?> cp = (Map<?, ?>) info;
        long together = java.time.temporal.ChronoUnit.DAYS.between(
                java.time.LocalDate.parse(String.valueOf(cp.get("since"))), java.time.LocalDate.now()) + 1;
        int next = 0;
        while (next < MEMORIAL_DAYS.length - 1 && MEMORIAL_DAYS[next] < together) next++;
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("cp_uid", cp.get("cp_user_id"));
        card.put("cp_anniversary_type", next + 1);
        card.put("left_name", user.get("nick_name"));
        card.put("left_avatar", user.get("avatar_url"));
        card.put("right_name", cp.get("cp_nick_name"));
        card.put("right_avatar", cp.get("cp_avatar_url"));
        card.put("title", "我们在一起" + together + "天啦");
        card.put("countdown_text", "距离" + MEMORIAL_NAMES[next] + "纪念日还有" + Math.max(0, MEMORIAL_DAYS[next] - together) + "天");
        card.put("button_text", "去CP空间");
        card.put("button_link", "2");
        data.put("cp_anniversary", card);
        return BackendServer.ok(data);
    }

    /**
     * The game square's partner page: the other users who set out to find a partner for the game
     * (their partner-match choices, [gameInfo]), each as one waiting for a partner (item_type 1).
     */
    Map<String, Object> gamePlayList(Map<String, Map<String, Object>> gameInfo, Map<String, Object> viewer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : gameInfo.entrySet()) {
            Map<String, Object> u = users.get(e.getKey());
            if (u == null || e.getKey().equals(viewer.get("user_id"))) continue;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("user_id", u.get("user_id"));
            info.put("nick_name", u.get("nick_name"));
            info.put("avatar_url", u.get("avatar_url"));
            info.put("gender", u.get("gender"));
            // a leader (user_role 180) takes orders: the page offers to order a game with them
            info.put("new_leader", Integer.valueOf(180).equals(u.get("user_role")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("game_type", 1);
            row.put("game_name", "王者荣耀");
            row.put("item_type", 1);
            row.put("is_wz_game", true);
            row.put("user_info", info);
            row.put("wz_game_info", e.getValue());
            row.put("introduce", u.get("introduce"));
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("play_list", rows);
        data.put("next_cursor", "");
        return BackendServer.ok(data);
    }

    /** The partner list (game type 1): the same users, with whether they are signed in now. */
    Map<String, Object> mateList(Map<String, Map<String, Object>> gameInfo, Map<String, Object> viewer,
                                 java.util.function.Predicate<String> online) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : gameInfo.keySet()) {
            Map<String, Object> u = users.get(id);
            if (u == null || id.equals(viewer.get("user_id"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", id);
            row.put("nick_name", u.get("nick_name"));
            row.put("avatar_url", u.get("avatar_url"));
            row.put("game_type", 1);
            row.put("is_online", online.test(id));
            rows.add(row);
        }
        return BackendServer.ok(java.util.Map.of("mate_list", rows));
    }

    /** Game competitions as an operator set them up: id, name, game type, start and end, plays a day. */
    private final List<Map<String, Object>> competitions = new ArrayList<>();

    String createCompetition(String name, int gameType, java.time.LocalDateTime start, java.time.LocalDateTime end, int dailyCap) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("compet_id", competitions.size() + 1);
        c.put("compet_name", name);
        c.put("game_type", gameType);
        c.put("start", start);
        c.put("end", end);
        c.put("daily_cap", dailyCap);
        competitions.add(c);
        return String.valueOf(competitions.size());
    }

    /** A competition as the app reads it: display_type 2 before its start (countdown: the start, in epoch seconds), 3 running, 4 over. */
    private static Map<String, Object> competitionView(Map<String, Object> c) {
        java.time.LocalDateTime start = (java.time.LocalDateTime) c.get("start");
        java.time.LocalDateTime end = (java.time.LocalDateTime) c.get("end");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("compet_id", c.get("compet_id"));
        view.put("compet_name", c.get("compet_name"));
        view.put("game_type", c.get("game_type"));
        view.put("display_type", now.isBefore(start) ? 2 : now.isAfter(end) ? 4 : 3);
        view.put("countdown", start.atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
        view.put("start_date", start.toLocalDate().toString());
        view.put("end_date", end.toLocalDate().toString());
        view.put("start_time", start.toLocalTime().toString());
        view.put("end_time", end.toLocalTime().toString());
        view.put("participant_uv", 0);
        view.put("in_room_users", new ArrayList<>());
        return view;
    }

    private Map<String, Object> competition(String id) {
        for (Map<String, Object> c : competitions) {
            if (String.valueOf(c.get("compet_id")).equals(id)) return c;
        }
        return null;
    }

    Map<String, Object> answer(String route, Map<String, Object> user, Map<String, String> p) {
        String me = (String) user.get("user_id");
        String password = p.getOrDefault("password", "");
        switch (route) {
            case "app/change_password":
                if (password.isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "请输入密码", null);
                }
                teenPasswords.put(me, password);
                user.put("teenModeSwitch", true);
                return BackendServer.ok(null);
            case "app/login":
                // the teen-mode password check that switches it off
                if (!Boolean.TRUE.equals(user.get("teenModeSwitch"))) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "未开启青少年模式", null);
                }
                if (!password.equals(teenPasswords.get(me))) {
                    return BackendServer.envelope(BackendServer.WRONG_CODE, "密码错误", null);
                }
                teenPasswords.remove(me);
                user.put("teenModeSwitch", false);
                return BackendServer.ok(null);
            case "app/teen_mode_check":
                return BackendServer.envelope(NOT_VERIFIED, "请先完成实名认证", null);
            case "app/verify_id": {
                // a real-name check begins: a certify id for the face check of this name and number
                if (p.getOrDefault("cert_name", "").trim().isEmpty() || p.getOrDefault("cert_no", "").trim().isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "请填写姓名和身份证号", null);
                }
                String certifyId = java.util.UUID.randomUUID().toString().replace("-", "");
                certifications.put(certifyId, me);
                Map<String, Object> data = new HashMap<>();
                data.put("certify_id", certifyId);
                return BackendServer.ok(data);
            }
            case "app/verify":
                // no face check can be had here, so no check ends verified
                if (!me.equals(certifications.get(p.getOrDefault("certify_id", "")))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "认证信息不存在", null);
                }
                return BackendServer.envelope(NOT_VERIFIED, "人脸核验未通过", null);
            case "app/user_feedback":
            case "app/room_feedback": {
                String reason = p.getOrDefault("reason", "").trim();
                if (reason.isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "请填写举报内容", null);
                }
                if (!users.containsKey(p.getOrDefault("target_user_id", ""))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "用户不存在", null);
                }
                return keepReport(p, me, Map.of());
            }
            case "user_report/submit_report": {
                // the report page's: a reason (type_id) and a description, of a user or a room
                if (p.getOrDefault("type_id", "").isEmpty() || p.getOrDefault("desc", "").trim().isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "请填写举报内容", null);
                }
                String target = p.getOrDefault("reported_user_id", "");
                if (!target.isEmpty() && !users.containsKey(target)) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "用户不存在", null);
                }
                return keepReport(p, me, Map.of("target_user_id", target,
                        "room_id", p.getOrDefault("reported_room_id", ""), "reason", p.get("desc").trim()));
            }
            case "app/invite_info": {
                // the user's invite code and how many users signed up with it; no points are paid here
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("invite_code", user.get("invite_code"));
                info.put("invite_member", String.valueOf(invitedBy(me).size()));
                info.put("point", "0");
                info.put("advance_point", "0");
                info.put("point_desc", "");
                info.put("share_image_list", new ArrayList<>());
                info.put("roll_list", new ArrayList<>());
                info.put("rule_list", new ArrayList<>());
                return BackendServer.ok(info);
            }
            case "app/mine_invite_list":
            case "app/invite_users": {
                // the users who signed up with this user's invite code, newest first, a page at a time
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> invited : invitedBy(me)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("user_id", invited.get("user_id"));
                    row.put("nickname", invited.get("nick_name"));
                    row.put("avatar", invited.get("avatar_url"));
                    row.put("create_time", invited.get("invited_at"));
                    row.put(route.endsWith("mine_invite_list") ? "invite_status" : "recall_status", 1);
                    rows.add(0, row);
                }
                int page = Math.max(1, parse(p.get("page"), 1));
                int size = Math.max(1, parse(p.get("page_size"), 20));
                int from = Math.min(rows.size(), (page - 1) * size);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("relation_list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
                return BackendServer.ok(data);
            }
            case "app/list": {
                // the game competitions, a page at a time
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> c : competitions) rows.add(competitionView(c));
                int page = Math.max(0, parse(p.get("page_num"), 0));
                int size = Math.max(1, parse(p.get("page_size"), 20));
                int from = Math.min(rows.size(), page * size);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("competitions", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
                return BackendServer.ok(data);
            }
            case "app/user_stats":
            case "app/rank_list": {
                // no competition game's result is recorded here, so nobody has played or ranks yet
                Map<String, Object> c = competition(p.getOrDefault("compet_id", ""));
                if (c == null) return BackendServer.envelope(BackendServer.NOT_FOUND, "赛事不存在", null);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("compet_id", String.valueOf(c.get("compet_id")));
                if (route.equals("app/rank_list")) {
                    // with_me: the user's own row, not ranked (rank 0)
                    Map<String, Object> mine = new LinkedHashMap<>();
                    mine.put("user_id", me);
                    mine.put("nickname", user.get("nick_name"));
                    mine.put("avatar_url", user.get("avatar_url"));
                    mine.put("rank", 0);
                    mine.put("wins", 0);
                    mine.put("losses", 0);
                    data.put("scope", p.get("scope"));
                    data.put("top", new ArrayList<>());
                    data.put("me", mine);
                    return BackendServer.ok(data);
                }
                data.put("competition", competitionView(c));
                data.put("today_plays", 0);
                data.put("compet_daily_caps", c.get("daily_cap"));
                data.put("table_result_title", "战绩");
                data.put("scope", List.of("today", "total"));
                data.put("scope_title", List.of("今日榜", "总榜"));
                return BackendServer.ok(data);
            }
            case "app/invite_award": {
                // invite rewards (points): none are paid here
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("record_list", new ArrayList<>());
                return BackendServer.ok(data);
            }
            case "app/dispatch": {
                // a master takes the new user an operator dispatched to them: the user becomes their apprentice
                Map<String, String> d = dispatches.get(p.getOrDefault("dispatch_id", ""));
                if (d == null || !me.equals(d.get("master"))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "派单已失效", null);
                }
                dispatches.remove(p.get("dispatch_id"));
                if (masterOf.containsKey(d.get("student"))) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "对方已有师父", null);
                }
                masterOf.put(d.get("student"), me);
                boundOn.put(d.get("student"), java.time.LocalDate.now().toString());
                // both are told the result (agree_finish_master); the stand-in pays no red packet
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("desc", users.get(me).get("nick_name") + "收" + users.get(d.get("student")).get("nick_name") + "为徒");
                result.put("master_id", me);
                result.put("student_id", d.get("student"));
                result.put("point", "0");
                pushNotice(me, "agree_finish_master", result);
                pushNotice(d.get("student"), "agree_finish_master", result);
                return BackendServer.ok(null);
            }
            case "app/activity_popup_claim": {
                // a campaign shows while it runs with the content that was pushed; each claim's token names its events
                Map<String, Object> c = campaigns.get(p.getOrDefault("campaign_id", ""));
                long now = System.currentTimeMillis() / 1000;
                boolean live = c != null && c.get("content_hash").equals(p.get("content_hash")) && now < (long) c.get("end_time");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("server_time", now);
                data.put("can_display", live);
                if (live) {
                    data.put("claim_token", java.util.UUID.randomUUID().toString());
                    data.put("end_time", c.get("end_time"));
                } else {
                    data.put("claim_reason", c == null ? "活动不存在" : "活动已结束");
                }
                return BackendServer.ok(data);
            }
            case "app/activity_popup_report": {
                // shown, clicked or closed, kept as the app reported it (less the token)
                Map<String, String> event = new HashMap<>(p);
                event.remove("token");
                event.put("user_id", me);
                popupEvents.add(event);
                return BackendServer.ok(null);
            }
            case "app/student_list": {
                List<Map<String, Object>> students = new ArrayList<>();
                for (Map.Entry<String, String> e : masterOf.entrySet()) {
                    if (me.equals(e.getValue())) students.add(pairInfo(e.getKey(), e.getKey()));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("student_list", students);
                return BackendServer.ok(data);
            }
            case "app/master_detail":
            case "app/master_mic_list":
            case "app/student_detail":
            case "app/student_mic_list": {
                boolean ofMaster = route.startsWith("app/master");
                String student = ofMaster ? me : p.getOrDefault("student_id", "");
                if (ofMaster ? !masterOf.containsKey(me) : !me.equals(masterOf.get(student))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, ofMaster ? "你还没有师父" : "对方不是你的徒弟", null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                if (route.endsWith("_mic_list")) {
                    // the time on the mic together: the stand-in keeps none
                    data.put("mic_list", new ArrayList<>());
                } else {
                    // the apprentice's tasks: the stand-in keeps none
                    data.put(ofMaster ? "master_info" : "student_info", pairInfo(ofMaster ? masterOf.get(me) : student, student));
                    data.put("task_list", new ArrayList<>());
                }
                return BackendServer.ok(data);
            }
            default:
                return BackendServer.envelope(404, "no such endpoint: " + route, null);
        }
    }

    /** An operator dispatches a new user to a master, who may take them on as apprentice (app/dispatch); returns its id. */
    String dispatchStudent(String masterId, String studentId) {
        String id = String.valueOf(++lastDispatch);
        dispatches.put(id, Map.of("master", masterId, "student", studentId));
        // the master's bell (new_female_master_bell): the new user, whom the master takes on from it (app/dispatch)
        Map<String, Object> student = users.get(studentId);
        Map<String, Object> bell = new LinkedHashMap<>();
        bell.put("dispatch_id", id);
        bell.put("dispatch_type", DISPATCH_MASTER);
        bell.put("female_user_id", studentId);
        bell.put("female_nick_name", student.get("nick_name"));
        bell.put("female_avatar", student.get("avatar_url"));
        bell.put("age", student.get("age"));
        bell.put("title", "新人拜师");
        bell.put("text", student.get("nick_name") + "想拜你为师");
        pushNotice(masterId, "new_female_master_bell", bell);
        return id;
    }

    /** An operator's activity popup for every user (ACTIVITY_POPUP), with a link (a web address or an app route) or none; returns its id. */
    String openActivityPopup(String title, String body, String link, int days) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("campaign_id", "c" + (campaigns.size() + 1));
        c.put("content_hash", Integer.toHexString((title + "\n" + body + "\n" + link).hashCode()));
        c.put("title", title);
        c.put("body", body);
        c.put("start_time", now);
        c.put("end_time", now + days * 86400L);
        if (!link.isEmpty()) c.put("link", Map.of("type", link.startsWith("http") ? "web" : "route", "url", link));
        campaigns.put((String) c.get("campaign_id"), c);
        for (String to : users.keySet()) pushNotice(to, "ACTIVITY_POPUP", c);
        return (String) c.get("campaign_id");
    }

    /** A server push (the IM server's system notice, p2p_action) to a user, pending until that user logs in. */
    static void pushNotice(String to, String actionCode, Object data) {
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("scene", "p2p_action");
        push.put("action_code", actionCode);
        push.put("data", data);
        com.netease.nimlib.local.LocalServer.get().pushNotification(RoomRoutes.MATCH_PUSH_SENDER, to, new com.google.gson.Gson().toJson(push));
    }

    /** The message page's tabs of a master (徒弟) and of an apprentice (师父). */
    List<Map<String, Object>> masterSessions(String me) {
        List<Map<String, Object>> tabs = new ArrayList<>();
        if (masterOf.containsValue(me)) tabs.add(Map.of("item_type", "student", "name", "徒弟"));
        if (masterOf.containsKey(me)) tabs.add(Map.of("item_type", "master", "name", "师父"));
        return tabs;
    }

    /** One side of a master and apprentice, with the day the apprentice was bound. */
    private Map<String, Object> pairInfo(String userId, String student) {
        Map<String, Object> u = users.get(userId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_id", userId);
        info.put("nick_name", u.get("nick_name"));
        info.put("avatar_url", u.get("avatar_url"));
        info.put("gender", u.get("gender"));
        info.put("bind_time", boundOn.get(student));
        return info;
    }

    /** A report kept as the user made it (less the token), with the given fields and the reporter. */
    private Map<String, Object> keepReport(Map<String, String> p, String me, Map<String, String> fields) {
        Map<String, String> report = new HashMap<>(p);
        report.remove("token");
        report.putAll(fields);
        report.put("from_user_id", me);
        reports.add(report);
        return BackendServer.ok(null);
    }
}
