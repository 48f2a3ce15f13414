package backend;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The CP zone in the backend stand-in: a CP pair's days together (from the day the invite was
 * accepted, the first day counting as one), its intimacy heat (the coins of the gifts the two sent
 * each other, one degree a coin) and its love score (the number of those gifts). A user without a
 * CP has no zone.
 */
final class GamesRoutes {

    private final Map<String, Map<String, Object>> users;
    private final Map<String, Map<String, Object>> gifts;
    private final List<Map<String, Object>> sentGifts;

    GamesRoutes(Map<String, Map<String, Object>> users, Map<String, Map<String, Object>> gifts,
                List<Map<String, Object>> sentGifts) {
        this.users = users;
        this.gifts = gifts;
        this.sentGifts = sentGifts;
    }

    /** A user's love value: how many gifts the user and the user's CP sent each other, 0 without a CP. */
    int loveScore(Map<String, Object> user) {
        Object cp = user.get("only_cp_info");
        return cp instanceof Map ? heat((String) user.get("user_id"), (String) ((Map<?, ?>) cp).get("cp_user_id"))[1] : 0;
    }

    /** The heat of the gifts two users sent each other (a degree a coin) and how many there were. */
    private int[] heat(String me, String other) {
        int heat = 0;
        int count = 0;
        for (Map<String, Object> sent : sentGifts) {
            String from = String.valueOf(sent.get("user_id"));
            String to = String.valueOf(sent.get("target_user_id"));
            if (from.equals(me) && to.equals(other) || from.equals(other) && to.equals(me)) {
                Map<String, Object> gift = gifts.get(String.valueOf(sent.get("gift_id")));
                heat += (gift == null ? 0 : (Integer) gift.get("price")) * (Integer) sent.get("num");
                count++;
            }
        }
        return new int[] {heat, count};
    }

