package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Teen mode and reports in the backend stand-in. A user switches teen mode on by setting an
 * operation password (sent as its MD5) and off by sending the same password again; the user info
 * carries the switch (teenModeSwitch). A forgotten password is reset through real-name face
 * verification, which can't be had here: the check answers that the user is not verified (2084).
 * Reports of a user (or of a user in a room) are kept with their reason.
 */
final class HomeRoutes {

    static final int NOT_VERIFIED = 2084;

    private final Map<String, Map<String, Object>> users;
    private final Map<String, String> teenPasswords = new HashMap<>();
    final List<Map<String, String>> reports = new ArrayList<>();

    HomeRoutes(Map<String, Map<String, Object>> users) {
        this.users = users;
    }

    Map<String, Object> answer(String route, Map<String, Object> user, Map<String, String> p) {
        String me = (String) user.get("user_id");
        String password = p.getOrDefault("password", "");
        switch (route) {
            case "app/change_password":
                if (password.isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "请输入密码", null);
                }
                teenPasswords.put(me, password);
                user.put("teenModeSwitch", true);
                return BackendServer.ok(null);
            case "app/login":
                // the teen-mode password check that switches it off
                if (!Boolean.TRUE.equals(user.get("teenModeSwitch"))) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "未开启青少年模式", null);
                }
                if (!password.equals(teenPasswords.get(me))) {
                    return BackendServer.envelope(BackendServer.WRONG_CODE, "密码错误", null);
                }
                teenPasswords.remove(me);
                user.put("teenModeSwitch", false);
                return BackendServer.ok(null);
            case "app/teen_mode_check":
                return BackendServer.envelope(NOT_VERIFIED, "请先完成实名认证", null);
            case "app/user_feedback":
            case "app/room_feedback": {
                String reason = p.getOrDefault("reason", "").trim();
                if (reason.isEmpty()) {
                    return BackendServer.envelope(BackendServer.BAD_PARAM, "请填写举报内容", null);
                }
                if (!users.containsKey(p.getOrDefault("target_user_id", ""))) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "用户不存在", null);
                }
                Map<String, String> report = new HashMap<>(p);
                report.remove("token");
                report.put("from_user_id", me);
                reports.add(report);
                return BackendServer.ok(null);
            }
            default:
                return BackendServer.envelope(404, "no such endpoint: " + route, null);
        }
    }
}
