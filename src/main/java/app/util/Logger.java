/*
 * Builds log strings for every level but hands them to output, which discards them, so nothing is
 * emitted. Info, debug, message and warning calls format the tag and message. Error calls and
 * throwable calls also render a stack trace as text before passing it on.
 */
package app.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志工具类 - 负责日志输出（已屏蔽）
 */
public class Logger {
    public static void logInfo(String tag, String message) {
        String formattedMessage = formatMessage(tag, message);
        output(formattedMessage);
    }

    public static void logError(String tag, String message, Throwable e) {
        String formattedMessage = formatMessage(tag, message);
        // e must be non-null, because stackTraceOf calls printStackTrace on it without a check.
        String stackTrace = stackTraceOf(e);
        output(formattedMessage + " " + stackTrace);
    }

    public static void logDebug(String tag, String message) {
        String formattedMessage = formatMessage(tag, message);
        output(formattedMessage);
    }

    public static String formatMessage(String tag, String message) {
        if (tag == null) {
            tag = "";
        }
        if (message == null) {
            message = "";
        }
        message = String.format("", tag, message);
        return message;
    }

    public static void logThrowable(Throwable th) {
        if (th == null) {
            return;
        }
        // Failures while rendering the trace are swallowed, so logging a throwable never throws
        // back to the caller.
        try {
            String stackTrace = stackTraceOf(th);
            output(stackTrace);
        } catch (Throwable ignored) {
        }
    }

    public static void logMessage(String tag, String message) {
        String formattedMessage = formatMessage(tag, message);
        output(formattedMessage);
    }


    public static void logWarning(String tag, String message) {
        String formattedMessage = formatMessage(tag, message);
        output(formattedMessage);
    }

    public static void output(String message) {
        // Output is disabled
    }

    public static String stackTraceOf(Throwable th) {
        // printStackTrace writes the full trace, including any causes, into the StringWriter,
        // which is then returned as one string.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        return stringWriter.toString();
    }
}
