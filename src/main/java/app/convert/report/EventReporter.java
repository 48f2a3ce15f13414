/*
 * Builds and posts a single launch_app event once the analytics client reports a device id.
 * registerObserver subscribes the instance to the client's listener and id callbacks, or to the
 * SDK-wide ones when no client was given. onIdLoaded, onOaidLoaded and onDeviceIdsChanged then
 * call postEventSafely, which keeps the work off the main thread and runs postEvent. postEvent
 * gathers app, device and id fields into a header, wraps it with timing fields and hands it to
 * EventSender on a new thread. The static sent flag turns every later attempt in the process into
 * an early return.
 */
package app.convert.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ad.common.uaid.identity.UAIDDelegate;
import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.convert.IPIDProvider;

import net.zendara.UaidInfo;

import companion.DeviceInfo;
import companion.SdkState;

import cachedRoomId.AppLogSdk;
import cachedRoomId.AppLogListener;
import cachedRoomId.IdsCallback;
import cachedRoomId.AppLogClient;

import ignoredErrorCodes.UniqueIdPair;

import org.json.JSONObject;

public class EventReporter implements IdsCallback, AppLogListener {

    private static final String TAG = "Convert:EventReporter";
    private static final Boolean DEFAULT_SENT = false;
    // the launch event is posted at most once per process
    private static Boolean sent = DEFAULT_SENT;
    private Context context;
    private boolean uaidEnabled = false;

    /**
     * Written by onOaidLoaded and read into the header; if that callback has not fired before the
     * post it is still null, and JSONObject.put with a null value leaves the oaid key out.
     */
    public static String oaid;
    /**
     * Wall-clock times the matching callbacks arrived; -1 means the callback had not fired yet and
     * is sent as the string "-1".
     */
    private long oaidCallbackTime = -1;
    private long didCallbackTime = -1;

    private AppLogClient appLog;


    public EventReporter(Context context, AppLogClient appLog, boolean uaidEnabled) {
        this.uaidEnabled = uaidEnabled;
        this.context = context;
        this.appLog = appLog;
    }

