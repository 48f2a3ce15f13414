/*
 * Starts and stops a game engine running in a separate ":VWorld" process, and sends named events
 * to a content provider at "<package>.unityCB1.author" through ContentResolver.call. StartUnity
 * first ends any old ":VWorld" process, then binds UnityService through the shared static
 * connection and starts the caller's intent. If the service dies while bound, the connection runs
 * a reflective destroy hook and unbinds. StartUnity, StopUnity and the disconnect callback all
 * share the connection's context and watching flag, so binding and unbinding go through one
 * object. Each JU* sender packs its arguments into a Bundle under fixed keys and passes its own
 * name as the call method.
 */
package com.unity3d.player;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.view.Surface;

import com.unity3d.player.reflect.MethodUtils;
import com.unity3d.player.reflect.Reflect;

import java.util.List;

public class GameRoomUnityHelp {
    /**
     * 关闭老的unity进程 ,需要在主进程中调用
     */
    public static void QuitOldUnity(Context context) {
        // Any failure in the lookup, the unbind, the provider call or the kill is only printed, so
        // callers never see an exception from here.
        try {
            // A pid of 0 means no matching process was found, because no running app process has
            // pid 0.
            int pid = 0;
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> mRunningAppProcesses = mActivityManager.getRunningAppProcesses();
            // A null or empty list leaves pid at 0, so nothing is stopped.
            if (mRunningAppProcesses != null && mRunningAppProcesses.size() > 0) {
                for (ActivityManager.RunningAppProcessInfo processInfo : mRunningAppProcesses) {
                    // Only the first process whose name ends in ":VWorld" is used. For package
                    // "com.a", this matches "com.a:VWorld".
                    if (processInfo.processName.endsWith(":VWorld")) {
                        pid = processInfo.pid;
                        break;
                    }
                }
            }
            // StopUnity runs first so the watching flag is cleared before the process dies. The
            // disconnect that follows the kill then skips the destroy hook. JUExitQuick tells the
            // provider before the kill.
            if (pid != 0) {
                StopUnity(context);
                JUExitQuick(context);
                Process.killProcess(pid);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 启动Unity
     */
    public static void StartUnity(Context context, Intent data) {
        // The application context is kept because the connection outlives this call, and
        // unbindService must use the same context that bound.
        connection.context = context.getApplicationContext();
        // The old process is removed, and the old binding released, before a new binding is made.
        QuitOldUnity(context);
        Intent service = new Intent(context, UnityService.class);
        try {
            // Set before binding, so a later service death is handled by onServiceDisconnected.
            connection.watching = true;
            // BIND_AUTO_CREATE creates the service if needed. A bind failure is only printed, and
            // the activity is still started.
            connection.context.bindService(service, connection, Context.BIND_AUTO_CREATE);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        context.startActivity(data);
    }

    /**
     * 主进程清理垃圾
     */
    public static void StopUnity(Context context) {
        // Stored again so this also works when StartUnity never ran. Unbinding a connection that
        // is not bound throws, and the catch prints that.
        connection.context = context.getApplicationContext();
        try {
            // Cleared before unbinding, so a disconnect reported afterwards does nothing.
            connection.watching = false;
            connection.context.unbindService(connection);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    /**
     * One shared instance. Bind and unbind must pass the same object to match.
     */
    public static MyServiceConnection connection = new MyServiceConnection();
    private static class MyServiceConnection implements ServiceConnection {

        /**
         * True from onServiceConnected until the next disconnect.
         */
        private boolean hasBind = false;

        public Context context;

        /**
         * True only between StartUnity and StopUnity.
         */
        public boolean watching = false;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            hasBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android reports this when the bound service's process is lost. It is ignored unless
            // a session is being watched.
            if (watching) {
                // The destroy hook runs only if the service had actually connected.
                if (hasBind) {
                    try {
                        // 这里判断unity进程是否活着的，活着就正常销毁
                        MethodUtils.invokeStaticMethod(Reflect.forName(VWorldActivity.gameRoomHostClzName), "UJActivityDestroy");
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                // This also clears watching, so any further disconnect does nothing.
                GameRoomUnityHelp.StopUnity(context);
            }
            // Cleared in every case, so a new connect must happen before the hook can run again.
            hasBind = false;
        }
    };

    // (unity->host) 典型的游戏退出游戏并退出房间流程：先退出游戏，后退出房间
    public static void JUExitGame(Context context) {
        Bundle bundle = new Bundle();
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        // There is no try block, so a failing provider call reaches the caller. The returned
        // Bundle is ignored, and an empty Bundle is sent as extras.
        resolver.call(authorUri, "JUExitGame", null, bundle);
    }

    // (unity->host) 典型的游戏退出游戏并退出房间流程：先退出游戏，后退出房间
    public static void JUExitVW(Context context) {
        Bundle bundle = new Bundle();
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUExitVW", null, bundle);
    }

    // (unity->host)  切换游戏
    public static void JUSwitchGame(Context context, long gameId) {
        Bundle bundle = new Bundle();
        // The provider reads the id under the key "gameId".
        bundle.putLong("gameId", gameId);
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUSwitchGame", null, bundle);
    }

    // (unity->host) 进入房间,在进入房间结果为true才调用
    public static void JUEnterRoom(Context context, boolean enterRoomSuccess) {
        Bundle bundle = new Bundle();
        // Sent under "isJoined", not under the parameter's name.
        bundle.putBoolean("isJoined", enterRoomSuccess);
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUEnterRoom", null, bundle);
    }

    // (unity->host) 设置当前大资格人
    public static void JUSetMajor(Context context, String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("MajorUid", uid);
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUSetMajor", null, bundle);
    }

    // (unity->host) 游戏NB时控模式切换到AB时控
    public static void JUChangeRoomMode(Context context, int mode) {
        Bundle bundle = new Bundle();
        // The mode int is passed unchanged under "mode". Its values are not checked here.
        bundle.putInt("mode", mode);
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUChangeRoomMode", null, bundle);
    }

    // (unity->host) 暂停游戏
    public static void JUPauseGame(Context context) {
        Bundle bundle = new Bundle();
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUPauseGame", null, bundle);
    }

    // (unity->host) 恢复游戏
    public static void JUResumeGame(Context context) {
        Bundle bundle = new Bundle();
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUResumeGame", null, bundle);
    }

    // (unity->host) 设置NB上下换边
    public static void JUSetBilliardMode(Context context, int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUSetBilliardMode", null, bundle);
    }

    // (unity->host) 通知已经进入游戏，进入游戏后调用
    public static void JUJoinGame(Context context) {
        Bundle bundle = new Bundle();
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUJoinGame", null, bundle);
    }

    // (unity->host)通知进入准备阶段结果，如果有进入游戏失败的，退出游戏且界面加载失败
    public static void JUReadyGameResult(Context context, boolean reslt) {
        Bundle bundle = new Bundle();
        // Stored under "result", the same key JUJoinGameResult uses.
        bundle.putBoolean("result", reslt);
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUReadyGameResult", null, bundle);
    }

    // (unity -> host)通知开始游戏结果，如果有进入游戏失败的，退出游戏且界面加载失败
    public static void JUJoinGameResult(Context context, boolean result, int joinfailuid) {
        Bundle bundle = new Bundle();
        // The failing id goes under "slotId", next to the boolean "result".
        bundle.putInt("slotId", joinfailuid);
        bundle.putBoolean("result", result);
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUJoinGameResult", null, bundle);
    }

    // (unity -> host)退出游戏，用于退出房间前释放
    private static void JUExitQuick(Context context) {
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        // Passes null extras where every other sender passes a Bundle.
        resolver.call(authorUri, "JUExitQuick", null, null);
    }

    // (unity->host) SurfaceView创建
    public static void JUSurfaceCreated(Context context, Surface surface) {
        Bundle bundle = new Bundle();
        // A Surface is Parcelable, so it can cross to the provider inside the Bundle under
        // "Surface". The same key is used for created, changed and destroyed.
        bundle.putParcelable("Surface", surface);
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUSurfaceCreated", null, bundle);
    }

    // (unity->host) SurfaceView大小改变
    public static void JUSurfaceChanged(Context context, Surface surface) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Surface", surface);
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUSurfaceChanged", null, bundle);
    }

    // (unity->host) SurfaceView销毁
    public static void JUSurfaceDestroyed(Context context, Surface surface) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Surface", surface);
        ContentResolver resolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri authorUri = Uri.parse(String.format("content://%s.unityCB1.author", packageName));
        resolver.call(authorUri, "JUSurfaceDestroyed", null, bundle);
    }
}
