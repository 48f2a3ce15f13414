package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The official-assistant chats of the backend stand-in: what a user sends to an assistant account
 * is kept, in memory for one run, and the chat's message list pages through what was kept, newest
 * first. An assistant sends nothing by itself and has no bottom menu set up.
 */
final class AssistantRoutes {

    private final Map<String, List<Map<String, Object>>> chats = new LinkedHashMap<>();
    private long lastTime;

    Map<String, Object> answer(String route, Map<String, Object> user, Map<String, String> p) {
        String assistant = p.getOrDefault("official_accid", "");
        if (assistant.isEmpty()) {
            return BackendServer.envelope(BackendServer.BAD_PARAM, "official_accid is required", null);
        }
        String chatKey = user.get("user_id") + "|" + assistant;
        List<Map<String, Object>> chat = chats.computeIfAbsent(chatKey, k -> new ArrayList<>());
        Map<String, Object> data = new LinkedHashMap<>();
        switch (route) {
            case "app/assistant_bottom_nav":
                data.put("menu_list", new ArrayList<>());
                return BackendServer.ok(data);
            case "app/assistant_send_message": {
                String content = p.getOrDefault("content", "");
                if (content.isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "content is required", null);
                }
                long now = Math.max(System.currentTimeMillis(), lastTime + 1);
                lastTime = now;
                Map<String, Object> message = new LinkedHashMap<>();
                message.put("msg_id", String.valueOf(now));
                message.put("msg_type", p.getOrDefault("msg_type", "Text"));
                message.put("content", content);
                message.put("from_user_id", user.get("user_id"));
                message.put("account_head", user.getOrDefault("avatar_url", ""));
                message.put("timestamp", now);
                message.put("msg_datatime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(now)));
                chat.add(message);
                // the answer lists what the assistant sent back: nothing
                data.put("msg_list", new ArrayList<>());
                return BackendServer.ok(data);
            }
            default: {
                // app/assistant_msg_list: timestamp 1 asks for the newest page, any other value for
                // the messages before it
                long before = Long.parseLong(p.getOrDefault("timestamp", "1"));
                int size = Integer.parseInt(p.getOrDefault("page_size", "20"));
                List<Map<String, Object>> page = new ArrayList<>();
                for (int i = chat.size() - 1; i >= 0 && page.size() < size; i--) {
                    if (before == 1 || (long) chat.get(i).get("timestamp") < before) {
                        page.add(chat.get(i));
                    }
                }
                data.put("msg_list", page);
                return BackendServer.ok(data);
            }
        }
    }
}
