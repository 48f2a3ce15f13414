/*
 * Static helpers that turn an event name and optional parameters into a call on
 * StatisticsUtils.INSTANCE. Most public entry points are aliases that funnel into
 * reportEventWithParams, which hands the map to trackEvent. Clicks go to trackClick. The delayed,
 * immediate and batched variants go to trackPagePause, trackRefreshClick and trackPageResume. Only
 * reportEventWithUser adds the user id and a timestamp, and only trackEvent converts values of
 * other types into strings.
 */
package analytics;

import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.utils.StatisticsUtils;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {

    /**
     * Sends a click with an empty parameter map.
     */
    public static void reportEvent(String eventName) {
        HashMap<String, String> params = new HashMap<>();
        StatisticsUtils.INSTANCE.trackClick(eventName, params);
    }
    /**
     * With a non-null map, user_id and event_time (epoch milliseconds) go in first and the
     * caller's entries are copied after them. A caller key such as user_id therefore overrides the
     * default. A null map sends the click with no parameters at all.
     */
    public static void reportEventWithUser(String eventName,Map param) {
        if(param!=null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
            params.put("event_time", String.valueOf(System.currentTimeMillis()));
            params.putAll(param);
            StatisticsUtils.INSTANCE.trackClick(eventName, params);
        }else{
            HashMap<String, String> params = new HashMap<>();
            StatisticsUtils.INSTANCE.trackClick(eventName, params);
        }
    }
    /**
     * Uses the same empty map as reportEvent, but routes to trackEvent instead of trackClick.
     */
    public static void reportEventNoParams(String eventName) {
        HashMap<String, String> params = new HashMap<>();
        StatisticsUtils.INSTANCE.trackEvent(eventName, params);
    }

    /**
     * The caller's map is passed on without a copy, so any later changes the caller makes affect
     * the same object.
     */
    public static void reportEventWithParams(String eventName, Map<String, String> params) {
        StatisticsUtils.INSTANCE.trackEvent(eventName, params);
    }

    /** The forms screens call: an event with its parameters goes out as reportEventWithParams, a click alone as reportEvent, an exposure alone as reportEventNoParams. */
    public static void reportEvent(String eventName, Map<String, String> params) {
        reportEventWithParams(eventName, params);
    }

    public static void report(String eventName, Map<String, String> params) {
        reportEventWithParams(eventName, params);
    }

    public static void onEvent(String eventName, Map<String, String> params) {
        reportEventWithParams(eventName, params);
    }

    /**
     * Unlike the neighbouring aliases, this routes to reportEventImmediate, that is, to
     * trackRefreshClick.
     */
    public static void reportNow(String eventName, Map<String, String> params) {
        reportEventImmediate(eventName, params);
    }

    public static void reportKV(String eventName, Map<String, String> params) {
        reportEventWithParams(eventName, params);
    }

    public static void onClick(String eventName) {
        reportEvent(eventName);
    }

    public static void onExposure(String eventName) {
        reportEventNoParams(eventName);
    }

    /**
     * Forwards the map unchanged to trackPagePause.
     */
    public static void reportEventDelayed(String eventName, Map<String, String> params) {
        StatisticsUtils.INSTANCE.trackPagePause(eventName, params);
    }

    public static void reportEventImmediate(String eventName, Map<String, String> params) {
        StatisticsUtils.INSTANCE.trackRefreshClick(eventName, params);
    }
    /**
     * Forwards the map unchanged to trackPageResume.
     */
    public static void reportEventBatched(String eventName, Map<String, String> params) {
        StatisticsUtils.INSTANCE.trackPageResume(eventName, params);
    }

    /** track and trackEvent: an event whose parameter values may be of any type; each goes out as its text (null as ""). */
    public static void track(String eventName) {
        reportEventWithParams(eventName, new HashMap<>());
    }

    public static void track(String eventName, Map<String, ?> params) {
        trackEvent(eventName, params);
    }

    /**
     * A null map becomes an empty one instead of throwing. For example, {"count": 3, "ok": true}
     * is sent as {"count": "3", "ok": "true"}.
     */
    public static void trackEvent(String eventName, Map<String, ?> params) {
        HashMap<String, String> texts = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                texts.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        reportEventWithParams(eventName, texts);
    }
}
