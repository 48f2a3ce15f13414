package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The older group screens' part of the backend stand-in (job 31): groups made by their
 * users, with their members and channels, kept in memory for one run; searched by name, listed
 * hottest (most members) first, joined and shown; channels made, renamed and deleted; a group's
 * info changed, the group left or dismissed; its roles made, changed and listed, and each member's
 * role. A role's rights are the codes of the app's constant.GroupPermission (group_permissions) and
 * its channel lists those of constant.ChannelPermission (ids, or ALL_CHANNELS for every channel).
 */
final class GroupRoutes {

    private final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
    private final Map<String, Set<String>> members = new LinkedHashMap<>();
    /** Each group's channels (by group id), in the order made: the first is the group's default. */
    private final Map<String, Map<String, Map<String, Object>>> channels = new LinkedHashMap<>();
    private int nextId = 1;
    /** Each group's roles (by group id), in the order made: the master's and the members' first. */
    private final Map<String, Map<String, Map<String, Object>>> roles = new LinkedHashMap<>();
    /** Each group's members' roles (group id -> user id -> role id). */
    private final Map<String, Map<String, String>> roleOf = new LinkedHashMap<>();

    /** The codes of constant.GroupPermission and constant.ChannelPermission. */
    static final int ALL_PERMISSION = 0, EDIT_ROLE = 4, INVITE_JOIN = 7;
    static final String ALL_CHANNELS = "0";
    /** ChannelPermission's codes, the keys a saved role's channel lists come under, and the role's field for each. */
    private static final String[][] CHANNEL_LISTS = {{"1", "enter_channel"}, {"2", "speak_channel"}, {"3", "ban_msg"}, {"4", "ban_user"}};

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
                roles.put(id, new LinkedHashMap<>());
                roleOf.put(id, new LinkedHashMap<>());
                Map<String, Object> master = role(id, "群主", "#F5A623", false, List.of(ALL_PERMISSION), ALL_CHANNELS, ALL_CHANNELS);
                master.put("is_default", true);
                Map<String, Object> member = role(id, "成员", "#4A90E2", true, List.of(INVITE_JOIN), ALL_CHANNELS, null);
                member.put("is_default", true);
                member.put("group_default_role", true);
                roleOf.get(id).put(userId, (String) master.get("role_id"));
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
                    for (Map<String, Object> role : roles.get(id).values()) {
                        if (Boolean.TRUE.equals(role.get("group_default_role"))) roleOf.get(id).put(userId, (String) role.get("role_id"));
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
            case "app/update_group_info":
            case "app/exit_group":
            case "app/dismiss_group":
            case "app/user_role":
            case "app/group_roles":
            case "app/create_role":
            case "app/update_role":
            case "app/update_default_role":
                return roleRoute(route, userId, p);
            default:
                return null;
        }
    }

    /** The routes of a group's members and roles: those of a group the user is in. */
    private Map<String, Object> roleRoute(String route, String userId, Map<String, String> p) {
        String id = p.getOrDefault("group_id", "");
        Map<String, Object> group = groups.get(id);
        if (group == null) {
            return BackendServer.envelope(BackendServer.NOT_FOUND, "群不存在", null);
        }
        if (!members.get(id).contains(userId)) {
            return BackendServer.envelope(BackendServer.BAD_PARAM, "你不在群中", null);
        }
        boolean isMaster = userId.equals(group.get("group_master"));
        Map<String, Object> own = roles.get(id).get(roleOf.get(id).get(userId));
        Map<String, Object> data = new LinkedHashMap<>();
        switch (route) {
            case "app/update_group_info": {
                String[] fields = {"group_name", "group_desc", "group_icon"};
                int type = (int) Double.parseDouble(p.getOrDefault("type", "-1"));
                String content = p.getOrDefault("content", "");
                if (type < 0 || type > 2 || type != 1 && content.trim().isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "内容不能为空", null);
                }
                group.put(fields[type], content);
                return BackendServer.ok(null);
            }
            case "app/exit_group":
                if (isMaster) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "群主不能退出群，可以解散群", null);
                }
                members.get(id).remove(userId);
                roleOf.get(id).remove(userId);
                return BackendServer.ok(null);
            case "app/dismiss_group":
                if (!isMaster) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "只有群主能解散群", null);
                }
                groups.remove(id);
                return BackendServer.ok(null);
            case "app/user_role": {
                // the role with its channel rights per channel (channel_permissions: channel id -> codes)
                Map<String, Object> role = new LinkedHashMap<>(own);
                Map<String, List<Integer>> perChannel = new LinkedHashMap<>();
                for (String[] list : CHANNEL_LISTS) {
                    for (Object channel : (List<?>) own.get(list[1])) {
                        perChannel.computeIfAbsent((String) channel, c -> new ArrayList<>()).add(Integer.parseInt(list[0]));
                    }
                }
                List<Map<String, Object>> channelPermissions = new ArrayList<>();
                perChannel.forEach((channel, codes) -> channelPermissions.add(Map.of("channel_id", channel, "permissions", codes)));
                role.put("channel_permissions", channelPermissions);
                data.put("role", role);
                return BackendServer.ok(data);
            }
            case "app/group_roles":
                data.put("roles", new ArrayList<>(roles.get(id).values()));
                return BackendServer.ok(data);
            default:
                break;
        }
        List<?> rights = (List<?>) own.get("group_permissions");
        if (!rights.contains(ALL_PERMISSION) && !rights.contains(EDIT_ROLE)) {
            return BackendServer.envelope(BackendServer.BAD_PARAM, "没有管理身份的权限", null);
        }
        Map<String, Object> role;
        if (route.equals("app/create_role")) {
            String name = p.getOrDefault("role_name", "").trim();
            if (name.isEmpty()) {
                return BackendServer.envelope(BackendServer.BAD_PARAM, "身份名称不能为空", null);
            }
            role = role(id, name, p.getOrDefault("role_color", "#E9989F"), true, List.of(), null, null);
        } else {
            role = roles.get(id).get(p.getOrDefault("role_id", ""));
            if (role == null) {
                return BackendServer.envelope(BackendServer.NOT_FOUND, "身份不存在", null);
            }
            if (route.equals("app/update_default_role")) {
                for (Map<String, Object> other : roles.get(id).values()) other.put("group_default_role", other == role);
                return BackendServer.ok(null);
            }
            if (!Boolean.TRUE.equals(role.get("revisable"))) {
                return BackendServer.envelope(BackendServer.BAD_PARAM, "该身份不能修改", null);
            }
            String name = p.getOrDefault("role_name", "").trim();
            if (name.isEmpty()) {
                return BackendServer.envelope(BackendServer.BAD_PARAM, "身份名称不能为空", null);
            }
            role.put("role_name", name);
            role.put("role_color", p.getOrDefault("role_color", (String) role.get("role_color")));
        }
        List<Integer> codes = new ArrayList<>();
        for (JsonElement code : JsonParser.parseString(p.getOrDefault("group_permissions", "[]")).getAsJsonArray()) {
            if (!codes.contains(code.getAsInt())) codes.add(code.getAsInt());
        }
        role.put("group_permissions", codes);
        for (String[] list : CHANNEL_LISTS) {
            List<String> channelIds = new ArrayList<>();
            for (JsonElement channel : JsonParser.parseString(p.getOrDefault(list[0], "[]")).getAsJsonArray()) channelIds.add(channel.getAsString());
            role.put(list[1], channelIds);
        }
        return BackendServer.ok(null);
    }

    /** A new role of the group: its rights, the channels it enters and speaks in (or none), no ban rights unless banIn. */
    private Map<String, Object> role(String groupId, String name, String color, boolean revisable, List<Integer> rights, String enterIn, String banIn) {
        Map<String, Object> role = new LinkedHashMap<>();
        role.put("role_id", String.valueOf(nextId++));
        role.put("group_id", groupId);
        role.put("role_name", name);
        role.put("role_color", color);
        role.put("group_permissions", new ArrayList<>(rights));
        role.put("enter_channel", enterIn == null ? new ArrayList<>() : new ArrayList<>(List.of(enterIn)));
        role.put("speak_channel", enterIn == null ? new ArrayList<>() : new ArrayList<>(List.of(enterIn)));
        role.put("ban_msg", banIn == null ? new ArrayList<>() : new ArrayList<>(List.of(banIn)));
        role.put("ban_user", banIn == null ? new ArrayList<>() : new ArrayList<>(List.of(banIn)));
        role.put("group_default_role", false);
        role.put("is_default", false);
        role.put("revisable", revisable);
        roles.get(groupId).put((String) role.get("role_id"), role);
        return role;
    }

    private Map<String, Object> info(Map<String, Object> group) {
        Map<String, Object> info = new LinkedHashMap<>(group);
        info.put("member_count", members.get((String) group.get("group_id")).size());
        info.put("group_channels", new ArrayList<>(channels.get((String) group.get("group_id")).values()));
        List<Map<String, Object>> shown = new ArrayList<>();
        for (String member : members.get((String) group.get("group_id"))) shown.add(Map.of("user_id", member));
        info.put("show_member_list", shown);
        return info;
    }
}
