/*
 * Gathers device facts in one shared instance: app version, hardware, storage, IMEI, Wi-Fi and
 * interface MAC, Android ID, a persisted device UUID and the OAID advertising identifier. init
 * must run first with a non-null context. It fills the cached fields once, stores the derived UUID
 * and IMEI in preferences, and starts the third-party OAID SDK; most getters then just return
 * those fields. OAID lookups try the MSA helper when a certificate is set and fall back to the
 * third-party SDK, recording results in shared fields and an in-memory log. encodeDeviceParams
 * passes collected identifiers to a native routine and turns its hex output into a compact Base64
 * token.
 */
package com.lannevel.base.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.channel.ChannelResolver;

import oaid.OaidSdk;
import oaid.OaidSdkListener;

import com.blankj.utilcode.util.StringUtils;

import app.utils.SpUtils;
import app.utils.LogUtils2;

/**
 * 将一些唯一标示，包名等依赖全局常量封装在这里
 */

public class GlobalConfig {

    static {
        // Both libraries load when the class is first initialised, so a missing library throws
        // UnsatisfiedLinkError at that point, before getInstance can return; stringFromJNI can
        // only be called once its native code is linked.
        System.loadLibrary("net");
        System.loadLibrary("msaoaidsec");
    }

    /**
     * While this stays empty, getOaid skips the MSA helper and goes straight to the third-party
     * SDK; setMsaCert fills it.
     */
    private String msaCert = "";
    private Context context = null;
    /**
     * Stays null until initDeviceInfo derives or restores it; getDeviceUuid relies on that null to
     * fall back to the cached id.
     */
    private UUID deviceUuid = null;
    private String imei = null;
    private String pendingValue = null;
    private String androidId = null;
    private String networkOperator = "";
    private String wifiMacAddress = null;
    public String locationLongitude;
    public String locationLatitude;
    public String locationAccuracy;
    public String locationTime;

    private String macAddress = "unknow";
    private String versionName = "0";
    private int versionCode = 0;
    private String cpuName = "unknow";
    private String cpuCount = "unknow";
    private String memorySize = "unknow";
    private String screenWidth = "unknow";
    private String screenHeight = "unknow";
    private String resolution = "unknow";
    /**
     * Volatile because it is written from SDK listener callbacks and read by resolveOaid and other
     * callers. An empty value means no OAID has been accepted yet, which lets the third-party
     * result fill it.
     */
    private volatile String oaid = "";
    /**
     * The "not_init_oaid" sentinel marks that no result has arrived; isValidOaid rejects it so
     * resolveOaid skips to the next source.
     */
    private String msaOaid = "not_init_oaid";
    private String thirdOaid = "not_init_oaid";
    /**
     * Collects OAID diagnostics until getLogText first reads it, after which it is set to null and
     * appendLog stops recording.
     */
    private StringBuffer logBuffer = new StringBuffer();
    private String logText = "";
    private MiitHelperV2 miitHelper;
    private OaidCallback oaidCallback;


    private HashMap<String, String> debugInfo = null;
    private String serial = "unknow";
    public interface OaidCallback {
        void onOaidResult(String oaid);
    }

    /**
     * Implemented in native code loaded by the static block; it receives nine strings plus a
     * context, and encodeDeviceParams expects a hex string back.
     */
    public native String stringFromJNI(Context c, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9);

