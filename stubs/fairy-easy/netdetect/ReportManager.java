// Stand-in for HttpModel's diagnosis runner (fairy.easy.httpmodel), under the name the app gives
// it; a network diagnosis library no registry serves. It runs the checks asked for on one domain,
// on a thread of its own: Net (the device's active network), Http (the status of a GET of
// http://<domain>/) and NsLookup (the domain resolved), hands each result to onItem and then the
// whole report, keyed by the checks' names, to onSuccess.
package netdetect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.callback3.HttpCallback;
import fairy.easy.httpmodel.model.HttpNormalUrlLoader;
import fairy.easy.httpmodel.resource.HttpType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

public class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();
    private Context context;
    private final Set<HttpType> types = new LinkedHashSet<>();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public ReportManager setContext(Context context) {
        this.context = context;
        return this;
    }

    public ReportManager setFlag(boolean flag) {
        return this;
    }

    public ReportManager setModel(HttpNormalUrlLoader model) {
        return this;
    }

    public ReportManager newBuilder() {
        types.clear();
        return this;
    }

    public ReportManager addType(HttpType type) {
        types.add(type);
        return this;
    }

    public ReportManager build() {
        return this;
    }

    public void start(String domain, HttpCallback callback) {
        Set<HttpType> run = new LinkedHashSet<>(types);
        new Thread(() -> {
            JSONObject report = new JSONObject();
            try {
                for (HttpType type : run) {
                    JSONObject item = check(type, domain);
                    callback.onItem(type, item);
                    report.put(type.getName(), item);
                }
            } catch (JSONException e) {
                callback.onError(String.valueOf(e));
                return;
            }
            callback.onSuccess(report);
        }, "net-detection").start();
    }

    private JSONObject check(HttpType type, String domain) throws JSONException {
        JSONObject item = new JSONObject();
        switch (type) {
            case NET: {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                item.put("isNetworkAvailable", info != null && info.isConnected());
                break;
            }
            case HTTP: {
                int status = 0;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL("http://" + domain + "/").openConnection();
                    c.setConnectTimeout(5000);
                    c.setReadTimeout(5000);
                    status = c.getResponseCode();
                    c.disconnect();
                } catch (Exception e) {
                    item.put("error", String.valueOf(e));
                }
                item.put("status", status);
                break;
            }
            default: {
                JSONObject strategy = new JSONObject();
                try {
                    JSONArray ips = new JSONArray();
                    for (InetAddress a : InetAddress.getAllByName(domain)) ips.put(a.getHostAddress());
                    strategy.put("ips", ips);
                    strategy.put("strategyStatus", 200);
                } catch (Exception e) {
                    strategy.put("strategyStatus", 0);
                }
                item.put("strategy", new JSONArray().put(strategy));
            }
        }
        return item;
    }
}
