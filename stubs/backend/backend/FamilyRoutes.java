/*
 * Serves the family and union routes from maps held in memory for the run: unions, families and
 * their members, rooms (teams) with their on-mic users and watchers, join applications, notices,
 * store goods and ledgers, PK signups, role requests, red envelopes and airdrops. The server
 * builds unions, families, rooms and PKs through the package-level create and start methods, and
 * `answer` then reads and changes those shared maps. When a route is not one of these, `answer`
 * returns null so the caller can try another part. Most record ids come from one counter shared by
 * all kinds, and online counts read the signed-in collection given to the constructor.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The families-and-unions part of the backend stand-in: unions and their families, members,
 * applications to join and their answers, and family notices, kept in memory for one run. Unions
 * and families are made on the server side (an operator's job, which no app screen does) through
 * {@link BackendServer#createUnion} and {@link BackendServer#createFamily}.
 */
final class FamilyRoutes {

    private static final int PAGE = 20;

    private final Map<String, Map<String, Object>> users;
    /** The ids of the users holding a token: the ones counted online. */
    private final java.util.Collection<String> signedIn;
    final Map<String, Map<String, Object>> unions = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> families = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> applies = new LinkedHashMap<>();
    /** The invites into a family's room (team) not yet answered, by record id. */
    final Map<String, Map<String, Object>> teamInvites = new LinkedHashMap<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    /** The chief applications sent, by user id: rank, picture and seat time. */
    private final Map<String, Map<String, Object>> leaderApplies = new LinkedHashMap<>();
    /** Each family's store: its goods (cards) by id, and the ledger of what came in and went out, newest first. */
    private final Map<String, Map<String, Map<String, Object>>> storeGoods = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> storeRecords = new LinkedHashMap<>();
    /** The family teams: a family's voice channels and the platform's event rooms, by id. */
    final Map<String, Map<String, Object>> teams = new LinkedHashMap<>();
    /** Who watches each team's room (by team id). */
    final Map<String, Set<String>> watchers = new HashMap<>();
    /** Each user's RTC token, given out once. */
    private final Map<String, String> rtcTokens = new LinkedHashMap<>();
    /** The word of each family's last lottery, offered again as the next one's. */
    private final Map<String, String> lotteryWords = new LinkedHashMap<>();
    /** The family PKs an operator started, in the order started: two families and the PK hall's chat room and RTC channel. */
    private final List<Map<String, Object>> pks = new ArrayList<>();
    /** The role changes a family's leader asked for (job 25's access requests), newest first; an operator answers them. */
    private final List<Map<String, Object>> accessRequests = new ArrayList<>();
    /** The roles a leader may ask a member to be given (sign_role ids, as the request page names 6 and 9). */
    private static final Map<Integer, String> ACCESS_ROLES = new LinkedHashMap<>();
    static {
        ACCESS_ROLES.put(6, "访客");
        ACCESS_ROLES.put(9, "团长");
    }
    /** The family PK's time slots a family signs up for, by key: each evening's 20:00-22:00 in half hours. */
    private static final Map<String, String> PK_SLOTS = new LinkedHashMap<>();
    static {
        PK_SLOTS.put("20:00", "20:00-20:30");
        PK_SLOTS.put("20:30", "20:30-21:00");
        PK_SLOTS.put("21:00", "21:00-21:30");
        PK_SLOTS.put("21:30", "21:30-22:00");
    }
    /** The PK time slots each family signed up for (by family id), in the order signed. */
    private final Map<String, Set<String>> pkSignups = new LinkedHashMap<>();
    /** The red envelopes and airdrops sent to families, in the order sent. */
    private final List<Map<String, Object>> redPackets = new ArrayList<>();
    private final List<Map<String, Object>> airdrops = new ArrayList<>();
    /** The code a family's coin spend (red envelope, airdrop) is refused with when the coins don't reach: its dialogs then offer the recharge. */
    private static final int COIN_SHORT = 17006;
    private int nextId = 1;

    FamilyRoutes(Map<String, Map<String, Object>> users, java.util.Collection<String> signedIn) {
        this.users = users;
        this.signedIn = signedIn;
    }

    String createUnion(String name) {
        String id = String.valueOf(nextId++);
        Map<String, Object> union = new LinkedHashMap<>();
        union.put("id", id);
        union.put("name", name);
        union.put("icon", "");
        union.put("desc", "");
        unions.put(id, union);
        return id;
    }

    String createFamily(String unionId, String name, String leaderId) {
        String id = String.valueOf(nextId++);
        Map<String, Object> family = new LinkedHashMap<>();
        family.put("family_id", id);
        family.put("family_name", name);
        family.put("union_id", unionId);
        family.put("leader_id", leaderId);
        family.put("members", new ArrayList<String>());
        families.put(id, family);
        join(family, users.get(leaderId), "1");
        return id;
    }

    /** An operator opens a room of a family (a voice channel, or an event room of the platform); returns its id. */
    String createTeam(String familyId, String name, int gameType) {
        Map<String, Object> family = families.get(familyId);
        String id = String.valueOf(nextId++);
        Map<String, Object> team = new LinkedHashMap<>();
        team.put("family_team_id", id);
        team.put("family_id", familyId);
        team.put("union_id", family.get("union_id"));
        team.put("team_name", name);
        // the family's leader leads its rooms (their anchor, named on the room lists while on a mic)
        team.put("team_leader_id", family.get("leader_id"));
        team.put("channel_name", name);
        team.put("game_type", gameType);
        team.put("status", 0);
        team.put("im_room_id", "team" + id);
        team.put("version", 1);
        team.put("trtc_pull_url", "");
        team.put("rtmp_pull_url", "");
        team.put("on_mic_users", new ArrayList<Map<String, Object>>());
        team.put("shared_to", new ArrayList<String>());
        teams.put(id, team);
        return id;
    }

    /**
     * An operator puts a member of a family into one of its teams: a family's teams are its groups
     * (小组; the app's invite to join one names the team as the family group), and a member is in one
     * at a time.
     */
    void joinTeam(String teamId, String userId) {
        Map<String, Object> team = teams.get(teamId);
        if (!members(families.get(team.get("family_id"))).contains(userId)) {
            throw new IllegalArgumentException(userId + " is not a member of the team's family");
        }
        users.get(userId).put("family_group_id", teamId);
        users.get(userId).put("family_group_time", System.currentTimeMillis());
    }

    /** Whether a user is on a mic of a team's room. */
    @SuppressWarnings("unchecked")
    private static boolean onMic(Map<String, Object> team, String userId) {
        for (Map<String, Object> u : (List<Map<String, Object>>) team.get("on_mic_users")) {
            if (userId.equals(u.get("user_id"))) return true;
        }
        return false;
    }

    /** The team (a family's voice channel or event room) on whose mic a user is, or null. */
    Map<String, Object> onMicTeam(String userId) {
        for (Map<String, Object> team : teams.values()) {
            if (onMic(team, userId)) return team;
        }
        return null;
    }

