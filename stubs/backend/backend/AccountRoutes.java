package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The anti-fraud quiz of the backend stand-in. An operator sets a task type's quiz (its title,
 * guide, reward and questions, each question with its options and which of them are right:
 * {@link BackendServer#setAntiFraudQuiz}); the question list answers with the quiz set for the
 * asked type, and there is none until then. The app checks the answers against the options' flags;
 * a user who answered every question right finishes the task, which is kept for that user, once.
 * Coin refunds: the sender of a gift (its relate id is its place among the gifts sent, from 1) may
 * ask once for its coins back, with one of the refund reasons an operator configures
 * ({@code app/coin_refund_types}, none until then), a phone and a description; the refund is kept
 * as under way (status 1) and listed in the user's refund records. No one reviews it here.
 * Complaints: the sender or receiver of a gift may complain about it once, with one of the reasons an
 * operator configures ({@code app/refund_complaint}, none until then), a phone and a reason; the
 * complaint is kept as under review. No one reviews it here.
 * Gift coins are exchanged for gifts of the catalogue at their price, into the user's bag; an
 * exchange dearer than the gift coins held is refused. Security center: the articles an operator
 * publishes for an official account ({@link BackendServer#publishSecurityArticle}), newest first, a
 * page at a time (those before a time given); its tabs and article address are what an operator
 * configures ({@code app/security_config}), none until then.
 * Appeals: a chat message the content review flagged ({@link BackendServer#flagChat}) can be
 * appealed once by its sender, with a reason; the appeal is kept as under review (status 0, -1
 * before it), and no one reviews it here.
 */
final class AccountRoutes {

    private final Map<String, Map<String, Object>> users;
    private final Map<String, Map<String, Object>> gifts;
    private final List<Map<String, Object>> sentGifts;
    private final Map<String, JsonObject> config;
    /** Each user's bag of gifts exchanged for gift coins (gift id -> number). */
    private final Map<String, Map<String, Integer>> bags = new HashMap<>();
    /** Each official account's security articles, in the order published. */
    private final Map<String, List<Map<String, Object>>> articles = new HashMap<>();
    private long lastArticleTime;
    /** The refunds asked for, by relate id of the gift sent. */
    private final Map<String, Map<String, Object>> refunds = new LinkedHashMap<>();
    /** The complaints about gifts, by user and relate id of the gift, each under review (status 0). */
    private final Map<String, Map<String, Object>> complaints = new LinkedHashMap<>();

    AccountRoutes(Map<String, Map<String, Object>> users, Map<String, Map<String, Object>> gifts,
                  List<Map<String, Object>> sentGifts, Map<String, JsonObject> config) {
        this.users = users;
        this.gifts = gifts;
        this.sentGifts = sentGifts;
        this.config = config;
    }

    /** The flagged chat messages, by relate id (user_id, audit_type, text, appeal_status, appeal_reason). */
    private final Map<String, Map<String, Object>> flags = new LinkedHashMap<>();

    private final Map<String, JsonObject> quizzes = new HashMap<>();
    final Map<String, Set<String>> finishedTasks = new HashMap<>();

    void setQuiz(String taskType, String json) {
        quizzes.put(taskType, JsonParser.parseString(json).getAsJsonObject());
    }

    Map<String, Object> answer(String route, Map<String, Object> user, Map<String, String> p) {
        String userId = (String) user.get("user_id");
        switch (route) {
            case "app/gift_order":
            case "app/coin_refund_types":
            case "app/create_refund":
            case "app/coin_refund_records":
            case "app/gift_complaint":
                return refund(route, userId, p);
            case "app/refund_complaint": {
                // the complaint reasons (result) are what an operator configures, none until then
                JsonObject types = config.get(route);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("result", types == null ? new ArrayList<>() : types.get("result"));
                return BackendServer.ok(data);
            }
            case "app/submit_complaint":
                return complain(userId, p);
            // the report page's reasons (typeDesc: id, desc) and notice are what an operator configures, none until then
            case "user_report/report_user_desc":
            case "app/security_config": {
                JsonObject config = this.config.get(route);
                return BackendServer.ok(config == null ? new LinkedHashMap<>() : config);
            }
            case "app/security_articles": {
                List<Map<String, Object>> all = articles.getOrDefault(p.getOrDefault("account_id", ""), new ArrayList<>());
                long before = Long.parseLong(p.getOrDefault("update_timestamp", String.valueOf(Long.MAX_VALUE)));
                int size = Integer.parseInt(p.getOrDefault("page_size", "20"));
                List<Map<String, Object>> page = new ArrayList<>();
                for (int i = all.size() - 1; i >= 0 && page.size() < size; i--) {
                    if ((long) all.get(i).get("update_timestamp") < before) page.add(all.get(i));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("articles", page);
                return BackendServer.ok(data);
            }
            case "app/appeal_info":
            case "app/submit_appeal": {
                Map<String, Object> flag = flags.get(p.getOrDefault("relate_id", ""));
                if (flag == null || !userId.equals(flag.get("user_id"))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "记录不存在", null);
                }
                if ("app/appeal_info".equals(route)) return BackendServer.ok(flag);
                String reason = p.getOrDefault("appeal_reason", "").trim();
                if (reason.isEmpty()) return BackendServer.envelope(BackendServer.BAD_PARAM, "请填写申诉原因", null);
                if (!Integer.valueOf(-1).equals(flag.get("appeal_status"))) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "已申诉", null);
                }
                flag.put("appeal_reason", reason);
                flag.put("appeal_status", 0);
                return BackendServer.ok(null);
            }
            case "anti_fraud/question_list": {
                JsonObject quiz = quizzes.get(p.getOrDefault("task_type", ""));
                if (quiz == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "暂无题目", null);
                }
                return BackendServer.ok(quiz);
            }
            default: { // anti_fraud/finish_task
                String taskId = p.getOrDefault("task_id", "");
                if (taskId.isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "task_id is required", null);
                }
                if (!finishedTasks.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(taskId)) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "任务已完成", null);
                }
                return BackendServer.ok(null);
            }
        }
    }

    private Map<String, Object> refund(String route, String userId, Map<String, String> p) {
        Map<String, Object> data = new LinkedHashMap<>();
        if ("app/coin_refund_records".equals(route)) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : refunds.values()) {
                if (userId.equals(r.get("user_id"))) list.add(0, r);
            }
            int page = Integer.parseInt(p.getOrDefault("page", "0"));
            int size = Integer.parseInt(p.getOrDefault("page_size", "20"));
            data.put("refund_list", new ArrayList<>(list.subList(Math.min(page * size, list.size()), Math.min((page + 1) * size, list.size()))));
            return BackendServer.ok(data);
        }
        String relateId = p.getOrDefault("relate_id", "");
        int index = relateId.matches("[1-9][0-9]{0,8}") ? Integer.parseInt(relateId) - 1 : -1;
        if (index < 0 || index >= sentGifts.size()) {
            // the refund reasons are the operator's whatever the order; without one no coins come back
            if ("app/coin_refund_types".equals(route)) return refundTypes(data, "0");
            return BackendServer.envelope(BackendServer.NOT_FOUND, "订单不存在", null);
        }
        Map<String, Object> sent = sentGifts.get(index);
        Map<String, Object> gift = gifts.get(String.valueOf(sent.get("gift_id")));
        Map<String, Object> to = users.getOrDefault(String.valueOf(sent.get("target_user_id")), new HashMap<>());
        String coins = String.valueOf((Integer) gift.get("price") * (Integer) sent.get("num"));
        boolean mine = userId.equals(sent.get("user_id"));
        switch (route) {
            case "app/gift_order": {
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("relate_id", relateId);
                order.put("account_record_id", relateId);
                order.put("user_id", sent.get("user_id"));
                Map<String, Object> from = users.getOrDefault((String) sent.get("user_id"), new HashMap<>());
                order.put("nick_name", from.get("nick_name"));
                order.put("avatar_url", from.get("avatar_url"));
                if (refunds.containsKey(relateId)) order.put("refund_status", refunds.get(relateId).get("refund_status"));
                order.put("to_user_id", to.get("user_id"));
                order.put("to_user_nick_name", to.get("nick_name"));
                order.put("to_user_avatar_url", to.get("avatar_url"));
                order.put("total_gift_price", coins);
                order.put("record_type_desc", gift.get("name") + "×" + sent.get("num"));
                order.put("create_datetime", sent.get("time"));
                data.put("order_info", order);
                Map<String, Object> refundInfo = new LinkedHashMap<>();
                refundInfo.put("refund_coin", coins);
                refundInfo.put("phone", mine ? users.get(userId).get("phone") : "");
                refundInfo.put("refund_text", "撤回后将退还" + coins + "金币");
                refundInfo.put("refund_pending_text", "撤回申请处理中");
                data.put("refund_info", refundInfo);
                data.put("show_refund_entrance", mine && !refunds.containsKey(relateId));
                return BackendServer.ok(data);
            }
            case "app/coin_refund_types":
                return refundTypes(data, coins);
            case "app/gift_complaint":
                // the sender's refund of the gift, if one was asked for
                if (mine) data.put("user_refund_info", refunds.get(relateId));
                return BackendServer.ok(data);
            default: { // app/create_refund
                if (!mine) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "只能撤回自己送出的礼物", null);
                }
                if (refunds.containsKey(relateId)) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "该礼物已申请撤回", null);
                }
                for (String key : List.of("refund_type", "phone", "reason")) {
                    if (p.getOrDefault(key, "").isEmpty()) {
                        return BackendServer.envelope(BackendServer.BAD_PARAM, key + " is required", null);
                    }
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("refund_id", "r" + (refunds.size() + 1));
                r.put("user_id", userId);
                r.put("refund_status", "1");
                r.put("refund_status_desc", "处理中");
                r.put("coin", Integer.parseInt(coins));
                r.put("phone", p.get("phone"));
                r.put("refund_type", p.get("refund_type"));
                r.put("reason", p.get("reason"));
                r.put("to_user_id", to.get("user_id"));
                r.put("to_user_nick_name", to.get("nick_name"));
                r.put("to_user_avatar_url", to.get("avatar_url"));
                r.put("record_type_desc", gift.get("name") + "×" + sent.get("num"));
                r.put("update_datetime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                refunds.put(relateId, r);
                data.put("refund_id", r.get("refund_id"));
                return BackendServer.ok(data);
            }
        }
    }

    private Map<String, Object> refundTypes(Map<String, Object> data, String coins) {
        JsonObject types = config.get("app/coin_refund_types");
        data.put("refund_types", types == null ? new ArrayList<>() : types.get("refund_types"));
        data.put("refund_coin", coins);
        data.put("succ_tip", "审核通过后退还至账户");
        return BackendServer.ok(data);
    }

    /** A complaint about a gift the user sent or received: kept once a gift and user, under review. */
    private Map<String, Object> complain(String userId, Map<String, String> p) {
        String relateId = p.getOrDefault("relate_id", "");
        int index = relateId.matches("[1-9][0-9]{0,8}") ? Integer.parseInt(relateId) - 1 : -1;
        Map<String, Object> sent = index >= 0 && index < sentGifts.size() ? sentGifts.get(index) : null;
        if (sent == null || !(userId.equals(sent.get("user_id")) || userId.equals(String.valueOf(sent.get("target_user_id"))))) {
            return BackendServer.envelope(BackendServer.NOT_FOUND, "订单不存在", null);
        }
        if (complaints.containsKey(userId + "-" + relateId)) {
            return BackendServer.envelope(BackendServer.BAD_PARAM, "该礼物已投诉", null);
        }
        for (String key : List.of("complaint_type", "phone", "reason")) {
            if (p.getOrDefault(key, "").isEmpty()) {
                return BackendServer.envelope(BackendServer.BAD_PARAM, key + " is required", null);
            }
        }
        Map<String, Object> c = new LinkedHashMap<>();
        for (String key : List.of("complaint_type", "operator_id", "phone", "reason", "relate_id")) c.put(key, p.get(key));
        c.put("status", 0);
        complaints.put(userId + "-" + relateId, c);
        return BackendServer.ok(null);
    }

    Map<String, Object> exchangeGift(Map<String, Object> user, Map<String, String> p) {
        Map<String, Object> gift = gifts.get(p.getOrDefault("gift_id", ""));
        if (gift == null) {
            return BackendServer.envelope(BackendServer.NOT_FOUND, "礼物不存在", null);
        }
        int count;
        try {
            count = Integer.parseInt(p.get("gift_count"));
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count < 1) {
            return BackendServer.envelope(BackendServer.BAD_PARAM, "数量不正确", null);
        }
        Object held = user.get("giftcoin");
        double giftCoins = held == null ? 0 : Double.parseDouble(String.valueOf(held));
        int cost = (Integer) gift.get("price") * count;
        if (giftCoins < cost) {
            return BackendServer.envelope(BackendServer.COIN_NOT_ENOUGH, "礼物币不足", null);
        }
        user.put("giftcoin", giftCoins - cost);
        BackendServer.pushWallet(user, "giftcoin");
        bags.computeIfAbsent((String) user.get("user_id"), k -> new LinkedHashMap<>())
                .merge(String.valueOf(gift.get("id")), count, Integer::sum);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("giftcoin", giftCoins - cost);
        return BackendServer.ok(data);
    }

    /** Adds the user's gifts exchanged for gift coins to a bag's list, as normal gifts (type 4). */
    void listBag(String userId, List<Object> list) {
        bags.getOrDefault(userId, Map.of()).forEach((id, num) -> {
            Map<String, Object> gift = gifts.get(id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", 4);
            item.put("gift_id", gift.get("id"));
            item.put("record_id", gift.get("id"));
            item.put("name", gift.get("name"));
            item.put("image", gift.get("icon"));
            item.put("coins", String.valueOf(gift.get("price")));
            item.put("num", num);
            list.add(item);
        });
    }

    /** Takes num of a gift from the user's bag; false when the bag holds fewer. */
    boolean takeFromBag(String userId, String giftId, int num) {
        Map<String, Integer> bag = bags.getOrDefault(userId, new HashMap<>());
        int held = bag.getOrDefault(giftId, 0);
        if (held < num) return false;
        if (held == num) bag.remove(giftId);
        else bag.put(giftId, held - num);
        return true;
    }

    Map<String, Integer> bag(String userId) {
        return new LinkedHashMap<>(bags.getOrDefault(userId, new HashMap<>()));
    }

    String publishArticle(String accountId, String title, String summary) {
        long now = Math.max(System.currentTimeMillis(), lastArticleTime + 1);
        lastArticleTime = now;
        List<Map<String, Object>> list = articles.computeIfAbsent(accountId, k -> new ArrayList<>());
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("id", accountId + "-" + (list.size() + 1));
        article.put("title", title);
        article.put("summary", summary);
        article.put("cover", "");
        article.put("update_timestamp", now);
        list.add(article);
        return (String) article.get("id");
    }

    String flagChat(String userId, String auditType, String text) {
        Map<String, Object> flag = new LinkedHashMap<>();
        flag.put("user_id", userId);
        flag.put("audit_type", auditType);
        flag.put("text", text);
        flag.put("appeal_status", -1);
        String relateId = String.valueOf(flags.size() + 1);
        flags.put(relateId, flag);
        return relateId;
    }

    /** The quizzes an operator set, by task type (the CP zone's daily tasks, part cp). */
    Map<String, JsonObject> quizzes() {
        return quizzes;
    }

    List<String> finished(String userId) {
        return new ArrayList<>(finishedTasks.getOrDefault(userId, new LinkedHashSet<>()));
    }
}