    public String getAndroidId() {
        return androidId;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Static, so the guard in initDeviceInfo lets device setup run at most once per process, even
     * across repeated init calls.
     */
    private static boolean initialized = false;

    private ArrayList<String> appStorePackages = new ArrayList<>();
    public String userAgent = "Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.1; WOW64; Trident/6.0)";


    private GlobalConfig() {

    }

    private static class InstanceHolder {
        /**
         * Created once, when getInstance first touches the holder class, so building the instance
         * waits until it is actually requested.
         */
        private static GlobalConfig instance = new GlobalConfig();
    }

    public static GlobalConfig getInstance() {
        return InstanceHolder.instance;
    }

    private static final String LIQUID_PACKAGE = "com.lannevel.poros";
    public static boolean DEBUGMODE = true; //是否调试模式
    private static String liquidPackage = LIQUID_PACKAGE;

    /**
     * 获取设备唯一标识
     */
    public String getDeviceId() {

        String deviceId = "device_id_not_init";
        try {
            // Reads the UUID that initDeviceInfo stores; parsing it with UUID.fromString
            // normalises its text and throws on a malformed value, which is caught and recorded
            // below.
            String deviceIdInSp = SpUtils.getString("key_device_id", null);
            if(deviceIdInSp != null){
                deviceId = UUID.fromString(deviceIdInSp).toString();
            }else{
                // A missing cache entry leaves the "device_id_not_init" placeholder and snapshots
                // init state into debugInfo for diagnosis.
                recordDebugInfo("deviceId cache is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            recordDebugInfo(e.toString());
        }
        return deviceId;
    }

    public String getCpuCount() {
        return cpuCount;
    }

    public HashMap<String, String> getDebugInfo() {
        return debugInfo;
    }

    /**
     * 获取cpu名称
     */
    public String getCpuName() {
        return cpuName;
    }

    public String getBrand() {
        return android.os.Build.BRAND;
    }


    /**
     * 获取设备唯一标示
     * 非IMEI
     * 目前用的是（设备id + wifiMac）来生成uuid具体算法为md5 然后拼接成uuid
     */
    public String getDeviceUuid() {
        try {
            // Before initDeviceInfo sets deviceUuid this throws a NullPointerException, which is
            // swallowed so the preference-backed id is used instead.
            return deviceUuid.toString();
        } catch (Exception e) {
        }
        return getDeviceId();
    }

    /**
     * 获取分辨率
     */
    public String getResolution() {
        return resolution;
    }

    public String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    /**
     * 获取IMEI
     */
    public String getImei() {
        return imei;
    }

    public String getWifiMac() {
        // Strips separators, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff"; a null address gives
        // an empty string.
        return wifiMacAddress == null ? "" : wifiMacAddress.replaceAll(":", "");
    }

    public String getMacAddress2() {
        return macAddress;
    }
    public void getOaid(Context context, OaidCallback callback) {
        if (TextUtils.isEmpty(msaCert)) {
            logIfTagged("OaidTag", "getOaid: msaCert is empty, use third sdk");
            getOaidByThirdSdk(context, callback);
            return;
        }
        try {
            // The helper is created lazily on the first MSA attempt and reused on later calls with
            // its first context.
            if (miitHelper == null) {
                miitHelper = new MiitHelperV2(context);
            }
            miitHelper.getOaid(msaCert, new MiitHelperV2.IdCallback() {
                @Override
                public void onIdReceived(String id) {
                    msaOaid = id;
                    Log.d("OAID", "getOaid 官方API获取当前设备OIAD " + id);
                    appendLog("getOaid: msa oaid success: " + id);
                    // Only a non-empty MSA id is accepted. It overwrites oaid, is persisted if
                    // valid, and is delivered on the main thread; an empty id falls through to the
                    // third-party SDK.
                    if (!TextUtils.isEmpty(id)) {
                        oaid = id;
                        saveOaid(oaid);
                        callOaidResult(callback, id);
                        return;
                    } else {
                        logIfTagged("OaidTag", "getOaid: msa oaid is null");
                        getOaidByThirdSdk(context, callback);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    logIfTagged("OaidTag", "getOaid: msa oError, code=" + i + " msg=" + s);
                    getOaidByThirdSdk(context, callback);
                }
            });
        } catch (Exception ex) {
            Log.d("OAID", "getOaid 官方API获取当前设备OIAD Exception： " + ex.getMessage());
            logIfTagged("OaidTag", "getOaid: msa ex1: " + ex);
            getOaidByThirdSdk(context, callback);
        } catch (Error error) {
            Log.d("OAID", "getOaid 官方API获取当前设备OIAD Error： " + error.getMessage());
            logIfTagged("OaidTag", "getOaid: msa ex2: " + error);
            getOaidByThirdSdk(context, callback);
        }
    }

    public void getOaidByThirdSdk(Context context, OaidCallback callback) {
        try {
            OaidSdk.getOaid(context, new OaidSdkListener() {
                @Override
                public void onOAIDGetComplete(@NonNull String id) {
                    thirdOaid = id;
                    Log.d("OAID", "getOaidByThirdSdk 三方SDK获取当前设备OIAD： " + id);
                    // The third-party id only fills oaid when no id has been accepted yet, so an
                    // MSA id already stored wins.
                    if (TextUtils.isEmpty(oaid)) {
                        appendLog("getOaidByThirdSdk: third oaid success: " + id);
                        oaid = id;
                        saveOaid(oaid);
                    }
                    if (TextUtils.isEmpty(id) || id == null) {
                        logIfTagged("OaidTag", "getOaidByThirdSdk: third onOAIDGetComplete but oaid isEmptyOrNull: " + id);
                    }
                    // Delivers the oaid field rather than the raw id, so the callback may receive
                    // an earlier accepted id, or an empty string if both are empty.
                    callOaidResult(callback, oaid);
                }
                @Override
                public void onOAIDGetError(@NonNull Exception e) {
                    logIfTagged("OaidTag", "getOaidByThirdSdk: third onOAIDGetError: " + e);
                    // Failure paths still call back with an empty string, so every callback passed
                    // here is answered once the SDK reports a result or throws.
                    callOaidResult(callback, "");
                }
            });
        } catch (Exception e) {
            Log.d("OAID", "getOaidByThirdSdk 三方SDK获取当前设备OIAD： exception " + e.getMessage());
            logIfTagged("OaidTag", "getOaidByThirdSdk: third exception: " + e);
            callOaidResult(callback, "");
        } catch (Error error) {
            Log.d("OAID", "getOaidByThirdSdk 三方SDK获取当前设备OIAD： Error " + error.getMessage());
            logIfTagged("OaidTag", "getOaidByThirdSdk: third error: " + error);
            callOaidResult(callback, "");
        }
    }

    public String getMemorySize() {
        return memorySize;
    }

    public String getSerial() {
        return serial;
    }

    public String getOaidFromCache(Context context) {
        // Reads the "key_oaid" entry of the "file_user_data" preferences directly and returns an
        // empty string when nothing is stored.
        return context.getSharedPreferences("file_user_data", Context.MODE_PRIVATE).getString("key_oaid", "");
    }

    public String getCarrierName() {
        String carrier = "";
        // Matches by prefix of the operator code: for example "46001" or "46006..." yields "lt".
        // Any other code, or the initial empty string when initImei never ran, yields an empty
        // string.
        if (networkOperator != null) {
            if (networkOperator.startsWith("46000") || networkOperator.startsWith("46002") || networkOperator.startsWith("46007")) {
                carrier = "yd";
            } else if (networkOperator.startsWith("46001") || networkOperator.startsWith("46006")) {
                carrier = "lt";
            } else if (networkOperator.startsWith("46003")) {
                carrier = "dx";
            }
        }
        return carrier;
    }

    /**
     * Characters used by encodeDeviceParams for the Base64 substitutions: the first replaces '+',
     * the second is replaced by '_', and the third is removed.
     */
    private static final byte[] KEY = new byte[]{'-', '/', '='};

    public static String getAvailableStorage(Context context) {
        StatFs iInternalStatFs = new StatFs(Environment.getDataDirectory().getPath());
        // Free bytes are available blocks times block size; external space is added only when
        // mounted, and a failing external query leaves it at zero.
        long iInternalUsableBytes = iInternalStatFs.getAvailableBlocksLong() * iInternalStatFs.getBlockSizeLong();
        long iExternalUsableBytes = 0;
        if (isExternalStorageMounted()) {
            try {
                File iExternalStorageDirectory = Environment.getExternalStorageDirectory();
                StatFs iExternalStatFs = new StatFs(iExternalStorageDirectory.getPath());
                iExternalUsableBytes = iExternalStatFs.getAvailableBlocksLong() * iExternalStatFs.getBlockSizeLong();
            } catch (Exception e) {}
        }
        return android.text.format.Formatter.formatFileSize(context, iInternalUsableBytes + iExternalUsableBytes);
    }

    public static String getTotalStorage(Context context) {
        StatFs iInternalStatFs = new StatFs(Environment.getDataDirectory().getPath());
        // Despite the variable names, this multiplies block size by the total block count, so the
        // result is total capacity of internal plus mounted external storage.
        long iInternalUsableBytes = iInternalStatFs.getBlockSizeLong() * iInternalStatFs.getBlockCountLong();
        long iExternalUsableBytes = 0;
        if (isExternalStorageMounted()) {
            try {
                File iExternalStorageDirectory = Environment.getExternalStorageDirectory();
                StatFs iExternalStatFs = new StatFs(iExternalStorageDirectory.getPath());
                iExternalUsableBytes = iExternalStatFs.getBlockSizeLong() * iExternalStatFs.getBlockCountLong();
            } catch (Exception e) {}
        }
        return android.text.format.Formatter.formatFileSize(context, iInternalUsableBytes + iExternalUsableBytes);
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    @SuppressLint("MissingPermission")
    public void initImei(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Recorded before the IMEI lookup, so the carrier is still known when the later IMEI
            // calls throw for lack of permission.
            networkOperator = telephonyManager.getNetworkOperator();
            imei = SpUtils.getString("key_imei", "");
            // A cached IMEI is reused. Otherwise the telephony getDeviceId is tried, then getImei
            // is called by reflection, and whatever results is written to the "file_user_data"
            // store.
            if(com.blankj.utilcode.util.StringUtils.isEmpty(imei)){
                imei = telephonyManager.getDeviceId();
                if(com.blankj.utilcode.util.StringUtils.isEmpty(imei)){
                    imei = (String) telephonyManager.getClass().getMethod("getImei")
                            .invoke(telephonyManager);

                }
                SpUtils.putStringIn("file_user_data", "key_imei", imei);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps the WebSettings call inside a separate class, so the API 17 method is only touched
     * when getUserAgent invokes it.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    static class UserAgentHelper {
        static String getDefaultUserAgent(Context context) {
            return WebSettings.getDefaultUserAgent(context);
        }
    }

    public static String getUserAgent(Context context) {
        try {
            LogUtils2.logWithTag("====getDefaultUserAgentString()", "");
            return UserAgentHelper.getDefaultUserAgent(context);
        } catch (Exception localException) {
        }

        // Fallback returned when the WebView query throws, matching the default held in the
        // userAgent field.
        return "Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.1; WOW64; Trident/6.0)";
    }

    public String encodeDeviceParams(String param_app_id, String param_device_type, String param_ins_number, String param_category,
                                     String param_app_version, String param_app_user_id) {
        try {
            if (param_app_id == null) {
                param_app_id = "";
            }
            // The native routine receives the values in this order, not the parameter order: app
            // version comes third, before the IMEI, Wi-Fi MAC and Android ID, and the category
            // comes last. ins_number is passed separately, as the ninth argument.
            String[] param = new String[]{param_app_id, param_device_type, param_app_version, getImei(), getWifiMac(), getAndroidId(), param_app_user_id, param_category};
            for (int i = 0; i < param.length; i++) {
                // Null entries become the text "null", so the native routine always gets non-null
                // strings for these eight slots.
                if (param[i] == null) {
                    param[i] = "null";
                }
            }
            // Uses the context saved by initDeviceInfo, so this field is null if init has not run;
            // any Throwable, including a null signature, makes the method return an empty string.
            String signature = stringFromJNI(context, param[0], param[1], param[2], param[3], param[4], param[5], param[6], param[7], param_ins_number);
            // Left-pads the hex digest to at least 32 characters: a 30-character result gains two
            // leading zeros, so hexToBytes yields 16 bytes.
            while (signature.length() < 32) {
                signature = "0" + signature;
            }
            byte[] byteArray = hexToBytes(signature);
            // Flag 3 combines Base64.NO_PADDING and NO_WRAP, giving one line with no trailing '='.
            // The replacements then map '+' to '-' and '/' to '_', and drop any '='.
            String result = Base64.encodeToString(byteArray, 3);
            result = result.replaceAll("\\+", new String(KEY, 0, 1));
            result = result.replaceAll(new String(KEY, 1, 1), "_");
            result = result.replaceAll(new String(KEY, 2, 1), "");
            return result;
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Converts pairs of hex digits to bytes, accepting both upper and lower case: "1f" gives
     * b[0]=1 and b[1]=15, combined as (1<<4)|15 = 0x1F.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        char[] chars = hex.toCharArray();
        int j = 0;
        int b[] = new int[2];
        for (int i = 0; i < chars.length; i += 2) {
            for (int k = 0; k < 2; k++) {
                if (chars[i + k] >= 0x30 && chars[i + k] <= 0x39) {
                    b[k] = chars[i + k] & 0x0F;
                } else if (chars[i + k] >= 0x41 && chars[i + k] <= 0x46) {
                    b[k] = (chars[i + k] - 0x41 + 10);
                } else if (chars[i + k] >= 0x61 && chars[i + k] <= 0x66) {
                    b[k] = (chars[i + k] - 0x61 + 10);
                }
            }
            b[0] = (b[0] & 0x0F) << 4;
            b[1] = (b[1] & 0x0F);
            bytes[j] = (byte) (b[0] | b[1]);
            j++;
        }
        return bytes;
    }

    public String getBuildDisplay() {
        return Build.DISPLAY;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getLogText() {
        // The first call snapshots the log into logText and sets the buffer to null, ending
        // further logging; later calls return that same snapshot.
        StringBuffer buffer = logBuffer;
        if (buffer != null) {
            logText = buffer.toString();
            logBuffer = null;
        }
        return logText;
    }

    public String getMsaOaid() {
        return msaOaid;
    }

    public String getThirdOaid() {
        return thirdOaid;
    }

    /**
     * 依次取已获取的oaid、官方API oaid、三方SDK oaid，最后取本地缓存
     */
    public String resolveOaid(Context context) {
        // An id already accepted by a lookup wins, even though it was not passed through
        // isValidOaid; only the stored MSA and third-party ids are checked.
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        if (isValidOaid(msaOaid)) {
            return msaOaid;
        }
        if (isValidOaid(thirdOaid)) {
            return thirdOaid;
        }
        // Last resort when no lookup produced a usable id in this process; it may return an empty
        // string.
        return getOaidFromCache(context);
    }

    public void setMsaCert(String cert) {
        msaCert = cert;
    }

    public void setOaidCallback(OaidCallback callback) {
        oaidCallback = callback;
    }

    private boolean isValidOaid(String id) {
        // Rejects the sentinel, null or empty values, and any id containing eight zeros in a row,
        // for example "00000000-0000-0000-0000-000000000000".
        if (TextUtils.equals(id, "not_init_oaid") || TextUtils.isEmpty(id) || id.contains("00000000")) {
            return false;
        } else {
            return true;
        }
    }

    private void saveOaid(final String oaid) {
        // Only ids passing isValidOaid are persisted, so an all-zero id never replaces a good
        // cached value.
        if (isValidOaid(oaid)) {
            SpUtils.putString("key_oaid", oaid);
        }
    }

    private void callOaidResult(final OaidCallback callback, final String id) {
        if (callback != null) {
            // Posts to the main looper, so callers get onOaidResult on the UI thread whichever
            // thread the SDK listener ran on.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onOaidResult(id);
                }
            });
        }
    }

    private String readCpuName() {
        String cpuname = "unknow";
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String text = br.readLine();
            br.close();
            // Splits the first line of /proc/cpuinfo at the first colon followed by whitespace,
            // keeping the text after it as the name.
            String[] array = text.split(":\\s+", 2);
            for (int i = 0; i < array.length; i++) {
                LogUtils2.logWithTag("getCpuName", array[i]);
            }
            cpuname = array[1];
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cpuname;
    }

    private class CpuFileFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            // Pattern.matches must match the whole name, so only cpu0 to cpu9 are counted; entries
            // such as "cpufreq" or "cpu10" are excluded.
            if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                return true;
            }
            return false;
        }
    }

    private String countCpuCores() {
        String cores = "unknow";
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFileFilter());
            // A null listing, where the directory cannot be read, throws here and is caught,
            // leaving "unknow".
            cores = files.length + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cores;
    }


    private String readResolution() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels; // px
        int heigth = dm.heightPixels;
        // Also fills screenHeight and screenWidth as a side effect of building the "WxH" string.
        screenHeight = String.valueOf(heigth);
        screenWidth = String.valueOf(width);
        return width + "x" + heigth;
    }

    private String readMemorySize() {
        String str2;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            str2 = localBufferedReader.readLine();
            String[] arrayOfString = str2.split("\\s+");
            // The first line of /proc/meminfo looks like "MemTotal: 3882468 kB", so index 1 is the
            // size in kB.
            str2 = arrayOfString[1];
            localBufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "unknow";
        }
        // meminfo 以 kB 为单位，向上取整为 GB
        int totalSize = str2 != null ? (int) Math.ceil(Float.valueOf(str2) / (1024 * 1024)) : 0;
        // 3882468 kB divided by 1048576 is about 3.70, rounded up to give "4GB".
        return totalSize + "GB";
    }


