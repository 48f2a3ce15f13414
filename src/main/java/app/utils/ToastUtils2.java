/*
 * Shows toasts while throttling repeats of one text, and on API level 25 wraps each toast's
 * internal Handler so exceptions raised during its message dispatch are swallowed. The reflected
 * fields are looked up once in the static block and reused by hookToast.
 */
package app.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

import app.text.StringUtils;

@Deprecated
public class ToastUtils2 {

    private static String lastMessage = null;
    private static long lastShowTime = 0;

    public static void show4(Context context, CharSequence message, int duration) {
        // isEqual returns true when the strings differ, so a new text shows at once, while a
        // repeat of lastMessage shows only after more than 2000 ms since lastShowTime; message
        // must be non-null.
        if (StringUtils.isEqual(lastMessage, message.toString())) {
            if (Build.VERSION.SDK_INT == 25) {
                Toast toast = Toast.makeText(context, message, duration);
                hookToast(toast);
                toast.show();
            } else {
                Toast.makeText(context, message, duration).show();
            }
        } else {
            if (System.currentTimeMillis() - lastShowTime > 2000) {
                if (Build.VERSION.SDK_INT == 25) {
                    Toast toast = Toast.makeText(context, message, duration);
                    hookToast(toast);
                    toast.show();
                } else {
                    Toast.makeText(context, message, duration).show();
                }
                // Only repeats update lastShowTime: after one at T, the same text at T+1500 is
                // dropped, at T+2500 shown.
                lastShowTime = System.currentTimeMillis();
            }
        }
        lastMessage = message.toString();
    }

    /**
     * 吞掉 Toast 内部 Handler 分发消息时抛出的异常
     */
    private static class SafeToastHandler extends Handler {
        private Handler target;

        public SafeToastHandler(Handler handler) {
            this.target = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // A message without its own callback reaches handleMessage and the original handler;
            // any exception stops here.
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {

            }
        }

        @Override
        public void handleMessage(Message msg) {
            target.handleMessage(msg);
        }
    }

    private static Field tnField;
    private static Field handlerField;

    static {
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            // If a lookup fails, the fields stay null and hookToast fails inside its try, leaving
            // the toast unhooked.
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public static void hookToast(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            // The wrapper still delegates every handled message to preHandler.
            handlerField.set(tn, new SafeToastHandler(preHandler));
        } catch (Exception e) {
        }
    }

}
