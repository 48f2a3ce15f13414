package log;

import ui.BindPhoneViewModel;
import ui.HuntWheelView;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public abstract class NativeLogger {
    public static BindPhoneViewModel sink = null;

    /**
     * Returns the printed trace of e and of each cause, then Log.getStackTraceString's form of e
     * after a newline.
     */
    public static String formatStackTrace(Exception e) {
        StringBuffer sb = new StringBuffer();
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        Throwable c = e.getCause();
        while (c != null) {
            c.printStackTrace(printWriter);
            c = c.getCause();
        }
        printWriter.close();
        String result = stringWriter.toString();
        sb.append(result);
        sb.append("\n" + Log.getStackTraceString(e));
        return sb.toString();
    }

    /**
     * 警告
     */
    public static void logWarning(String message) {
        // Does nothing until sink is assigned.
        if (sink == null) {
            return;
        }
        // Warnings always use the fixed tag "SudNative"; console output follows only in debug
        // mode.
        LogUtils.file(Log.WARN, "SudNative", message);
        // 调试模式下额外输出到控制台
        if (HuntWheelView.debugEnabled) {
            SudLogger.w("SudNative", message);
        }
    }

    /**
     * 错误
     */
    public static void logError(String tag, String message) {
        // Drops the message while sink is null; otherwise it goes to the log file and to
        // SudLogger.e.
        if (sink == null) {
            return;
        }
        LogUtils.file(Log.ERROR, tag, message);
        if (HuntWheelView.debugEnabled) {
            SudLogger.e(tag, message);
        } else {
            SudLogger.e(tag, message);
        }
    }
}
