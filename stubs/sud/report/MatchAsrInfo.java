// Stand-in for the game SDK's load report (tech.renlefen.gip, under the name the app's load
// statistics give it), which no registry serves: the fields a load report carries.
package report;

import java.util.LinkedHashMap;
import java.util.Map;

public class MatchAsrInfo {
    public String traceId;
    public String eventName;
    public String eventInfo;
    public long loadMillis;
    public int percent;
    public long pauseMillis;
    public int statusCode;
    public long totalSpace;
    public long usableSpace;
    public int errorCode;
    public int resultCode;
    public String errorMsg;
    public final Map<String, Object> extraJson = new LinkedHashMap<>();
}
