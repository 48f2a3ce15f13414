package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The profile page's parts in the backend stand-in. The game packages the app asks about before a
 * profile: none is offered, so none counts as installed. A user's photos: those put on the
 * profile (none is uploaded here, so the list is empty). Interest cards: the kinds an operator
 * configures (BackendServer.configure("app/interest_config", {"list": [...]}), each with item_id,
 * name, type and the choices in details); a user fills in a card of a kind (use_item with the
 * choices as JSON in data), which the profile then shows in interest_list, one card a kind; the
 * same call without data removes the card.
 */
final class ProfileRoutes {

    private final Map<String, Map<String, Object>> users;
    private final Map<String, JsonObject> config;

    ProfileRoutes(Map<String, Map<String, Object>> users, Map<String, JsonObject> config) {
        this.users = users;
        this.config = config;
    }

    Map<String, Object> answer(String route, Map<String, Object> user, Map<String, String> p) {
        Map<String, Object> data = new LinkedHashMap<>();
        switch (route) {
            case "app/support_game_pkg_list":
                data.put("result", new ArrayList<>());
                return BackendServer.ok(data);
            case "app/user_photos": {
                Map<String, Object> owner = users.get(p.getOrDefault("target_user_id", (String) user.get("user_id")));
                if (owner == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "用户不存在", null);
                }
                data.put("photos", owner.getOrDefault("photos", new ArrayList<>()));
                return BackendServer.ok(data);
            }
            case "app/interest_config":
                return BackendServer.ok(kinds());
            case "app/use_item":
                return useItem(user, p.getOrDefault("item_id", ""), p.get("data"));
            default:
                return BackendServer.envelope(404, "no such endpoint: " + route, null);
        }
    }

    private List<JsonElement> kinds() {
        List<JsonElement> list = new ArrayList<>();
        JsonObject configured = config.get("app/interest_config");
        if (configured != null && configured.has("list")) {
            configured.getAsJsonArray("list").forEach(list::add);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> useItem(Map<String, Object> user, String itemId, String choices) {
        JsonObject kind = null;
        for (JsonElement k : kinds()) {
            if (itemId.equals(k.getAsJsonObject().get("item_id").getAsString())) kind = k.getAsJsonObject();
        }
        if (kind == null) {
            return BackendServer.envelope(BackendServer.NOT_FOUND, "兴趣卡不存在", null);
        }
        List<Map<String, Object>> cards = (List<Map<String, Object>>) user.computeIfAbsent("interest_list", k -> new ArrayList<>());
        cards.removeIf(c -> itemId.equals(c.get("item_id")));
        if (choices == null) {
            return BackendServer.ok(null);
        }
        JsonObject chosen = JsonParser.parseString(choices).getAsJsonObject();
        List<String> bottom = new ArrayList<>();
        String content = "";
        for (Map.Entry<String, JsonElement> e : chosen.entrySet()) {
            List<String> values = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(v -> values.add(v.getAsString()));
            if (e.getKey().equals("content")) {
                content = values.isEmpty() ? "" : values.get(0);
            } else {
                bottom.addAll(values);
            }
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("item_id", itemId);
        card.put("card_config", kind);
        card.put("card_desc_top", kind.get("name").getAsString());
        card.put("card_desc_bottom", String.join("/", bottom));
        card.put("content", content);
        card.put("data", chosen);
        cards.add(card);
        return BackendServer.ok(null);
    }
}