    /** The members of a family (none for an unknown one). */
    List<String> familyMembers(String familyId) {
        Map<String, Object> family = families.get(familyId);
        return family == null ? new ArrayList<>() : members(family);
    }

    /** The members of a family in one of its groups (teams). */
    private List<String> groupMembers(Map<String, Object> family, Object teamId) {
        List<String> list = new ArrayList<>();
        for (String member : members(family)) {
            if (teamId.equals(users.get(member).get("family_group_id"))) list.add(member);
        }
        return list;
    }

    /** An operator starts a PK between two families; returns its id. */
    String startPk(String familyId1, String familyId2) {
        String id = String.valueOf(nextId++);
        Map<String, Object> pk = new LinkedHashMap<>();
        pk.put("pk_id", id);
        pk.put("family_1", familyId1);
        pk.put("family_2", familyId2);
        pk.put("jq_im_room_id", "pk" + id);
        pk.put("jq_rtc_room_id", "pk" + id);
        pks.add(pk);
        return id;
    }

    /** One side of a PK as the PK list shows it: the family and its members signed in now. */
    private Map<String, Object> pkFamily(String familyId) {
        Map<String, Object> family = families.get(familyId);
        List<Map<String, Object>> online = new ArrayList<>();
        for (String member : members(family)) {
            if (!online(member)) continue;
            Map<String, Object> u = users.get(member);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("user_id", member);
            item.put("nick_name", u.getOrDefault("nick_name", ""));
            item.put("avatar_url", u.getOrDefault("avatar_url", ""));
            item.put("family_id", familyId);
            online.add(item);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("family_id", familyId);
        info.put("family_name", family.get("family_name"));
        info.put("cover_image", family.getOrDefault("cover_image", ""));
        info.put("online_user_count", online.size());
        info.put("family_users_info", online);
        return info;
    }

    /** A family's PK signup as the entrance dialog shows it: signup while a slot is left, else signed. */
    private Map<String, Object> pkEntrance(Map<String, Object> family) {
        Set<String> signed = pkSignups.getOrDefault((String) family.get("family_id"), Set.of());
        List<Map<String, Object>> slots = new ArrayList<>();
        List<String> signedLabels = new ArrayList<>();
        for (Map.Entry<String, String> slot : PK_SLOTS.entrySet()) {
            boolean isSigned = signed.contains(slot.getKey());
            if (isSigned) signedLabels.add(slot.getValue());
            slots.add(Map.of("key", slot.getKey(), "label", slot.getValue(), "enabled", !isSigned, "selected", isSigned));
        }
        boolean open = signed.size() < PK_SLOTS.size();
        Map<String, Object> entrance = new LinkedHashMap<>();
        entrance.put("show", true);
        entrance.put("badge_type", open ? "signup" : "");
        entrance.put("action_type", open ? "signup" : "signed");
        entrance.put("button_enabled", open);
        entrance.put("time_slots", slots);
        entrance.put("selected_time_slots", new ArrayList<>(signed));
        entrance.put("selected_time_slot_text", String.join("、", signedLabels));
        Map<String, Object> own = new LinkedHashMap<>();
        own.put("family_id", family.get("family_id"));
        own.put("family_name", family.get("family_name"));
        own.put("family_icon", family.getOrDefault("cover_image", ""));
        entrance.put("family", own);
        return entrance;
    }

    /** Cards of a kind come into a family's store (rewards an operator hands out); returns the goods id. */
    String addStoreGoods(String familyId, String name, String desc, int num) {
        Map<String, Map<String, Object>> goods = storeGoods.computeIfAbsent(familyId, k -> new LinkedHashMap<>());
        Map<String, Object> good = null;
        for (Map<String, Object> g : goods.values()) {
            if (name.equals(g.get("goods_name"))) good = g;
        }
        if (good == null) {
            good = new LinkedHashMap<>();
            good.put("goods_id", String.valueOf(nextId++));
            good.put("goods_name", name);
            good.put("goods_desc", desc);
            good.put("goods_num", 0);
            good.put("goods_type", 0);
            goods.put((String) good.get("goods_id"), good);
        }
        good.put("goods_num", (Integer) good.get("goods_num") + num);
        storeRecord(familyId, good, num, desc);
        return (String) good.get("goods_id");
    }

    private void storeRecord(String familyId, Map<String, Object> good, int num, String desc) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("goods_id", good.get("goods_id"));
        record.put("goods_name", good.get("goods_name"));
        record.put("goods_desc", desc);
        record.put("goods_num", num);
        record.put("goods_type", good.get("goods_type"));
        record.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        storeRecords.computeIfAbsent(familyId, k -> new ArrayList<>()).add(0, record);
    }

    @SuppressWarnings("unchecked")
    /** the user goes out of the family: no longer its member, in no family, union or role */
    private static void leaveFamily(Map<String, Object> family, String userId, Map<String, Object> user) {
        members(family).remove(userId);
        user.put("family_id", "");
        user.put("union_id", "");
        user.put("role_in_family", "");
        user.put("family_group_id", "");
    }

    private static List<String> members(Map<String, Object> family) {
        return (List<String>) family.get("members");
    }

    /** The users in a family's hall: entered and not left. */
    @SuppressWarnings("unchecked")
    private static List<String> hall(Map<String, Object> family) {
        return (List<String>) family.computeIfAbsent("hall", k -> new ArrayList<String>());
    }

    private void join(Map<String, Object> family, Map<String, Object> user, String role) {
        if (user == null) return;
        members(family).add((String) user.get("user_id"));
        user.put("family_id", family.get("family_id"));
        user.put("union_id", family.get("union_id"));
        user.put("role_in_family", role);
    }