    /**
     * 初始化保存在本地的设备相关的信息
     */
    private void initDeviceInfo(Context ctx, boolean hasPermission) {
        // The context is stored before the guards, so a repeated call still replaces it even
        // though the rest of the setup is skipped.
        context = ctx;
        if (context == null) {
            return;
        }
        if (initialized) {
            return;
        }
        initialized = true;
        SpUtils.init(context);
        userAgent = getUserAgent(context);
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pinfo.versionCode;
            versionName = pinfo.versionName;
        } catch (Exception e) {
            // With DEBUGMODE on, a failed package lookup aborts init with a RuntimeException;
            // otherwise the version fields keep their defaults "0" and 0.
            if (DEBUGMODE) {
                e.printStackTrace();
                throw new RuntimeException("globalconfig init e " + e.getMessage());
            }
        }
        appStorePackages = new ArrayList<String>();
        appStorePackages.add("com.tencent.android.qqdownloader"); // 应用宝
        appStorePackages.add("com.qihoo.appstore"); // 360市场
        appStorePackages.add("com.baidu.appsearch"); // 百度市场
        appStorePackages.add("com.xiaomi.market"); // 小米市场
        appStorePackages.add("com.huawei.appmarket"); // 华为市场
        appStorePackages.add("com.wandoujia.phoenix2"); // 豌豆荚
        appStorePackages.add("com.dragon.android.pandaspace"); // 91市场
        appStorePackages.add("com.hiapk.marketpho"); // 安卓市场
        appStorePackages.add("com.yingyonghui.market"); // 应用汇
        appStorePackages.add("com.tencent.qqpimsecure"); // 腾讯手机管家
        appStorePackages.add("com.mappn.gfan"); // GFan 机锋市场
        appStorePackages.add("com.pp.assistant"); // PP助手
        appStorePackages.add("zte.com.market"); // 中兴应用商店
        appStorePackages.add("cn.goapk.market"); // 安智市场
        appStorePackages.add("com.yulong.android.coolmart"); // 酷派应用商店
        appStorePackages.add("com.lenovo.leos.appstore"); // 联想lepk商店
        appStorePackages.add("com.coolapk.market"); // 酷安网
        appStorePackages.add("com.oppo.market"); // oppo应用商店

