// Stand-in for the game SDK's record of one load step (tech.renlefen.gip, under the name the app's
// load statistics give it), which no registry serves.
package getSeatHandler;

import org.json.JSONObject;

public class CalendarHolder {
    public String step;
    public int percent;
    public JSONObject extra;
    public long costTime;
    public long pauseCostTime;
}
