package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The token gifts and the blind boxes in the backend stand-in (part cp).
 *
 * The token gifts (信物) of a relation: the token page (cp/xin_wu_relation) gets the relation with
 * the target (the days a CP has been together) and the token gifts of that relation, the
 * catalogue's gifts of the CP token's type for a CP (xinwu_type 1) or any relation (none); the
 * catalogue has no close friends' tokens (xinwu_type 2). A token gift is sent as any gift.
 *
 * Blind boxes (盲盒): the boxes are what an operator configures (app/blind_box: list of
 * box_gift_id, name, blind_box_type 0/1/2 for 初级/中级/高级, discount in tenths, and gift_ids, the
 * gifts a box opens to); an operator gives a user boxes (giveBlindBox). The room gift panel lists
 * the boxes with the number held (cnt, with the kin gifts). Opening one for a target
 * (app/blind_gift_info) draws the next gift of its list in turn; sending that gift (app/send_gift
 * with the box_gift_id) uses up the box, takes the gift's price at the box's discount from the
 * coins (refused with 17039 when short), records the gift and, for the sender, the box's record,
 * which app/pelno_vel_record lists by the box's type, newest first.
 */
final class CpRoutes {

    private final Map<String, Map<String, Object>> users;
    private final Map<String, Map<String, Object>> gifts;
    private final int tokenType;
    private final Map<String, JsonObject> config;
    private final List<Map<String, Object>> sentGifts;
    // blind boxes: each user's boxes held (box id -> number), the box each has opened, the draws so
    // far and the records of the boxes sent
    private final Map<String, Map<String, Integer>> boxesHeld = new HashMap<>();
    private final Map<String, Map<String, Object>> openedBoxes = new HashMap<>();
    private final Map<String, Integer> draws = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> boxRecords = new HashMap<>();
    // the CP zone's privilege each user holds (vip_type, vip_time: the day it ends)
    private final Map<String, Map<String, Object>> privileges = new HashMap<>();
    private static final int PRIVILEGE_COIN_SHORT = 21012;

    CpRoutes(Map<String, Map<String, Object>> users, Map<String, Map<String, Object>> gifts, int tokenType,
             Map<String, JsonObject> config, List<Map<String, Object>> sentGifts) {
        this.users = users;
        this.gifts = gifts;
        this.tokenType = tokenType;
        this.config = config;
        this.sentGifts = sentGifts;
    }

