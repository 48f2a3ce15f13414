/*
 * Gathers device and runtime information: a static compatibility-mode check built on a Gson round
 * trip of DisplayMetrics, and a static shell runner that reports its output as JSON. A lazily
 * created singleton adds Wi-Fi state and JVM heap figures in megabytes. Instance methods need
 * getInstance(), since the constructor is private.
 */
package com.lannevel.poros.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.utils.GsonUtils;
import app.utils.LogUtils2;

public class SystemUtils {
    /**
     * Divisor for Runtime byte counts; integer division truncates, so 1.9 MB reports as 1.
     */
    private final int bytesPerMb = 1024 * 1024;

    /**
     * Field names must match those of DisplayMetrics, because Gson maps the serialized JSON onto
     * this class by name.
     */
    static class InnerMetrics implements Serializable {
        //兼容手机屏幕像素
        public int noncompatWidthPixels;
        public int noncompatHeightPixels;
        public int densityDpi;
        public float noncompatDensity;
        public float noncompatXdpi;
        public float noncompatYdpi;
        public float scaledDensity;
        public float density;
    }

    public static boolean isInCompatMode(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        //兼容尺寸
        String metricsStr = GsonUtils.toJson(displayMetrics);
        InnerMetrics metrics = GsonUtils.fromJson(metricsStr, InnerMetrics.class);
        LogUtils2.logWithTag("resolution", "metricsStr" + metricsStr);
        if (metrics != null) {
            //真实逻辑尺寸
            if (displayMetrics.widthPixels != metrics.noncompatWidthPixels) {
                //说明已经开启了兼容模式
                return true;
            }
        }
        return false;
    }

    public static String execShell(String command, int stdout_num, int stderr_num) {
        Process process = null;
        BufferedReader stdout = null;
        BufferedReader stderr = null;
        DataOutputStream dos = null;
        int stdout_ix = 0, stderr_ix = 0;
        List<String> stdoutRet = new ArrayList<String>();
        List<String> stderrRet = new ArrayList<String>();
        String line = null;

        // A limit of zero or less keeps every line.
        if (stdout_num <= 0) {
            stdout_num = Integer.MAX_VALUE;
        }
        if (stderr_num <= 0) {
            stderr_num = Integer.MAX_VALUE;
        }

        try {
            process = Runtime.getRuntime().exec("sh");

            dos = new DataOutputStream(process.getOutputStream());
            dos.writeBytes(command + '\n');
            dos.flush();
            dos.writeBytes("exit\n");
            dos.flush();

            stdout = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // stdout is read to the end before stderr; blank lines are neither stored nor counted,
            // and the counter runs past the limit, so with stdout_num 2 and five non-blank lines
            // the JSON holds two lines and stdout_num "5".
            while ((line = stdout.readLine()) != null) {
                if (!TextUtils.isEmpty(line.trim())) {
                    if (stdout_ix < stdout_num) {
                        stdoutRet.add(line);
                    }
                    stdout_ix++;
                }
            }

            stderr = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            while ((line = stderr.readLine()) != null) {
                if (!TextUtils.isEmpty(line.trim())) {
                    if (stderr_ix < stderr_num) {
                        stderrRet.add(line);
                    }
                    stderr_ix++;
                }
            }

            process.waitFor();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception ignored) {
                }
            }
            if (stdout != null) {
                try {
                    stdout.close();
                } catch (Exception ignored) {
                }
            }
            if (stderr != null) {
                try {
                    stderr.close();
                } catch (Exception ignored) {
                }
            }
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception ignored) {
                }
            }
        }
        try {
            // Counts are stored as strings; an empty string is returned only if building the JSON
            // throws.
            return new JSONObject().
                    put("stdout", new JSONArray(stdoutRet)).
                    put("stdout_num", "" + stdout_ix).
                    put("stderr", new JSONArray(stderrRet)).
                    put("stderr_num", "" + stderr_ix).
                    toString();
        } catch (Throwable e) {
            return "";
        }
    }

    private SystemUtils() {
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created once,
     * lazily, under the JVM's class-initialisation lock.
     */
    private static class SingletonHolder {
        public static SystemUtils INSTANCE = new SystemUtils();
    }

    public static SystemUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * wifi强度
     */
    public String getWifiSignalLevel(Context context) {
        // RSSI in dBm is mapped to labels only while Wi-Fi is connected; otherwise the method
        // falls through to 无连接.
        if (isWifiConnected(context)) {
            WifiManager am = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = am.getConnectionInfo();
            int i = info.getRssi();

            if (i > -50 && i < 0) {
                return "最强";
            } else if (i > -70 && i < -50) {
                return "最强";
            } else if (i > -80 && i < -70) {
                return "较弱";
            } else if (i > -100 && i < -80) {
                return "微弱";
            }
        }

        return "无连接";
    }

    /**
     * 可用内存 MB
     */
    public int getFreeMemoryMb() {
        // freeMemory counts only the unused part of the heap already allocated, not room the heap
        // can still grow into.
        return (int) (Runtime.getRuntime().freeMemory() / bytesPerMb);
    }

    /**
     * JVM占用内存 MB
     */
    public int getTotalMemoryMb() {
        return (int) (Runtime.getRuntime().totalMemory() / bytesPerMb);
    }

    /**
     * JVM运行时最大内存 MB
     */
    public int getMaxMemoryMb() {
        return (int) (Runtime.getRuntime().maxMemory() / bytesPerMb);
    }

    /**
     * 可用内存 MB
     */
    public int getAvailableMemoryMb() {
        Runtime rt = Runtime.getRuntime();
        // Headroom is the unallocated part of the maximum plus the free part of the current heap:
        // with max 512, total 200 and free 50 MB this gives 362, while getUsedMemoryMb gives 150.
        return (int) ((rt.maxMemory() - rt.totalMemory() + rt.freeMemory()) / bytesPerMb);
    }

    /**
     * 正使用的内存 MB
     */
    public int getUsedMemoryMb() {
        Runtime rt = Runtime.getRuntime();
        return (int) ((rt.totalMemory() - rt.freeMemory()) / bytesPerMb);
    }

    /**
     * wifi 是否连接
     */
    public boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifi = mWifi.isConnected();
        return isWifi;
    }
}