        // IMEI is only read when the caller says permission was granted; otherwise imei stays null
        // and the UUID below is derived from the Android ID.
        if (hasPermission) {
            initImei(context);
        }
        WifiManager wm = null;
        try {
            wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            wifiMacAddress = wm.getConnectionInfo().getMacAddress();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cpuName = readCpuName();
        cpuCount = countCpuCores();
        memorySize = readMemorySize();
        try {
            resolution = readResolution();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initStep records how far this block got; recordDebugInfo later reports it, and an
        // exception replaces it with the exception text.
        try {
            initStep = "step1";
            String id = SpUtils.getString("key_device_id", null);
            Log.e("log_thl", "id = " + id);
            if (id != null) {
                // When a stored id exists it is reused; ins_version is only given a fixed value if
                // it was never recorded, while a fresh install records the current versionCode
                // below.
                if (SpUtils.getLong("ins_version", 0) == 0) {
                    SpUtils.putLong("ins_version", 20171227);
                }
                deviceUuid = UUID.fromString(id);
            } else {
                SpUtils.putLong("ins_version", versionCode);
                if (!TextUtils.isEmpty(imei) && !StringUtils.equals("000000000000000", imei)) {
                    String a = imei;
                    // nameUUIDFromBytes builds a name-based (MD5) UUID, so the same IMEI and Wi-Fi
                    // MAC always give the same id; a null MAC is concatenated as the text "null".
                    deviceUuid = UUID.nameUUIDFromBytes((a + wifiMacAddress).getBytes("utf8"));
                    // These particular derived values are replaced with random UUIDs instead of
                    // being kept.
                    if (StringUtils.equals(deviceUuid.toString(), "4ba36d23-a78c-3393-b490-0ef38019d8ff")) {
                        deviceUuid = UUID.randomUUID();
                    } else if (StringUtils.equals(deviceUuid.toString(), "a739e25e-1b02-3ac2-89d8-f5d10fbc8856")) {
                        deviceUuid = UUID.randomUUID();
                    }
                } else {
                    id = androidId;
                    try {
                        // A listed Android ID value gets a random UUID; otherwise the id is hashed
                        // with the Wi-Fi MAC, and a failure leaves deviceUuid null, so the checks
                        // below throw into the outer catch.
                        deviceUuid = "9774d56d682e549c".equals(id) ? UUID.randomUUID() : UUID.nameUUIDFromBytes((id + wifiMacAddress).getBytes("utf8"));
                    } catch (Exception ex) {
                    }
                }
                if (TextUtils.equals("6469b102-d21b-347b-91ec-be25a26a2241", deviceUuid.toString())
                        || TextUtils.equals("0f607264-fc63-38a9-ab9e-13c65db7cd3c", deviceUuid.toString())) {
                    deviceUuid = UUID.randomUUID();
                }
            }
            // This check also covers a restored cached id, so that value is never kept.
            if (deviceUuid.toString().equals("d41d8cd9-8f00-3204-a980-0998ecf8427e")) {
                deviceUuid = UUID.randomUUID();
            }
            // The id is only written once all checks pass, so getDeviceId keeps returning the
            // placeholder if this block threw earlier.
            SpUtils.putStringIn("file_user_data", "key_device_id", deviceUuid.toString());
            initStep = "step2";
            serial = Build.SERIAL;
            // The interface MAC lookup is skipped for one channel name, compared
            // case-insensitively, leaving macAddress as "unknow".
            if (!"baidu".equalsIgnoreCase(ChannelResolver.INSTANCE.getChannel(context))) {
                String mac = getWlanMacAddress();
                if (!TextUtils.isEmpty(mac)) {
                    macAddress = mac;
                    LogUtils2.logWithTag("macaddress", "mac=" + macAddress);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            initStep = e.toString();
        }

        try {
            // Restores the last saved location strings, defaulting each to empty; nothing here
            // refreshes them.
            locationLatitude = SpUtils.getString("location_latitude", "");
            locationLongitude = SpUtils.getString("location_longitude", "");
            locationAccuracy = SpUtils.getString("location_accuracy", "");
            locationTime = SpUtils.getString("location_time", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 初始化第三方oaid sdk
        try {
            // Casts ctx to Application, so init must be given the application context for the SDK
            // to start.
            OaidSdk.init((Application) context);
            OaidSdk.getOaid(context, new OaidSdkListener() {
                @Override
                public void onOAIDGetComplete(@NonNull String id) {
                    thirdOaid = id;
                    Log.d("三方SDK获取当前设备OIAD", id);
                    appendLog("init: third oaid success: " + id + " " + TextUtils.isEmpty(oaid));
                    if (TextUtils.isEmpty(oaid)) {
                        oaid = id;
                        saveOaid(oaid);
                        // Unlike callOaidResult, this calls the registered callback directly on
                        // whatever thread the SDK uses, and only when the id is the first one
                        // accepted.
                        if (oaidCallback != null) {
                            oaidCallback.onOaidResult(oaid);
                        }
                    }
                    // 日志
                    if (TextUtils.isEmpty(id) || id == null) {
                        logIfTagged("OaidTag", "init: third onOAIDGetComplete but oaid isEmptyOrNull: " + id);
                    }
                }
                @Override
                public void onOAIDGetError(@NonNull Exception e) {
                    logIfTagged("OaidTag", "init: third onOAIDGetError: " + e);
                }
            });
        } catch (Error error) {
            logIfTagged("OaidTag", "init: third oaid error: " + error);
        }
    }

    private void logIfTagged(String tag, String msg) {
        // Only messages tagged "OaidTag" reach the in-memory log; other tags are dropped.
        if (TextUtils.equals(tag, "OaidTag")) {
            appendLog(msg);
        }
    }

    private void appendLog(String log) {
        StringBuffer buffer = logBuffer;
        if (buffer != null) {
            buffer.append(log).append("\n");
        }
    }

    private String initStep = "";

    private void recordDebugInfo(String readInfo){
        // Each call replaces the map, so debugInfo only holds the latest snapshot of init state
        // and the failure message.
        debugInfo = new HashMap<>();
        debugInfo.put("hasInit", initialized + "");
        debugInfo.put("writeInfo", initStep);
        debugInfo.put("readInfo", readInfo);
    }


    /**
     * Records the package name, then runs device setup; only the first call with a non-null
     * context does the setup.
     */
    public void init(Context ctx, String packageName, boolean hasPermission) {
        liquidPackage = packageName;
        initDeviceInfo(ctx, hasPermission);
    }


    private String getWlanMacAddress() {
        String macAddress = "";
        // The lookup runs on its own thread so a slow interface query cannot block init for more
        // than the two-second wait below.
        ExecutorService executor = Executors.newSingleThreadExecutor(); // 创建单线程
        Callable<String> task = new Callable<String>() {
            @Override public String call() {
                String tmpMacAddress = "";
                try {
                    NetworkInterface wlan = NetworkInterface.getByName("wlan0");
                    // Prefers wlan0; if it is missing or has no hardware address, takes the first
                    // interface that reports a non-empty one.
                    byte[] macBytes = wlan != null ? wlan.getHardwareAddress() : null;
                    if (macBytes == null || macBytes.length == 0) {
                        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                        while (networkInterfaces != null && networkInterfaces.hasMoreElements()) {
                            NetworkInterface iface = networkInterfaces.nextElement();
                            macBytes = iface.getHardwareAddress();
                            if (macBytes != null && macBytes.length > 0) {
                                break;
                            }
                        }
                    }
                    if (macBytes != null && macBytes.length > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (byte b : macBytes) {
                            // %02X formats a negative byte as unsigned, so 0xFA becomes "FA"; the
                            // colons are removed afterwards, giving for example "021A3BFA00C1".
                            sb.append(String.format("%02X:", b));
                        }
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length()-1);
                        }
                        tmpMacAddress = sb.toString().replaceAll(":", "");
                    }
                } catch (Exception e) {
                }
                return tmpMacAddress;
            }
        };
        Future<String> future = executor.submit(task);
        try {
            // 最多等待 2s 返回
            String result = future.get(2000, TimeUnit.MILLISECONDS);
            macAddress = result != null ? result : "";
        } catch (Exception e) {
            // On timeout or failure the task is interrupted and an empty string is returned,
            // leaving the caller's macAddress unchanged.
            future.cancel(true); // 停止执行. 
        } finally {
            // Runs on every path, so the worker thread is never left alive after the method
            // returns.
            executor.shutdownNow(); // 关闭线程池. 
        }
        return macAddress;
    }
}