    /**
     * The CP zone's privileges (app/cp_zone_privilege): the user's love value and avatar, the privileges
     * and the prices an operator sets (config app/cp_zone_privilege: vip_content, price_page, each price
     * a vip_type with its coin and month), and the privilege the user holds (vip_page), none until paid.
     */
    Map<String, Object> privilege(Map<String, Object> user, int loveScore) {
        JsonObject set = config.getOrDefault("app/cp_zone_privilege", new JsonObject());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("love_score", String.valueOf(loveScore));
        page.put("avatar_url", user.get("avatar_url"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_page", page);
        // none set: no list at all, which the page leaves as it is (from an empty price list it would post a null choice that its observer does not take)
        if (set.has("vip_content")) data.put("vip_content", set.get("vip_content"));
        if (set.has("price_page")) data.put("price_page", set.get("price_page"));
        data.put("vip_page", privileges.get((String) user.get("user_id")));
        return BackendServer.ok(data);
    }

    /**
     * Opens a privilege (app/enable_privilege: vip_type, activate_for_cp) for the user or the user's CP:
     * its price leaves the user's coins (refused with 21012 when short, as the page then offers a
     * recharge); it lasts its months from today, or from the end of the one held.
     */
    Map<String, Object> enablePrivilege(Map<String, Object> user, Map<String, String> p) {
        JsonObject type = null;
        JsonObject set = config.getOrDefault("app/cp_zone_privilege", new JsonObject());
        for (JsonElement price : set.has("price_page") ? set.getAsJsonArray("price_page") : new JsonArray()) {
            if (price.getAsJsonObject().get("vip_type").getAsString().equals(p.getOrDefault("vip_type", ""))) type = price.getAsJsonObject();
        }
        if (type == null) return BackendServer.envelope(BackendServer.NOT_FOUND, "特权不存在", null);
        String owner = (String) user.get("user_id");
        if ("true".equals(p.get("activate_for_cp"))) {
            Object cp = user.get("only_cp_info");
            if (!(cp instanceof Map)) return BackendServer.envelope(BackendServer.NOT_FOUND, "暂无cp~", null);
            owner = String.valueOf(((Map<?, ?>) cp).get("cp_user_id"));
        }
        if (BackendServer.pay(user, type.get("coin").getAsInt(), "开通CP特权") != null) {
            return BackendServer.envelope(PRIVILEGE_COIN_SHORT, "金币不足，请充值", null);
        }
        Map<String, Object> held = privileges.get(owner);
        LocalDate from = held == null ? LocalDate.now() : LocalDate.parse((String) held.get("vip_time"));
        Map<String, Object> vip = new LinkedHashMap<>();
        vip.put("vip_type", type.get("vip_type").getAsString());
        vip.put("vip_time", from.plusMonths(type.has("month") ? type.get("month").getAsInt() : 1).toString());
        privileges.put(owner, vip);
        return BackendServer.ok(null);
    }

    /** The CP zone's daily tasks: a quiz task of each type an operator set, done once finished. */
    static List<Map<String, Object>> zoneTasks(Map<String, JsonObject> quizzes, List<String> finished) {
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (String type : quizzes.keySet()) {
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("type", type);
            task.put("task_id", type);
            task.put("cpTitle", quizzes.get(type).has("title") ? quizzes.get(type).get("title").getAsString() : "");
            task.put("task_status", finished.contains(type) ? 1 : 0);
            tasks.add(task);
        }
        return tasks;
    }

    Map<String, Object> answer(String route, Map<String, Object> user, Map<String, String> p) {
        switch (route) {
            case "cp/xin_wu_relation":
                return relation(user, p);
            case "app/blind_gift_info":
                return openBox(user, p.getOrDefault("target_user_id", ""));
            case "app/send_gift":
                return sendBox(user, p);
            case "app/pelno_vel_record": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> record : boxRecords.getOrDefault((String) user.get("user_id"), new ArrayList<>())) {
                    if (String.valueOf(record.get("blind_box_type")).equals(p.getOrDefault("blind_box_type", "0"))) list.add(0, record);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("record_list", list);
                return BackendServer.ok(data);
            }
            default:
                return BackendServer.envelope(BackendServer.NOT_FOUND, "unknown " + route, null);
        }
    }

    private Map<String, Object> relation(Map<String, Object> user, Map<String, String> p) {
        Map<String, Object> target = users.get(p.getOrDefault("target_user_id", ""));
        if (target == null || target == user) {
            return BackendServer.envelope(BackendServer.NOT_FOUND, "用户不存在", null);
        }
        String type = p.getOrDefault("xinwu_type", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> gift : gifts.values()) {
            if (gift.get("type").equals(tokenType) && !"2".equals(type)) list.add(gift);
        }
        Object info = user.get("only_cp_info");
        long days = 0;
        if (info instanceof Map && target.get("user_id").equals(((Map<?, ?>) info).get("cp_user_id"))) {
            days = ChronoUnit.DAYS.between(LocalDate.parse(String.valueOf(((Map<?, ?>) info).get("since"))), LocalDate.now()) + 1;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gift_list", list);
        data.put("cp_together_days", days);
        data.put("target_user_id", target.get("user_id"));
        data.put("target_nick_name", target.get("nick_name"));
        data.put("target_avatar_url", target.get("avatar_url"));
        data.put("cp_icon", "");
        return BackendServer.ok(data);
    }

    /** The boxes an operator configured (app/blind_box). */
    private List<JsonObject> boxes() {
        List<JsonObject> list = new ArrayList<>();
        JsonObject blindBox = config.get("app/blind_box");
        if (blindBox != null && blindBox.has("list")) {
            for (JsonElement e : blindBox.getAsJsonArray("list")) list.add(e.getAsJsonObject());
        }
        return list;
    }

    void giveBox(String userId, int boxGiftId) {
        boxesHeld.computeIfAbsent(userId, k -> new HashMap<>()).merge(String.valueOf(boxGiftId), 1, Integer::sum);
    }

    /** The boxes as gifts of the room's panel, with the number the user holds. */
    List<Map<String, Object>> boxGifts(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject box : boxes()) {
            String id = box.get("box_gift_id").getAsString();
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("id", box.get("box_gift_id").getAsInt());
            gift.put("name", box.get("name").getAsString());
            gift.put("icon", "");
            gift.put("box_type", 2);
            gift.put("box_gift_id", box.get("box_gift_id").getAsInt());
            gift.put("cnt", boxesHeld.getOrDefault(userId, new HashMap<>()).getOrDefault(id, 0));
            gift.put("not_enough_msg", "还没有" + box.get("name").getAsString());
            list.add(gift);
        }
        return list;
    }

    /** Opens a box the user holds for the target: the next gift of the box's list, at its discount. */
    private Map<String, Object> openBox(Map<String, Object> user, String targetId) {
        String userId = (String) user.get("user_id");
        Map<String, Object> target = users.get(targetId);
        if (target == null || target == user) {
            return BackendServer.envelope(BackendServer.NOT_FOUND, "请选择送礼对象", null);
        }
        for (JsonObject box : boxes()) {
            String id = box.get("box_gift_id").getAsString();
            if (boxesHeld.getOrDefault(userId, new HashMap<>()).getOrDefault(id, 0) <= 0) continue;
            JsonArray giftIds = box.getAsJsonArray("gift_ids");
            int draw = draws.merge(userId, 1, Integer::sum) - 1;
            Map<String, Object> gift = new LinkedHashMap<>(gifts.get(giftIds.get(draw % giftIds.size()).getAsString()));
            int discount = box.has("discount") ? box.get("discount").getAsInt() : 10;
            gift.put("price", (Integer) gift.get("price") * discount / 10);
            Map<String, Object> opened = new LinkedHashMap<>();
            opened.put("box", box);
            opened.put("gift", gift);
            opened.put("target_user_id", targetId);
            openedBoxes.put(userId, opened);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", box.get("name").getAsString());
            data.put("avatar_url", target.get("avatar_url"));
            data.put("target_user_id", targetId);
            data.put("gift_info", gift);
            data.put("gift_list", List.of(gift));
            data.put("discount", discount);
            data.put("random_count", 0);
            data.put("box_gift_id", box.get("box_gift_id").getAsInt());
            return BackendServer.ok(data);
        }
        return BackendServer.envelope(BackendServer.NOT_FOUND, "没有可以打开的盲盒", null);
    }

    /** Sends the gift of the box the user opened: the box is used up, the gift paid and recorded. */
    private Map<String, Object> sendBox(Map<String, Object> user, Map<String, String> p) {
        String userId = (String) user.get("user_id");
        Map<String, Object> opened = openedBoxes.get(userId);
        if (opened == null || !((JsonObject) opened.get("box")).get("box_gift_id").getAsString().equals(p.get("box_gift_id"))
                || !String.valueOf(((Map<?, ?>) opened.get("gift")).get("id")).equals(p.get("gift_id"))) {
            return BackendServer.envelope(BackendServer.NOT_FOUND, "盲盒已失效", null);
        }
        JsonObject box = (JsonObject) opened.get("box");
        Map<?, ?> gift = (Map<?, ?>) opened.get("gift");
        int price = (Integer) gift.get("price");
        Map<String, Object> refused = BackendServer.pay(user, price, "送出" + gift.get("name"));
        if (refused != null) return refused;
        boxesHeld.get(userId).merge(box.get("box_gift_id").getAsString(), -1, Integer::sum);
        openedBoxes.remove(userId);
        String time = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        String targetId = (String) opened.get("target_user_id");
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("gift_id", gift.get("id"));
        sent.put("num", 1);
        sent.put("target_user_id", targetId);
        sent.put("user_id", userId);
        sent.put("time", time);
        sentGifts.add(sent);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("blind_box_type", box.get("blind_box_type").getAsInt());
        record.put("create_time", time);
        record.put("icon", gift.get("icon"));
        record.put("name", gift.get("name"));
        record.put("nick_name", users.get(targetId).get("nick_name"));
        boxRecords.computeIfAbsent(userId, k -> new ArrayList<>()).add(record);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coins", ((Number) user.get("coin")).longValue());
        data.put("gift_id", gift.get("id"));
        data.put("target_user_id", targetId);
        return BackendServer.ok(data);
    }
}
