package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in routes of the family channel part (job 30): a family's info as its hall
 * asks for it before it loads the hall chat's history. The families are FamilyRoutes'.
 */
final class ChannelRoutes {

    private final FamilyRoutes family;

    ChannelRoutes(FamilyRoutes family) {
        this.family = family;
    }

    /** The answer to a route of this part, or null when the route is another part's. */
    Map<String, Object> answer(String route, Map<String, Object> user, Map<String, String> p) {
        switch (route) {
            case "app/family_info": {
                Map<String, Object> f = family.families.get(p.getOrDefault("family_id", ""));
                if (f == null) {
                    return BackendServer.envelope(BackendServer.NOT_FOUND, "家族不存在", null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("family_id", f.get("family_id"));
                data.put("family_name", f.get("family_name"));
                data.put("union_id", f.get("union_id"));
                // no join time is kept: the hall shows the room's whole history
                return BackendServer.ok(data);
            }
            default:
                return null;
        }
    }
}
