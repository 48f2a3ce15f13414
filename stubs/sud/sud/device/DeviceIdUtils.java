// Stand-in for the game SDK's id helper (tech.renlefen.gip, under the name the app's load statistics
// give it), which no registry serves: a trace id is the UUID's hex digits.
package sud.device;

public final class DeviceIdUtils {
    private DeviceIdUtils() {}

    public static String toTraceId(String uuid) {
        return uuid.replace("-", "");
    }
}