    /**
     * The CP hot detail (app/zalre_van) of the user and target_user_id, or of the user's CP when
     * none is named: whether the two are a CP, and the heat of the gifts they sent each other.
     */
    Map<String, Object> cpHot(Map<String, Object> user, Map<String, String> p) {
        String me = (String) user.get("user_id");
        Object info = user.get("only_cp_info");
        String cpId = info instanceof Map ? String.valueOf(((Map<?, ?>) info).get("cp_user_id")) : "";
        String target = p.getOrDefault("target_user_id", "");
        if (target.isEmpty()) target = cpId;
        Map<String, Object> other = users.get(target);
        if (other == null) {
            return BackendServer.envelope(BackendServer.NOT_FOUND, "暂无cp~", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_cp", target.equals(cpId));
        data.put("is_crony", false);
        data.put("mine_user_info", Map.of("avatar_url", String.valueOf(user.get("avatar_url")), "nickname", String.valueOf(user.get("nick_name"))));
        data.put("target_user_info", Map.of("avatar_url", String.valueOf(other.get("avatar_url")), "nickname", String.valueOf(other.get("nick_name"))));
        data.put("total_intimacy_heat", heat(me, target)[0]);
        return BackendServer.ok(data);
    }

    /**
     * The CP love-value rank (app/love_rank): the CP pairs with one of the two in the user's family
     * ("family") or union ("union"), or all pairs ("all"), by love score, highest first; the place of
     * the user's own pair and the love score it lacks to the pair above, or, off the rank, to the last.
     */
    Map<String, Object> loveRank(Map<String, Object> user, String scope) {
        String key = "family".equals(scope) ? "family_id" : "union".equals(scope) ? "union_id" : null;
        Object mine = key == null ? null : user.get(key);
        List<Map<String, Object>> rank = new ArrayList<>();
        List<String> pairs = new ArrayList<>();
        for (Map<String, Object> one : users.values()) {
            Object info = one.get("only_cp_info");
            Map<String, Object> two = info instanceof Map ? users.get(String.valueOf(((Map<?, ?>) info).get("cp_user_id"))) : null;
            String a = (String) one.get("user_id");
            if (two == null || a.compareTo((String) two.get("user_id")) > 0) continue; // each pair once
            if (key != null && (mine == null || "".equals(mine) || !mine.equals(one.get(key)) && !mine.equals(two.get(key)))) continue;
            boolean oneMale = "1".equals(String.valueOf(one.get("gender")));
            Map<String, Object> male = oneMale ? one : two;
            Map<String, Object> female = oneMale ? two : one;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("love_score", (double) heat(a, (String) two.get("user_id"))[1]);
            for (String side : new String[]{"male", "female"}) {
                Map<String, Object> u = "male".equals(side) ? male : female;
                row.put(side + "_avatar_url", u.get("avatar_url"));
                row.put(side + "_nick_name", u.get("nick_name"));
                row.put(side + "_gender", String.valueOf(u.get("gender")));
            }
            int at = 0;
            while (at < rank.size() && (Double) rank.get(at).get("love_score") >= (Double) row.get("love_score")) at++;
            rank.add(at, row);
            pairs.add(at, a + " " + two.get("user_id"));
        }
        int place = 0;
        for (int i = 0; i < pairs.size(); i++) {
            if (List.of(pairs.get(i).split(" ")).contains(user.get("user_id"))) place = i + 1;
        }
        double gap = place > 1 ? (Double) rank.get(place - 2).get("love_score") - (Double) rank.get(place - 1).get("love_score")
                : place == 0 && !rank.isEmpty() ? (Double) rank.get(rank.size() - 1).get("love_score") : 0;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rank", rank);
        data.put("my_rank", place);
        data.put("rank_size", rank.size());
        data.put("love_score_gap", gap);
        data.put("in_rank", place > 0);
        return BackendServer.ok(data);
    }

    Map<String, Object> answer(String route, Map<String, Object> user, Map<String, String> p) {
        Map<String, Object> owner = users.get(p.getOrDefault("target_user_id", (String) user.get("user_id")));
        Object info = owner == null ? null : owner.get("only_cp_info");
        if (!(info instanceof Map)) {
            return BackendServer.envelope(BackendServer.NOT_FOUND, "暂无cp~", null);
        }
        Map<?, ?> cp = (Map<?, ?>) info;
        String me = (String) owner.get("user_id");
        String other = (String) cp.get("cp_user_id");
        int[] heatAndCount = heat(me, other);
        int heat = heatAndCount[0];
        int count = heatAndCount[1];
        Map<String, Object> data = new LinkedHashMap<>();
        switch (route) {
            case "app/cp_zone_info": {
                LocalDate since = LocalDate.parse(String.valueOf(cp.get("since")));
                Map<String, Object> cpInfo = new LinkedHashMap<>();
                cpInfo.put("user_id", me);
                cpInfo.put("user_name", owner.get("nick_name"));
                cpInfo.put("user_avatar_url", owner.get("avatar_url"));
                cpInfo.put("cp_user_id", other);
                cpInfo.put("cp_nick_name", cp.get("cp_nick_name"));
                cpInfo.put("cp_avatar_url", cp.get("cp_avatar_url"));
                cpInfo.put("days", String.valueOf(ChronoUnit.DAYS.between(since, LocalDate.now()) + 1));
                cpInfo.put("intimacy_heat", String.valueOf(heat));
                data.put("cp_info", cpInfo);
                Map<String, Object> formed = new LinkedHashMap<>();
                formed.put("id", cp.get("cp_id"));
                formed.put("icon", "");
                formed.put("desc", "成为CP");
                formed.put("date", since.toString());
                List<Map<String, Object>> history = new ArrayList<>();
                history.add(formed);
                data.put("cp_history", history);
                return BackendServer.ok(data);
            }
            default: // app/cp_zone_tasks
                data.put("love_score", count);
                data.put("ranks", new ArrayList<>());
                data.put("bubbles", new ArrayList<>());
                return BackendServer.ok(data);
        }
    }
}