    private void postEvent(Context context, AppLogClient appLog) {
        synchronized (this) {
            Log.d(TAG, "try post event");
            if (sent) {
                return;
            }
            // A null client leaves did empty, which stops the post below; since sent is still
            // false, a later callback can try again.
            String did = "";
            if (appLog != null) {
                did = appLog.getDeviceId();
            }
            if (TextUtils.isEmpty(did)) {
                Log.d(TAG, "did is empty");
                return;
            }
            if (context == null) {
                Log.d(TAG, "context is null");
                return;
            }
            // Set before the request is built, so an exception while building still counts as the
            // one send and nothing is retried in this process.
            sent = true;
            try {
                String packageName = context.getPackageName();

                String anpi = IPIDProvider.getClientAnpi();

                DeviceInfo deviceInfo = DeviceInfoProvider.getDeviceInfo(context);
                String clickId = deviceInfo.clickId;
                String clickIdSource = deviceInfo.getClickIdSource();
                String clickIdNature = deviceInfo.clickIdNature;

                String openUid = BuyCoupleCardView.getOpenUdid(context);
                String channel = deviceInfo.appChannel;
                UniqueIdPair<String, String> appUidPair = BuyCoupleCardPresenter.getUniqueId(context, appLog);
                JSONObject header = new JSONObject();
                header.put("app_package", packageName);
                // A missing package only drops app_version and app_install_time; the rest of the
                // header is still built.
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    header.put("app_version", packageInfo.versionName);
                    header.put("app_install_time", String.valueOf(packageInfo.firstInstallTime));
                } catch (PackageManager.NameNotFoundException e) {
                }

                header.put("client_tun", anpi);
                header.put("click_id", clickId);
                header.put("sdk_version", "1.3.1.9");
                header.put("model", Build.MODEL);
                header.put("device_brand", Build.BRAND);
                header.put("device_id", did);
                header.put("open_udid", openUid);
                header.put("app_unique_id_source", appUidPair.getFirst());
                header.put("app_unique_id", appUidPair.getSecond());
                header.put("memory", String.valueOf(EncryptionTools.getMemoryInfo(context).totalMem));
                header.put("disk", String.valueOf(EncryptionTools.getDiskTotalBytes()));

                header.put("boot_time_sec", String.valueOf(EncryptionTools.getBootTimeMs()));

                header.put("os_version", Build.VERSION.SDK_INT + "");
                header.put("ipv6",IPIDProvider.getAllIPV6Address());
                header.put("oaid",oaid);
                header.put("os_name","android");
                header.put("app_channel", channel);
                header.put("click_id_source", clickIdSource);
                header.put("click_id_nature", clickIdNature);
                header.put("pkg_info", EncryptionTools.getZDataP(context));

                // This runs on the worker thread chosen by postEventSafely, so the synchronous
                // lookup (given 5000) does not block the main thread; the result's string form is
                // parsed back into a nested JSON object.
                if (uaidEnabled) {
                    UaidInfo uaidInfo = UAIDDelegate.INSTANCE.getUAIDInfoSync(context, 5000);
                    header.put("u_t", new JSONObject(uaidInfo.toString()));
                }

                header.put("applog_sdk_version", AppLogSdk.getVersion());
                JSONObject request = new JSONObject();
                request.put("header", header);
                request.put("event_name", "launch_app");
                request.put("local_time", String.valueOf(System.currentTimeMillis()));
                request.put("sdk_init_time", String.valueOf(SdkState.initTime));
                request.put("oaid_callback_time", String.valueOf(oaidCallbackTime));
                request.put("did_callback_time", String.valueOf(didCallbackTime));

                // Sending on its own thread lets postEvent release the lock without waiting for
                // network I/O.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EventSender.sendRequest(request, TAG);
                    }
                }).start();
            } catch (Exception e) {
                // Any failure while building, including from the helper lookups, is logged and
                // swallowed, and the event is not sent.
                e.printStackTrace();
                Log.d(TAG, "create request params failed" + e.getMessage());
            }
        }
    }

    /**
     * On the main thread it spawns a thread for postEvent; elsewhere it runs postEvent on the
     * caller's thread, so the lock and the lookups inside postEvent never run on the main thread.
     */
    public void postEventSafely(Context context, AppLogClient appLog) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    postEvent(context, appLog);
                }
            }).start();
        } else {
            postEvent(context, appLog);
        }


    }

    @Override
    public void onIdLoaded(String s, String s1, String s2) {

        Log.d(TAG, "onIdLoaded: ");
        // Recorded before posting so did_callback_time in this request reflects this callback.
        didCallbackTime = System.currentTimeMillis();
        postEventSafely(context, appLog);

    }

    @Override
    public void onIdsChanged(String s, String s1) {

    }

    @Override
    public void onHeaderLoaded(boolean b, JSONObject jsonObject) {

    }

    @Override
    public void onDeviceIdsChanged(boolean b, String s, String s1, String s2, String s3, String s4, String s5) {
        // Another chance to post when ids change, covering the case where the device id was still
        // empty at onIdLoaded.
        postEventSafely(context, appLog);
    }

    @Override
    public void onOaidLoaded(IdsCallback.OaidResult oaidResult) {
        Log.d(TAG, "onOaidLoaded: ");
        // Stored before posting so the header built next picks up this oaid.
        oaid = oaidResult.oaid;
        oaidCallbackTime = System.currentTimeMillis();
        postEventSafely(context, appLog);
    }

    @Override
    public void onRemoteConfigLoaded(boolean b, JSONObject jsonObject) {

    }

    /**
     * The callbacks registered here are what trigger postEventSafely, so no event is posted until
     * this has been called.
     */
    public void registerObserver() {
        if (appLog != null) {
            appLog.addListener(this);
            appLog.addIdsCallback(this);
        } else {
            AppLogSdk.addListener(this);
            AppLogSdk.addIdsCallback(this);
        }
        Log.d(TAG, "set appLog observer");

    }
}
