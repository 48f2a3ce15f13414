package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The older group screens' part of the backend stand-in (issue 13, job 31): groups made by their
 * users, with their members and channels, kept in memory for one run; searched by name, listed
 * hottest (most members) first, joined and shown; channels made, renamed and deleted.
 */
final class GroupRoutes {

    private final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
    private final Map<String, Set<String>> members = new LinkedHashMap<>();
    /** Each group's channels (by group id), in the order made: the first is the group's default. */
    private final Map<String, Map<String, Map<String, Object>>> channels = new LinkedHashMap<>();
    private int nextId = 1;

    /** The answer to a route of this part, or null when the route is another part's. */
    Map<String, Object> answer(String route, Map<String, Object> user, Map<String, String> p) {
        String userId = (String) user.get("user_id");
        switch (route) {
            case "app/create_group": {
                String name = p.getOrDefault("group_name", "").trim();
                if (name.isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "群名称不能为空", null);
                }
                String id = String.valueOf(nextId++);
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("group_id", id);
                group.put("group_name", name);
                group.put("group_desc", p.getOrDefault("group_desc", ""));
                group.put("group_icon", p.getOrDefault("group_icon", ""));
                group.put("group_type", (int) Double.parseDouble(p.getOrDefault("group_type", "0")));
                group.put("group_master", userId);
                groups.put(id, group);
                members.put(id, new LinkedHashSet<>());
                channels.put(id, new LinkedHashMap<>());
                members.get(id).add(userId);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("group_id", id);
                return BackendServer.ok(data);
            }
            case "app/search_group": {
                String key = p.getOrDefault("key", "");
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> group : groups.values()) {
                    if (((String) group.get("group_name")).contains(key)) found.add(info(group));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("group_search", found);
                return BackendServer.ok(data);
            }
            case "app/hot_group_list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> group : groups.values()) list.add(info(group));
                list.sort((a, b) -> (Integer) b.get("member_count") - (Integer) a.get("member_count"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("group_list", list);
                return BackendServer.ok(data);
            }
            case "app/join_group":
            case "app/group_detail": {
                String id = p.getOrDefault("group_id", "");
                Map<String, Object> group = groups.get(id);
                if (group == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "群不存在", null);
                }
                if (route.equals("app/join_group")) {
                    if (!members.get(id).add(userId)) {
                        return BackendServer.envelope(BackendServer.BAD_PARAM, "你已在群中", null);
                    }
                    return BackendServer.ok(null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("group_info", info(group));
                data.put("is_member", members.get(id).contains(userId));
                return BackendServer.ok(data);
            }
            case "app/create_channel":
            case "app/delete_channel":
            case "app/update_channel_name": {
                Map<String, Map<String, Object>> rooms = channels.get(p.getOrDefault("group_id", ""));
                if (rooms == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "群不存在", null);
                }
                if (route.equals("app/create_channel")) {
                    String name = p.getOrDefault("room_name", "").trim();
                    if (name.isEmpty()) {
                        return BackendServer.envelope(BackendServer.BAD_PARAM, "频道名称不能为空", null);
                    }
                    String id = String.valueOf(nextId++);
                    Map<String, Object> room = new LinkedHashMap<>();
                    room.put("_id", id);
                    room.put("room_name", name);
                    room.put("room_type", 0);
                    room.put("im_room_id", "group_room" + id);
                    room.put("room_master", userId);
                    rooms.put(id, room);
                    return BackendServer.ok(null);
                }
                Map<String, Object> room = rooms.get(p.getOrDefault("room_id", ""));
                if (room == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "频道不存在", null);
                }
                if (route.equals("app/delete_channel")) {
                    rooms.remove(room.get("_id"));
                } else {
                    room.put("room_name", p.getOrDefault("name", ""));
                }
                return BackendServer.ok(null);
            }
            default:
                return null;
        }
    }

    private Map<String, Object> info(Map<String, Object> group) {
        Map<String, Object> info = new LinkedHashMap<>(group);
        info.put("member_count", members.get((String) group.get("group_id")).size());
        info.put("group_channels", new ArrayList<>(channels.get((String) group.get("group_id")).values()));
        return info;
    }
}
