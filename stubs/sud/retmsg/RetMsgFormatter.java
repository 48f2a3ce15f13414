// Stand-in for the game SDK's reply formatter (tech.renlefen.gip, under the name the app's Unity
// bridge gives it), which no registry serves: a failure's message as the SDK's reply JSON.
package retmsg;

import org.json.JSONException;
import org.json.JSONObject;

public final class RetMsgFormatter {
    private RetMsgFormatter() {}

    public static String format(String message) {
        try {
            return new JSONObject().put("ret_code", -1).put("ret_msg", message).toString();
        } catch (JSONException e) {
            return message;
        }
    }
}
