/*
 * Builds and posts a single launch_app event tagged event_version 2, like EventReporter but
 * without requiring a device id. start subscribes the instance to the client's callbacks, or the
 * SDK-wide ones, and schedules one post 200 ms later. onIdLoaded posts early only when the oaid
 * has already arrived, and onOaidLoaded only when the client already has a device id. dispatchPost
 * keeps postEvent off the main thread, and postEvent assembles header and timing fields and hands
 * the request to EventSender on a new thread. Whichever path reaches postEvent first sends; the
 * static sent flag makes every later one a no-op.
 */
package app.convert.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.convert.IPIDProvider;

import java.util.Timer;
import java.util.TimerTask;

import companion.DeviceInfo;
import companion.SdkState;

import cachedRoomId.AppLogSdk;
import cachedRoomId.AppLogListener;
import cachedRoomId.IdsCallback;
import cachedRoomId.AppLogClient;

import ignoredErrorCodes.UniqueIdPair;

import org.json.JSONObject;

public class EventReporterV2 implements IdsCallback, AppLogListener {

    private static final String TAG = "Convert:EventReporterV2";
    private static final Boolean DEFAULT_SENT = false;
    // the launch event is posted at most once per process
    private static Boolean sent = DEFAULT_SENT;
    private Context context;
    /**
     * Empty rather than null until onOaidLoaded runs; onIdLoaded tests it for emptiness to decide
     * whether both ids are ready.
     */
    public static String oaid = "";
    /**
     * -1 until the matching callback fires, and sent as "-1" when the timer post goes out first.
     */
    private long oaidCallbackTime = -1;
    private long didCallbackTime = -1;
    private AppLogClient appLog;


    public EventReporterV2(Context context, AppLogClient appLog) {
        this.context = context;
        this.appLog = appLog;
    }

    private void postEvent(Context context, AppLogClient appLog) {
        synchronized (this) {
            Log.d(TAG, "try post event");
            if (sent) {
                return;
            }
            // Unlike EventReporter there is no emptiness check here: with a null client the event
            // is still posted with an empty device_id.
            String did = "";
            if (appLog != null){
                did = appLog.getDeviceId();
            }
            if (context == null) {
                Log.d(TAG, "context is null");
                return;
            }
            // Set before building, so an exception below still uses up the single send.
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
                // A missing package only drops the version and install-time fields; the header is
                // still built.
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

                header.put("oaid",oaid);
                header.put("os_name","android");
                header.put("app_channel", channel);
                header.put("ipv6",IPIDProvider.getAllIPV6Address());

                header.put("click_id_source", clickIdSource);
                header.put("click_id_nature", clickIdNature);

                header.put("applog_sdk_version", AppLogSdk.getVersion());
                header.put("pkg_info", EncryptionTools.getZDataP(context));

                JSONObject request = new JSONObject();
                request.put("header", header);
                request.put("event_name", "launch_app");
                request.put("local_time", String.valueOf(System.currentTimeMillis()));
                request.put("sdk_init_time", String.valueOf(SdkState.initTime));
                request.put("oaid_callback_time", String.valueOf(oaidCallbackTime));
                request.put("did_callback_time", String.valueOf(didCallbackTime));

                // Marks the request as coming from this flow, where device_id or oaid can be
                // empty.
                request.put("event_version", "2");

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EventSender.sendRequest(request, TAG);
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "create request params failed" + e.getMessage());
            }
        }
    }
    @Override
    public void onIdLoaded(String s, String s1, String s2) {
        Log.d(TAG, "onIdLoaded: ");
        didCallbackTime = System.currentTimeMillis();
        // Posts early only when both ids are known; otherwise the later onOaidLoaded or the timer
        // set up in start does the send.
        if (appLog!=null && !TextUtils.isEmpty(oaid)){
            dispatchPost(context,appLog);
        }
    }

    @Override
    public void onIdsChanged(String s, String s1) {

    }

    @Override
    public void onHeaderLoaded(boolean b, JSONObject jsonObject) {

    }

    /**
     * Left empty, so id changes after start never trigger a post here.
     */
    @Override
    public void onDeviceIdsChanged(boolean b, String s, String s1, String s2, String s3, String s4, String s5) {

    }

    @Override
    public void onOaidLoaded(OaidResult oaidResult) {
        Log.d(TAG, "onOaidLoaded: ");
        oaid = oaidResult.oaid;
        oaidCallbackTime = System.currentTimeMillis();
        // Mirrors onIdLoaded: posts only when the client already reports a device id.
        if (appLog!=null && !TextUtils.isEmpty(appLog.getDeviceId())){
            dispatchPost(context,appLog);
        }
    }

    @Override
    public void onRemoteConfigLoaded(boolean b, JSONObject jsonObject) {

    }

    public void start() {
        if (appLog != null) {
            appLog.addListener(this);
            appLog.addIdsCallback(this);
        } else {
            AppLogSdk.addListener(this);
            AppLogSdk.addIdsCallback(this);
        }
        Log.d(TAG, "set appLog observer");

        // post shortly after registering, whether or not the id callbacks have fired
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    dispatchPost(context,appLog);
                } finally {
                    timer.cancel();
                }
            }
        };
        // Example: if neither callback fires within 200 ms of start, this post sends with both
        // callback times "-1" and an empty oaid unless another instance has already set the static
        // field.
        timer.schedule(task, 200);
    }

    /**
     * On the main thread it spawns a thread for postEvent; from the timer or a callback thread it
     * runs postEvent directly, so postEvent's lock and lookups stay off the main thread.
     */
    public void dispatchPost(Context context, AppLogClient appLog) {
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
}