    /** The answer to a route of this part, or null when the route is another part's. */
    Map<String, Object> answer(String route, Map<String, Object> user, Map<String, String> p) {
        String userId = (String) user.get("user_id");
        switch (route) {
            case "app/union_discover":
            case "app/discover_union_list": {
                // pages count from 0, as both callers start
                int page = Math.max(0, parseInt(p.get("page_number"), 0));
                int size = Math.max(1, parseInt(p.get("page_size"), PAGE));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> union : unions.values()) {
                    Map<String, Object> item = new LinkedHashMap<>(union);
                    int total = 0;
                    for (Map<String, Object> family : families.values()) {
                        if (union.get("id").equals(family.get("union_id"))) total += members(family).size();
                    }
                    item.put("total_num", String.valueOf(total));
                    list.add(item);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("union_list", slice(list, page * size, size));
                return BackendServer.ok(data);
            }
            case "app/apply_group_action": {
                // the family management screen sends this action for the member's own group (小组) to leave it
                Map<String, Object> group = teams.get(p.getOrDefault("group_id", ""));
                if (group == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "小组不存在", null);
                }
                if (!group.get("family_team_id").equals(user.get("family_group_id"))) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "你不在该小组", null);
                }
                user.put("family_group_id", "");
                return BackendServer.ok(null);
            }
            case "app/apply_family_action": {
                Map<String, Object> family = families.get(p.getOrDefault("family_id", ""));
                if (family == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "家族不存在", null);
                }
                // the family management screen sends this action for its own family to leave it
                if (family.get("family_id").equals(user.get("family_id"))) {
                    if (userId.equals(family.get("leader_id"))) {
                        return BackendServer.envelope(BackendServer.BAD_PARAM, "族长不能退出家族", null);
                    }
                    leaveFamily(family, userId, user);
                    return BackendServer.ok(null);
                }
                if (user.get("family_id") != null && !"".equals(user.get("family_id"))) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "你已加入家族", null);
                }
                for (Map<String, Object> apply : applies.values()) {
                    if (userId.equals(apply.get("user_id")) && family.get("family_id").equals(apply.get("family_id"))
                            && apply.get("state") == null) {
                        return BackendServer.envelope(BackendServer.BAD_PARAM, "已申请，请等待审核", null);
                    }
                }
                Map<String, Object> apply = new LinkedHashMap<>();
                apply.put("apply_id", String.valueOf(nextId++));
                apply.put("user_id", userId);
                apply.put("family_id", family.get("family_id"));
                applies.put((String) apply.get("apply_id"), apply);
                return BackendServer.ok(null);
            }
            case "app/kick_member": {
                // the leader puts a member out of the family (the member management's "踢出家族")
                Map<String, Object> family = families.get(p.getOrDefault("family_id", ""));
                if (family == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "家族不存在", null);
                }
                if (!userId.equals(family.get("leader_id"))) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "只有族长可以踢人", null);
                }
                String target = p.getOrDefault("target_user_id", "");
                if (target.equals(userId) || !members(family).contains(target)) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "对方不是家族成员", null);
                }
                leaveFamily(family, target, users.get(target));
                users.get(target).remove("family_group_id");
                return BackendServer.ok(null);
            }
            case "app/apply_list": {
                Map<String, Object> family = ledFamily(userId);
                if (family == null) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "只有族长可以审核申请", null);
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> apply : applies.values()) {
                    if (family.get("family_id").equals(apply.get("family_id")) && apply.get("state") == null) {
                        Map<String, Object> applicant = users.get((String) apply.get("user_id"));
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("apply_id", apply.get("apply_id"));
                        item.put("user_id", apply.get("user_id"));
                        item.put("nick_name", applicant.get("nick_name"));
                        item.put("avatar_url", applicant.get("avatar_url"));
                        item.put("gender", applicant.get("gender"));
                        item.put("now_age", applicant.getOrDefault("age", 0));
                        item.put("user_level", applicant.getOrDefault("user_level", 0));
                        item.put("user_charm", applicant.getOrDefault("user_charm", 0));
                        list.add(item);
                    }
                }
                return BackendServer.ok(list);
            }
            case "app/reply_apply": {
                Map<String, Object> apply = applies.get(p.getOrDefault("apply_id", ""));
                if (apply == null || apply.get("state") != null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "申请不存在或已处理", null);
                }
                Map<String, Object> family = families.get((String) apply.get("family_id"));
                if (!userId.equals(family.get("leader_id"))) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "只有族长可以审核申请", null);
                }
                boolean agree = Boolean.parseBoolean(p.get("is_agree")) || "1".equals(p.get("is_agree"));
                Map<String, Object> applicant = users.get((String) apply.get("user_id"));
                if (agree && applicant.get("family_id") != null && !"".equals(applicant.get("family_id"))) {
                    apply.put("state", "closed");
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "对方已加入其他家族", null);
                }
                apply.put("state", agree ? "agreed" : "rejected");
                if (agree) join(family, applicant, "0");
                return BackendServer.ok(null);
            }
            case "app/publish_notice": {
                Map<String, Object> family = families.get(String.valueOf(user.get("family_id")));
                if (family == null) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "你还没有加入家族", null);
                }
                String title = p.getOrDefault("title", "").trim();
                String content = p.getOrDefault("content", "").trim();
                if (title.isEmpty() || content.isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "标题和内容不能为空", null);
                }
                Map<String, Object> notice = new LinkedHashMap<>();
                notice.put("notice_id", String.valueOf(nextId++));
                notice.put("family_id", family.get("family_id"));
                notice.put("title", title);
                notice.put("content", content);
                notice.put("images", images(p.get("images")));
                notice.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                notices.add(0, notice);
                return BackendServer.ok(null);
            }
            case "app/notice_records": {
                String familyId = p.getOrDefault("family_id", "");
                String lastId = p.getOrDefault("last_id", "");
                List<Map<String, Object>> page = new ArrayList<>();
                boolean after = lastId.isEmpty();
                for (Map<String, Object> notice : notices) {
                    if (!familyId.equals(notice.get("family_id"))) continue;
                    if (after && page.size() < PAGE) page.add(notice);
                    if (notice.get("notice_id").equals(lastId)) after = true;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("last_id", page.isEmpty() ? lastId : page.get(page.size() - 1).get("notice_id"));
                data.put("record_list", page);
                return BackendServer.ok(data);
            }
            case "app/notice_detail":
                for (Map<String, Object> notice : notices) {
                    if (notice.get("notice_id").equals(p.get("notice_id"))) {
                        return BackendServer.ok(notice);
                    }
                }
                return BackendServer.envelope(BackendServer.NOT_FOUND, "公告不存在", null);
            case "app/family_room_info": {
                Map<String, Object> team = teams.get(p.getOrDefault("room_id", p.getOrDefault("family_team_id", "")));
                if (team == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                Map<String, Object> data = new LinkedHashMap<>(team);
                data.remove("shared_to");
                data.put("is_in_this_room", onMic(team, userId));
                data.put("can_share", true);
                return BackendServer.ok(data);
            }
            case "app/ne_rtc_token":
            case "app/t_rtc_token": {
                // the user's tokens for the voice rooms' RTC (the stand-in SDKs take any token the
                // backend gave out); one per user, kept for the run
                String rtc = rtcTokens.computeIfAbsent(userId, k -> Long.toHexString(new java.util.Random().nextLong()));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("im_video_token", rtc);
                data.put("tx_video_sign", rtc);
                data.put("agora_video_token", rtc);
                data.put("expire", 86400);
                return BackendServer.ok(data);
            }
            case "app/platform_room_list": {
                // a family's rooms (its voice channels), as the family page lists them
                List<Map<String, Object>> rooms = new ArrayList<>();
                for (Map<String, Object> team : teams.values()) {
                    if (!team.get("family_id").equals(p.getOrDefault("family_id", ""))) continue;
                    Map<String, Object> room = new LinkedHashMap<>();
                    room.put("familyTeamId", team.get("family_team_id"));
                    room.put("teamName", team.get("team_name"));
                    room.put("status", team.get("status"));
                    room.put("gameType", team.get("game_type"));
                    room.put("onMicUsers", new ArrayList<>());
                    room.put("num", "0");
                    rooms.add(room);
                }
                return BackendServer.ok(Map.of("teamRooms", rooms, "familyId", p.getOrDefault("family_id", "")));
            }
            case "app/family_teams": {
                // the home tab's rooms: every family's rooms (of a game, when named), 20 a page from 0
                String game = p.getOrDefault("game_type", "");
                List<Map<String, Object>> rooms = new ArrayList<>();
                for (Map<String, Object> team : teams.values()) {
                    if (game.isEmpty() || game.equals(String.valueOf(team.get("game_type")))) rooms.add(team);
                }
                int from = Math.min(rooms.size(), 20 * Math.max(0, Integer.parseInt(p.getOrDefault("page_num", "0"))));
                return BackendServer.ok(new ArrayList<>(rooms.subList(from, Math.min(rooms.size(), from + 20))));
            }
            case "app/family_channel_type":
            case "app/platform_rtc_type_config": {
                Map<String, Object> team = teams.get(p.getOrDefault("family_team_id", ""));
                if (team == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                // the room's game type, and the RTC and IM of the stand-ins (platform 1)
                return BackendServer.ok(route.equals("app/family_channel_type") ? Map.of("game_type", team.get("game_type"))
                        : Map.of("rtc_info", Map.of("jq_rtc_platform", 1, "jq_im_platform", 1)));
            }
            case "app/rtc_scene_config": {
                // the RTC and IM of each family scene (hall, PK, group, voice channel, event room, CP home): the stand-ins' (platform 1)
                Map<String, Object> data = new LinkedHashMap<>();
                for (String scene : new String[] {"family_info", "family_pk_info", "family_group_info", "family_voice_channel_info",
                        "family_activity_channel_info", "family_cp_home_info"}) {
                    data.put(scene, Map.of("jq_rtc_platform", 1, "jq_im_platform", 1));
                }
                return BackendServer.ok(data);
            }
            case "app/join_family_team_by_invite": {
                // a room shared with a user or a family: they are asked to join it
                Map<String, Object> team = teams.get(p.getOrDefault("family_team_id", ""));
                String target = p.getOrDefault("target_user_id", p.getOrDefault("family_id", ""));
                if (team == null || target.isEmpty()) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                @SuppressWarnings("unchecked") List<String> shared = (List<String>) team.get("shared_to");
                shared.add(target);
                return BackendServer.ok(null);
            }
            case "app/team_invite": {
                // a member asks another into one of the family's rooms; the server's push to the
                // invitee carries the record (no push vendor reaches this machine)
                Map<String, Object> team = teams.get(p.getOrDefault("team_room_id", ""));
                String target = p.getOrDefault("target_user_id", "");
                if (team == null || users.get(target) == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                }
                Map<String, Object> invite = new LinkedHashMap<>();
                invite.put("record_id", String.valueOf(nextId++));
                invite.put("family_id", team.get("family_id"));
                invite.put("family_team_id", team.get("family_team_id"));
                invite.put("from_user_id", userId);
                invite.put("target_user_id", target);
                invite.put("is_kin", p.getOrDefault("is_kin", "false"));
                teamInvites.put((String) invite.get("record_id"), invite);
                return BackendServer.ok(null);
            }
            case "app/join_team": {
                // the invitee answers an invite (record_id), once; agreed, the answer names the room to enter
                Map<String, Object> invite = teamInvites.get(p.getOrDefault("record_id", ""));
                if (invite == null || !userId.equals(invite.get("target_user_id"))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "邀请已失效", null);
                }
                teamInvites.remove(invite.get("record_id"));
                Map<String, Object> team = teams.get((String) invite.get("family_team_id"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("family_team_id", team.get("family_team_id"));
                data.put("need_set_channel_id", false);
                data.put("roomType", team.get("game_type"));
                return BackendServer.ok("true".equals(p.get("is_agree")) ? data : null);
            }
            case "app/enter_family_room": {
                // a user comes into a team's room (room_id is the team)
                if (!teams.containsKey(p.getOrDefault("room_id", ""))) return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                return BackendServer.ok(null);
            }
            case "app/join_family_team": {
                // a user takes a mic in a team's room: onto the room's on-mic users, once; one room at a time
                Map<String, Object> team = teams.get(p.getOrDefault("family_team_id", ""));
                if (team == null) return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                for (Map<String, Object> other : teams.values()) {
                    if (other != team && onMic(other, userId)) return BackendServer.envelope(20492, "您已加入其他房间", null);
                }
                if (!onMic(team, userId)) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("user_id", userId);
                    entry.put("nick_name", user.getOrDefault("nick_name", ""));
                    entry.put("avatar_url", user.getOrDefault("avatar_url", ""));
                    entry.put("gender", user.getOrDefault("gender", 0));
                    entry.put("mic_close", false);
                    entry.put("is_team_leader", userId.equals(team.get("team_leader_id")));
                    ((List<Map<String, Object>>) team.get("on_mic_users")).add(entry);
                }
                return BackendServer.ok(Map.of("need_set_channel_id", false));
            }
            case "app/team_sign_out": {
                // a user leaves a team's room (its mic): off the room's on-mic users; no game question follows
                Map<String, Object> team = teams.get(p.getOrDefault("family_team_id", ""));
                if (team == null) return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                ((List<Map<String, Object>>) team.get("on_mic_users")).removeIf(u -> userId.equals(u.get("user_id")));
                return BackendServer.ok(Map.of("is_show_question", false));
            }
            case "app/kick_out_family_team": {
                // a manager puts a user (target_user_id) out of a team's room: off the room's on-mic users
                Map<String, Object> team = teams.get(p.getOrDefault("family_team_id", ""));
                if (team == null) return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                ((List<Map<String, Object>>) team.get("on_mic_users")).removeIf(u -> p.getOrDefault("target_user_id", "").equals(u.get("user_id")));
                return BackendServer.ok(null);
            }
            case "app/set_mic_closed": {
                // a user in a team's room turns their mic on or off (is_close): kept on their on-mic entry
                Map<String, Object> team = teams.get(p.getOrDefault("family_team_id", ""));
                if (team == null) return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                for (Map<String, Object> u : (List<Map<String, Object>>) team.get("on_mic_users")) {
                    if (userId.equals(u.get("user_id"))) u.put("mic_close", Boolean.parseBoolean(p.get("is_close")));
                }
                return BackendServer.ok(null);
            }
            case "app/family_team_watch": {
                // a user starts or stops watching a team's room (start_watch / end_watch)
                Map<String, Object> team = teams.get(p.getOrDefault("family_team_id", ""));
                if (team == null) return BackendServer.envelope(BackendServer.NOT_FOUND, "房间不存在", null);
                Set<String> watching = watchers.computeIfAbsent((String) team.get("family_team_id"), k -> new LinkedHashSet<>());
                if ("end_watch".equals(p.get("action"))) watching.remove(userId);
                else watching.add(userId);
                return BackendServer.ok(null);
            }
            case "app/watch_list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String watcher : watchers.getOrDefault(p.getOrDefault("family_team_id", ""), Set.of())) {
                    Map<String, Object> u = users.get(watcher);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("user_id", watcher);
                    item.put("nick_name", u.getOrDefault("nick_name", ""));
                    item.put("avatar_url", u.getOrDefault("avatar_url", ""));
                    list.add(item);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("watcher_list", list);
                return BackendServer.ok(data);
            }
            case "app/store_info": {
                Map<String, Object> family = families.get(p.getOrDefault("family_id", ""));
                if (family == null || !members(family).contains(userId)) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "你不是该家族成员", null);
                }
                int total = 0;
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> good : storeGoods.getOrDefault(family.get("family_id"), Map.of()).values()) {
                    int num = (Integer) good.get("goods_num");
                    total += num;
                    if (num > 0) list.add(new LinkedHashMap<>(good));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("total_count", total);
                data.put("default_password", lotteryWords.getOrDefault(family.get("family_id"), ""));
                data.put("goods_list", list);
                return BackendServer.ok(data);
            }
            case "app/start_draw":
            case "app/lottery_draw": {
                // the leader puts cards of the store into a lottery that the members join with its word
                Map<String, Object> family = families.get(p.getOrDefault("family_id", ""));
                if (family == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "家族不存在", null);
                }
                if (!userId.equals(family.get("leader_id"))) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "只有族长可以发起抽奖", null);
                }
                String familyId = (String) family.get("family_id");
                Map<String, Object> good = storeGoods.getOrDefault(familyId, Map.of())
                        .get(p.getOrDefault(route.equals("app/start_draw") ? "goods_id" : "store_id", ""));
                if (good == null || (Integer) good.get("goods_num") <= 0) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "仓库里没有这张卡", null);
                }
                if (route.equals("app/start_draw")) {
                    return BackendServer.ok(Map.of("keywords", lotteryWords.getOrDefault(familyId, "")));
                }
                int num = parseInt(p.get("lottery_num"), 0);
                String word = p.getOrDefault("lottery_word", "").trim();
                if (word.isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "口令不能为空", null);
                }
                if (num <= 0 || num > (Integer) good.get("goods_num")) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "数量超出仓库库存", null);
                }
                good.put("goods_num", (Integer) good.get("goods_num") - num);
                lotteryWords.put(familyId, word);
                storeRecord(familyId, good, -num, "发起抽奖，口令：" + word);
                return BackendServer.envelope(BackendServer.OK, "抽奖已发起", null);
            }
            case "app/store_records": {
                Map<String, Object> family = families.get(p.getOrDefault("family_id", ""));
                if (family == null || !members(family).contains(userId)) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "你不是该家族成员", null);
                }
                // pages count from 1, as the record page starts
                int size = Math.max(1, parseInt(p.get("page_size"), PAGE));
                int page = Math.max(1, parseInt(p.get("page_idx"), 1));
                List<Map<String, Object>> records = storeRecords.getOrDefault(family.get("family_id"), List.of());
                return BackendServer.ok(Map.of("record_list", slice(records, (page - 1) * size, size)));
            }
            case "app/union_detail": {
                Map<String, Object> union = unions.get(p.getOrDefault("union_id", ""));
                if (union == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "公会不存在", null);
                }
                Map<String, Object> data = new LinkedHashMap<>(union);
                List<Map<String, Object>> ranked = ranked(union.get("id"), true);
                data.put("rank_1_family_name", ranked.isEmpty() ? "" : ranked.get(0).get("family_name"));
                data.put("type", "union");
                return BackendServer.ok(data);
            }
            case "app/union_section": {
                // the sections a union has: its families' rooms (with the voice-channel
                // sub-section) and the list of its other families
                if (unions.get(p.getOrDefault("union_id", "")) == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "公会不存在", null);
                }
                List<Map<String, Object>> result = new ArrayList<>();
                Map<String, Object> mine = section(0, "我的家族");
                // sub-section 2 is the voice channels (the app matches ids to its SubSectionType order)
                mine.put("subList", new ArrayList<>(List.of(section(2, "语音频道"))));
                result.add(mine);
                result.add(section(4, "其他家族"));
                return BackendServer.ok(Map.of("result", result));
            }
            case "app/union_other_family": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> family : families.values()) {
                    if (!family.get("union_id").equals(p.getOrDefault("union_id", ""))) continue;
                    Map<String, Object> leader = users.get((String) family.get("leader_id"));
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("family_id", family.get("family_id"));
                    item.put("family_name", family.get("family_name"));
                    item.put("family_icon", family.getOrDefault("cover_image", ""));
                    item.put("is_join", members(family).contains(userId));
                    int men = 0;
                    int women = 0;
                    for (String member : members(family)) {
                        if (!online(member)) continue;
                        if ("2".equals(String.valueOf(users.get(member).get("gender")))) women++; else men++;
                    }
                    item.put("online_man_num", String.valueOf(men));
                    item.put("online_woman_num", String.valueOf(women));
                    item.put("family_leader_name", leader == null ? "" : leader.get("nick_name"));
                    item.put("family_leader_avatar", leader == null ? "" : leader.get("avatar_url"));
                    list.add(item);
                }
                return BackendServer.ok(list);
            }
            case "app/alliance_family":
            case "app/my_alliance_family": {
                Map<String, Object> family = families.get(String.valueOf(user.get("family_id")));
                if (family == null) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "你还没有加入家族", null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("union_id", family.get("union_id"));
                data.put("family_id", family.get("family_id"));
                data.put("family_name", family.get("family_name"));
                data.put("cover_image", family.getOrDefault("cover_image", ""));
                // the family hall's chat room
                data.put("family_im_room_id", "family" + family.get("family_id"));
                data.put("is_family_head", userId.equals(family.get("leader_id")));
                int applying = 0;
                for (Map<String, Object> apply : applies.values()) {
                    if (family.get("family_id").equals(apply.get("family_id")) && apply.get("state") == null) applying++;
                }
                data.put("apply_join_cnt", userId.equals(family.get("leader_id")) ? applying : 0);
                // the member's group (小组): the team an operator put the member in
                Map<String, Object> group = teams.get(String.valueOf(user.get("family_group_id")));
                if (group != null) {
                    data.put("group_id", group.get("family_team_id"));
                    data.put("group_name", group.get("team_name"));
                    data.put("group_im_room_id", group.get("im_room_id"));
                }
                // the PK entry's badge: signup while a time slot is left
                data.put("normal_game_family_pk_entrance", pkEntrance(family));
                return BackendServer.ok(data);
            }
            case "app/update_family_info": {
                // the leader renames the family or gives it another cover (the edit page sends both)
                Map<String, Object> family = families.get(p.getOrDefault("family_id", ""));
                if (family == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "家族不存在", null);
                }
                if (!userId.equals(family.get("leader_id"))) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "只有族长可以修改家族信息", null);
                }
                String name = p.getOrDefault("family_name", "").trim();
                if (name.isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "家族名称不能为空", null);
                }
                family.put("family_name", name);
                if (p.containsKey("family_cover_image")) family.put("cover_image", p.get("family_cover_image"));
                return BackendServer.ok(null);
            }
            case "app/family_data": {
                // the family's own figures the stand-in keeps: its members, those signed in now, and
                // how many are men and women; it keeps no reception or recruiting rooms (their rings stay empty)
                Map<String, Object> family = families.get(String.valueOf(user.get("family_id")));
                if (family == null) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "你还没有加入家族", null);
                }
                int online = 0;
                int men = 0;
                for (String member : members(family)) {
                    if (online(member)) online++;
                    if ("1".equals(String.valueOf(users.get(member).get("gender")))) men++;
                }
                List<Map<String, Object>> volume = new ArrayList<>();
                volume.add(Map.of("name", "家族成员", "value", String.valueOf(members(family).size()), "unit", "人"));
                volume.add(Map.of("name", "在线成员", "value", String.valueOf(online), "unit", "人"));
                volume.add(Map.of("name", "男生", "value", String.valueOf(men), "unit", "人"));
                volume.add(Map.of("name", "女生", "value", String.valueOf(members(family).size() - men), "unit", "人"));
                return BackendServer.ok(Map.of("volume_data", volume, "cp_ring_data", List.of(), "zhaomu_ring_data", List.of()));
            }
            case "app/family_leaders":
            case "app/family_cp_list":
                // the stand-in keeps no figures of the groups' leaders, nor CP scores
                return BackendServer.ok(Map.of("data_list", List.of()));
            case "app/group_list":
            case "app/family_members": {
                // the family's groups (its teams), each with how many men and women an operator put in it;
                // the stand-in keeps no chats with them, so none has new messages
                Map<String, Object> family = families.get(p.getOrDefault("family_id", ""));
                if (family == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "家族不存在", null);
                }
                List<Map<String, Object>> groups = new ArrayList<>();
                for (Map<String, Object> team : teams.values()) {
                    if (!team.get("family_id").equals(family.get("family_id"))) continue;
                    int men = 0;
                    List<String> in = groupMembers(family, team.get("family_team_id"));
                    for (String member : in) if ("1".equals(String.valueOf(users.get(member).get("gender")))) men++;
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("group_id", team.get("family_team_id"));
                    group.put("group_name", team.get("team_name"));
                    group.put("male_cnt", String.valueOf(men));
                    group.put("female_cnt", String.valueOf(in.size() - men));
                    group.put("has_new_msg", false);
                    groups.add(group);
                }
                return BackendServer.ok(Map.of("list", groups));
            }
            case "app/family_group_members": {
                // a group's members, 20 a page from 0
                Map<String, Object> family = families.get(p.getOrDefault("family_id", ""));
                Map<String, Object> team = teams.get(p.getOrDefault("group_id", ""));
                if (family == null || team == null || !team.get("family_id").equals(family.get("family_id"))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "小组不存在", null);
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (String member : groupMembers(family, team.get("family_team_id"))) {
                    Map<String, Object> u = users.get(member);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("user_id", member);
                    item.put("nick_name", u.getOrDefault("nick_name", ""));
                    item.put("avatar_url", u.getOrDefault("avatar_url", ""));
                    item.put("gender", u.getOrDefault("gender", 0));
                    item.put("age", String.valueOf(u.getOrDefault("age", "")));
                    item.put("is_online", online(member));
                    item.put("user_role", parseInt(String.valueOf(u.get("role_in_family")), 0));
                    item.put("newest_msg_body", "");
                    item.put("newest_msg_id", "");
                    // no chat with her is kept, so her newest in the group is her joining it
                    item.put("newest_msg_time", u.getOrDefault("family_group_time", 0L));
                    item.put("unread_msg_cnt", 0);
                    list.add(item);
                }
                return BackendServer.ok(Map.of("list", slice(list, Math.max(0, parseInt(p.get("page"), 0)) * PAGE, PAGE)));
            }
            case "app/family_cp_reception":
                return BackendServer.ok(Map.of("cp_ring_data", List.of(), "zhaomu_ring_data", List.of()));
            case "app/pk_active_list": {
                // pages count from 0, as the PK list starts
                int page = Math.max(0, parseInt(p.get("page_num"), 0));
                int size = Math.max(1, parseInt(p.get("page_size"), PAGE));
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = page * size; i < Math.min(pks.size(), (page + 1) * size); i++) {
                    Map<String, Object> pk = pks.get(i);
                    Map<String, Object> item = new LinkedHashMap<>();
                    Map<String, Object> first = pkFamily((String) pk.get("family_1"));
                    Map<String, Object> second = pkFamily((String) pk.get("family_2"));
                    item.put("family_id", pk.get("family_1"));
                    item.put("family_1_info", first);
                    item.put("family_2_info", second);
                    item.put("user_cnt", (Integer) first.get("online_user_count") + (Integer) second.get("online_user_count"));
                    item.put("jq_im_room_id", pk.get("jq_im_room_id"));
                    item.put("jq_rtc_room_id", pk.get("jq_rtc_room_id"));
                    list.add(item);
                }
                return BackendServer.ok(Map.of("active_list", list));
            }
            case "app/pk_entrance": {
                // the family PK signup of the user's family: the slots, those it signed up for, and signup while one is left
                Map<String, Object> family = families.get(String.valueOf(user.get("family_id")));
                if (family == null) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "尚未加入家族", null);
                }
                return BackendServer.ok(pkEntrance(family));
            }
            case "app/time_slots": {
                // the family signs up for the PK in the picked slots; an unknown or already signed slot refuses the whole signup
                Map<String, Object> family = families.get(p.getOrDefault("family_id", ""));
                if (family == null || !members(family).contains(userId)) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "尚未加入该家族", null);
                }
                Set<String> signed = pkSignups.computeIfAbsent((String) family.get("family_id"), k -> new LinkedHashSet<>());
                List<String> picked = new ArrayList<>();
                for (String key : p.getOrDefault("time_slots", "").split(",")) {
                    if (!key.trim().isEmpty()) picked.add(key.trim());
                }
                if (picked.isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "请选择报名时间段", null);
                }
                for (String key : picked) {
                    if (!PK_SLOTS.containsKey(key)) return BackendServer.envelope(BackendServer.BAD_PARAM, "时间段不存在", null);
                    if (signed.contains(key)) return BackendServer.envelope(BackendServer.BAD_PARAM, PK_SLOTS.get(key) + " 已报名", null);
                }
                signed.addAll(picked);
                return BackendServer.ok(null);
            }
            case "app/pk_record_list":
                // the user's family's ended PKs: an operator's PK runs on (the stand-in ends none), so none is listed
                return BackendServer.ok(Map.of("pk_record_list", List.of()));
            case "app/enter_room": {
                // the family hall: whoever enters is in it until they leave; its chat room is the family's
                Map<String, Object> family = families.get(p.get("family_id"));
                if (family == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "家族不存在", null);
                }
                List<String> hall = hall(family);
                if (!hall.contains(userId)) hall.add(userId);
                List<Map<String, Object>> inHall = new ArrayList<>();
                for (String id : hall) {
                    Map<String, Object> u = users.get(id);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("user_id", id);
                    item.put("nick_name", u.getOrDefault("nick_name", ""));
                    item.put("avatar_url", u.getOrDefault("avatar_url", ""));
                    item.put("gender", String.valueOf(u.getOrDefault("gender", "")));
                    item.put("is_leader", id.equals(family.get("leader_id")));
                    inHall.add(item);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("channel_name", family.get("family_name"));
                data.put("online_cnt", String.valueOf(hall.size()));
                data.put("im_room_id", "family" + family.get("family_id"));
                data.put("need_set_channel_id", false);
                data.put("users_infoTeam", inHall);
                data.put("has_banquet", false);
                return BackendServer.ok(data);
            }
            case "app/exit_room": {
                Map<String, Object> family = families.get(p.get("family_id"));
                if (family == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "家族不存在", null);
                }
                hall(family).remove(userId);
                return BackendServer.ok(null);
            }
            case "app/leader_check": {
                // the chief application's check: the stand-in counts no time on a seat, so it checks
                // what it keeps: a member of a family who does not lead it may apply
                Map<String, Object> family = families.get(String.valueOf(user.get("family_id")));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("is_pass", family != null && !userId.equals(family.get("leader_id")));
                data.put("toast", family == null ? "加入家族后才能申请" : userId.equals(family.get("leader_id")) ? "你已经是族长" : "");
                data.put("total_on_mic_duration", 0);
                return BackendServer.ok(data);
            }
            case "app/apply_leader_pre_data": {
                Map<String, Object> data = new LinkedHashMap<>();
                Map<String, Object> record = leaderApplies.get(userId);
                data.put("status", record == null ? "" : "审核中");
                data.put("total_on_mic_duration", 0);
                data.put("record", record);
                return BackendServer.ok(data);
            }
            case "app/update_game_home": {
                // the chief application sent: its rank and its game home picture, kept as the user's record
                if (p.getOrDefault("game_rank", "").isEmpty() || p.getOrDefault("home_pic_url", "").isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "请填写段位并上传图片", null);
                }
                if (leaderApplies.containsKey(userId)) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "已提交申请", null);
                }
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("on_mic_duration", parseInt(p.get("on_mic_duration"), 0));
                record.put("game_rank", p.get("game_rank"));
                record.put("home_pic_url", p.get("home_pic_url"));
                leaderApplies.put(userId, record);
                return BackendServer.ok(null);
            }
            case "app/family_online_count": {
                // a family's members signed in now, or a group's (the family tab asks both by this name)
                Map<String, Object> family = families.get(p.getOrDefault("family_id", ""));
                Map<String, Object> group = teams.get(p.getOrDefault("family_id", ""));
                if (family == null && group == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "家族不存在", null);
                }
                int count = 0;
                List<String> counted = family != null ? members(family) : groupMembers(families.get(group.get("family_id")), group.get("family_team_id"));
                for (String member : counted) if (online(member)) count++;
                return BackendServer.ok(Map.of("online_count", String.valueOf(count)));
            }
            case "app/family_detail": {
                Map<String, Object> family = families.get(p.getOrDefault("family_id", ""));
                if (family == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "家族不存在", null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("family_id", family.get("family_id"));
                data.put("is_join", members(family).contains(userId));
                data.put("activeTotalNum", members(family).size());
                data.put("family_evening_active", false);
                // the family hall the union page opens: the family's chat room (as my_alliance_family names it)
                data.put("hall_info", Map.of("family_id", family.get("family_id"), "family_name", family.get("family_name"),
                        "im_room_id", "family" + family.get("family_id")));
                return BackendServer.ok(data);
            }
            case "app/search_member":
            case "app/family_member_list": {
                // the member search (a room's invite list, the hall's @ list) names the family as its
                // scene and asks a page at a time from 1; it lists the others, none of them in a room yet
                boolean search = route.equals("app/search_member");
                Map<String, Object> family = families.get(p.getOrDefault(search ? "scene_id" : "family_id", ""));
                if (family == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "家族不存在", null);
                }
                String query = p.getOrDefault("query_name", "").trim();
                List<Map<String, Object>> list = new ArrayList<>();
                for (String member : members(family)) {
                    if (search && member.equals(userId)) continue;
                    Map<String, Object> u = users.get(member);
                    String name = String.valueOf(u.getOrDefault("nick_name", ""));
                    if (!query.isEmpty() && !name.contains(query) && !member.equals(query)) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("user_id", member);
                    item.put("nick_name", name);
                    item.put("avatar_url", u.getOrDefault("avatar_url", ""));
                    item.put("gender", u.getOrDefault("gender", 0));
                    item.put("user_level", u.getOrDefault("user_level", 0));
                    item.put("user_role", member.equals(family.get("leader_id")) ? 1 : 0);
                    item.put("role", u.getOrDefault("role_in_family", "0"));
                    // an invite list (is_invite) offers the members as invitees: none is marked joined, which its rows show as not to invite
                    item.put("is_join", !search && !"true".equals(p.get("is_invite")));
                    list.add(item);
                }
                if (search) {
                    int size = Math.max(1, parseInt(p.get("page_size"), PAGE));
                    list = slice(list, (Math.max(1, parseInt(p.get("page_number"), 1)) - 1) * size, size);
                }
                return BackendServer.ok(Map.of("member_info_list", list));
            }
            case "app/family_rank":
            case "app/family_rank_other": {
                // the families of this union, or those of every other union, by member count
                String unionId = p.getOrDefault("union_id", "");
                if (unions.get(unionId) == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "公会不存在", null);
                }
                return BackendServer.ok(ranked(unionId, route.equals("app/family_rank")));
            }
            case "app/role_list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<Integer, String> role : ACCESS_ROLES.entrySet()) {
                    list.add(Map.of("sign_role_id", role.getKey(), "sign_role_name", role.getValue()));
                }
                return BackendServer.ok(Map.of("list", list));
            }
            case "app/check_user": {
                Map<String, Object> family = ledFamily(userId);
                if (family == null || !family.get("family_id").equals(p.get("family_id"))) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "只有族长可以申请", null);
                }
                String target = p.getOrDefault("target_user_id", "").trim();
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("is_valid", members(family).contains(target));
                data.put("reason", members(family).contains(target) ? "" : "该用户不是本家族成员");
                if (members(family).contains(target)) {
                    data.put("user_info", Map.of("user_id", target, "nickname", users.get(target).getOrDefault("nick_name", "")));
                }
                return BackendServer.ok(data);
            }
            case "app/permission_submit": {
                Map<String, Object> family = ledFamily(userId);
                if (family == null) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "只有族长可以申请", null);
                }
                com.google.gson.JsonArray asked;
                try {
                    asked = com.google.gson.JsonParser.parseString(p.getOrDefault("data", "")).getAsJsonObject().getAsJsonArray("list");
                } catch (RuntimeException e) {
                    asked = null;
                }
                if (asked == null || asked.size() == 0 || asked.size() > 3) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "一次提交最多添加3个请求", null);
                }
                List<Map<String, Object>> records = new ArrayList<>();
                for (com.google.gson.JsonElement e : asked) {
                    String target = e.getAsJsonObject().get("target_user_id").getAsString();
                    int role = e.getAsJsonObject().get("target_role").getAsInt();
                    if (!members(family).contains(target) || !ACCESS_ROLES.containsKey(role)) {
                        return BackendServer.envelope(BackendServer.BAD_PARAM, "申请的用户或身份不存在", null);
                    }
                    Map<String, Object> record = new LinkedHashMap<>();
                    record.put("target_user_id", target);
                    record.put("target_user_nick_name", users.get(target).getOrDefault("nick_name", ""));
                    record.put("target_user_to_role", ACCESS_ROLES.get(role));
                    record.put("target_user_to_role_int", role);
                    record.put("status", 1);
                    records.add(record);
                }
                Map<String, Object> request = new LinkedHashMap<>();
                request.put("family_id", family.get("family_id"));
                request.put("data_time_str", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                request.put("records", records);
                accessRequests.add(0, request);
                return BackendServer.ok(Map.of());
            }
            case "app/record_list": {
                Map<String, Object> family = ledFamily(userId);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> request : accessRequests) {
                    if (family != null && family.get("family_id").equals(request.get("family_id"))) list.add(request);
                }
                int size = Math.max(1, parseInt(p.get("size"), PAGE));
                return BackendServer.ok(Map.of("list", slice(list, Math.max(0, parseInt(p.get("page"), 0)) * size, size)));
            }
            case "app/send_red_packet": {
                // a member sends the family a red envelope: its coins (at least 50) for up to 100 members, paid at once
                Map<String, Object> family = families.get(p.getOrDefault("family_id", ""));
                if (family == null) return BackendServer.envelope(BackendServer.NOT_FOUND, "家族不存在", null);
                if (!members(family).contains(userId)) return BackendServer.envelope(BackendServer.BAD_PARAM, "你不是该家族成员", null);
                int total = parseInt(p.get("total_coin"), 0);
                int count = parseInt(p.get("rcv_user_count"), 0);
                if (total < 50 || count < 1 || count > 100 || count > total) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "红包金币或数量不对", null);
                }
                if (BackendServer.pay(user, total, "家族红包") != null) return BackendServer.envelope(COIN_SHORT, "金币不足，请充值", null);
                Map<String, Object> packet = new LinkedHashMap<>();
                packet.put("packet_id", String.valueOf(nextId++));
                packet.put("family_id", family.get("family_id"));
                packet.put("user_id", userId);
                packet.put("total_coin", total);
                packet.put("rcv_user_count", count);
                packet.put("desc", p.getOrDefault("desc", ""));
                redPackets.add(packet);
                return BackendServer.ok(Map.of("packet_id", packet.get("packet_id")));
            }
            case "app/msg_config": {
                // which family messages the user is told of: 0 none, 1 all, 2 those that @ them; the base config gives it back
                int conf = parseInt(p.get("recv_msg_conf"), -1);
                if (conf < 0 || conf > 2) return BackendServer.envelope(BackendServer.BAD_PARAM, "参数错误", null);
                user.put("recv_msg_conf", conf);
                return BackendServer.ok(null);
            }
            default:
                return null;
        }
    }

    /** A member sends the family an airdrop of one of the kinds an operator set (app/air_drop_list's gifts), paid at once. */
    Map<String, Object> sendAirDrop(Map<String, Object> user, Map<String, String> p, com.google.gson.JsonObject kinds) {
        Map<String, Object> family = families.get(p.getOrDefault("family_id", ""));
        if (family == null) return BackendServer.envelope(BackendServer.NOT_FOUND, "家族不存在", null);
        if (!members(family).contains((String) user.get("user_id"))) return BackendServer.envelope(BackendServer.BAD_PARAM, "你不是该家族成员", null);
        com.google.gson.JsonObject kind = null;
        if (kinds != null && kinds.has("gifts")) {
            for (com.google.gson.JsonElement k : kinds.getAsJsonArray("gifts")) {
                if (k.getAsJsonObject().get("airdrop_type").getAsString().equals(p.get("airdrop_type"))) kind = k.getAsJsonObject();
            }
        }
        if (kind == null) return BackendServer.envelope(BackendServer.BAD_PARAM, "空投不存在", null);
        if (BackendServer.pay(user, parseInt(kind.get("total_coin").getAsString(), 0), "家族空投") != null) {
            return BackendServer.envelope(COIN_SHORT, "金币不足，请充值", null);
        }
        Map<String, Object> airdrop = new LinkedHashMap<>();
        airdrop.put("airdrop_id", String.valueOf(nextId++));
        airdrop.put("family_id", family.get("family_id"));
        airdrop.put("user_id", user.get("user_id"));
        airdrop.put("airdrop_type", p.get("airdrop_type"));
        airdrops.add(airdrop);
        return BackendServer.ok(null);
    }

    private boolean online(String userId) {
        return signedIn.contains(userId);
    }

    private List<Map<String, Object>> ranked(Object unionId, boolean sameUnion) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> family : families.values()) {
            if (family.get("union_id").equals(unionId) != sameUnion) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("family_name", family.get("family_name"));
            item.put("cover_image", family.getOrDefault("cover_image", ""));
            item.put("family_cnt", members(family).size());
            item.put("score", String.valueOf(members(family).size()));
            list.add(item);
        }
        list.sort((a, b) -> (Integer) b.get("family_cnt") - (Integer) a.get("family_cnt"));
        for (int i = 0; i < list.size(); i++) list.get(i).put("position", i + 1);
        return list;
    }

    private static Map<String, Object> section(int id, String name) {
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("id", id);
        section.put("name", name);
        return section;
    }

    private Map<String, Object> ledFamily(String userId) {
        for (Map<String, Object> family : families.values()) {
            if (userId.equals(family.get("leader_id"))) return family;
        }
        return null;
    }

    private static List<String> images(String value) {
        List<String> list = new ArrayList<>();
        if (value == null) return list;
        for (String s : Arrays.asList(value.replace("[", "").replace("]", "").split(","))) {
            if (!s.trim().isEmpty()) list.add(s.trim());
        }
        return list;
    }

    private static <T> List<T> slice(List<T> list, int from, int size) {
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
