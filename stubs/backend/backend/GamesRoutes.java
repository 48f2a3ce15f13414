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
