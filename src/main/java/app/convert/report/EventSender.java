/*
 * Posts one JSON request body to a fixed endpoint over HTTP and logs the response code and log id
 * header under the caller's tag.
 */
package app.convert.report;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class EventSender {

    // when set, requests are routed to the pre-production environment
    private static final Boolean DEBUG_PPE = false;

    public static void sendRequest(JSONObject request, String tag){
        Log.d(tag, "start request");
        HttpURLConnection conn = null;
        try {
            URL u = new URL("https://analytics.example/sdk/app/");
            conn = (HttpURLConnection)u.openConnection();
            conn.setRequestMethod("POST");

            conn.setUseCaches(false);
            // Both limits are 3000 ms, so a stalled server holds this thread for about 3 s to
            // connect and up to 3 s per read.
            conn.setConnectTimeout(3 * 1000);
            conn.setReadTimeout(3 * 1000);
            // DEBUG_PPE is false, so these routing headers are never added.
            if (DEBUG_PPE) {
                conn.setRequestProperty("X-USE-PPE",  "1");
                conn.setRequestProperty("X-TT-ENV",  "ppe_ysa_unique_id");
            }
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            conn.setDoInput(true);

            conn.connect();

            OutputStream os = conn.getOutputStream();

            // getBytes uses the platform default charset, which is UTF-8 on Android.
            os.write(request.toString().getBytes());
            os.close();
            int responseCode = conn.getResponseCode();
            String logid = conn.getHeaderField("X-Tt-Logid");
            Log.d(tag, "post: response: " + responseCode + "\t" + logid);

        } catch (Exception e) {
            // Failures are logged and dropped with no retry, while the reporters' sent flag has
            // already been set.
            e.printStackTrace();
            Log.d(tag, "request error" + e.getMessage());
        } finally {
            // Runs on both the success and the error path, so the connection is released either
            // way.
            if (conn != null)
                conn.disconnect();
        }
    }
}
