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

    CpRoutes(Map<String, Map<String, Object>> users, Map<String, Map<String, Object>> gifts, int tokenType,
             Map<String, JsonObject> config, List<Map<String, Object>> sentGifts) {
        this.users = users;
        this.gifts = gifts;
        this.tokenType = tokenType;
        this.config = config;
        this.sentGifts = sentGifts;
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
