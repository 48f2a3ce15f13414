/*
 * Finds the app's distribution channel: it scans the installed APK for a META-INF entry starting
 * with the channel prefix and keeps the text after its first underscore, falling back to the
 * BUGLY_APP_CHANNEL manifest meta-data when the scan gives "unknown_channel". getChannel caches
 * the result in the static channel field; a cached "unknown_channel" or empty value makes the next
 * call scan the APK again.
 */
package app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.lannevel.base.utils.GlobalConfig;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {

    private static final String TAG = "ChannelUtils";
    /**
     * Read once at class load; later changes to GlobalConfig.DEBUGMODE are not seen here.
     */
    private static boolean debugEnabled = GlobalConfig.DEBUGMODE;

    /**
     * 读取Apk中的渠道信息
     *
     * @param context     上下文环境
     * @param metaDataKey META-INF 下渠道文件名前缀
     * @return 渠道字符串
     */
    private static String readChannelFromApk(Context context, String metaDataKey) {
        if (context == null) {
            return "unknown_channel";
        }
        long start = System.currentTimeMillis();
        String channel = "";
        // sourceDir is the path of the installed base APK, opened here as a zip archive.
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile apkZip = null;
        // 查找渠道标识位置
        String key = "META-INF/" + metaDataKey;
        try {
            apkZip = new ZipFile(apkPath);
            Enumeration<?> entries = apkZip.entries();
            while (entries.hasMoreElements()) {
                String entryName = ((ZipEntry) entries.nextElement()).getName();
                // Only the first matching entry counts; an IOException leaves channel empty, which
                // ends as "unknown_channel".
                if (entryName.startsWith(key)) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (apkZip != null) {
                    apkZip.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 提取渠道编号
        String metaDataValue = "unknown_channel";
        if (!TextUtils.isEmpty(channel)) {
            metaDataValue = "";
            // Example: "META-INF/channel_store_a" splits into three parts and keeps everything
            // after "META-INF/channel_", giving "store_a"; an entry with no underscore, such as
            // "META-INF/channel", gives an empty string, not "unknown_channel".
            String[] split = channel.split("_");
            if (split != null && split.length >= 2) {
                metaDataValue = channel.substring((split[0] + "_").length());
            }
            if (debugEnabled) {
                Log.d(TAG, "-----------------------------");
                Log.d(TAG, "渠道号：" + metaDataValue + "，解压获取渠道号耗时:" + (System.currentTimeMillis() - start) + "ms");
                Log.d(TAG, "-----------------------------");
            }
        } else {
            if (debugEnabled) {
                Log.d(TAG, "未解析到相应的渠道号，使用默认内部渠道号");
            }
        }
        return metaDataValue;
    }

    private static String channel = "unknown_channel";

    private static String initChannel(Context context) {
        // Overwrites the cache with whatever the scan returns, including "" or "unknown_channel".
        channel = readChannelFromApk(context, "channel");
        return channel;
    }

    static String getChannel(Context context) {
        if ("unknown_channel".equals(channel) || TextUtils.isEmpty(channel)) {
            String realChannel = "";
            try {
                realChannel = initChannel(context);
                if (debugEnabled) {
                    Log.d(TAG, "channel 2---------------=" + channel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If initChannel threw, realChannel stays empty, this test fails and "" is returned.
            if ("unknown_channel".equals(realChannel)) {
                // 回退到清单中的渠道配置
                if (TextUtils.equals("unknown_channel", channel) && context != null) {
                    ApplicationInfo appInfo = null;
                    try {
                        appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    } catch (Exception e) {
                    }
                    if (appInfo != null) {
                        try {
                            if (appInfo.metaData != null && appInfo.metaData.containsKey("BUGLY_APP_CHANNEL")) {
                                channel = String.valueOf(appInfo.metaData.get("BUGLY_APP_CHANNEL"));
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                if (debugEnabled) {
                    Log.d(TAG, "channel 3-------------=" + channel);
                }
                return channel;
            }
            return realChannel;
        } else {
            if (debugEnabled) {
                Log.d(TAG, "channel 1---------------=" + channel);
            }
            return channel;
        }
    }
}
