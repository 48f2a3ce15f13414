package net.jalvovia;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class CallbackHandler {
    public Handler handler;

    public CallbackHandler(Context context, HttpCallback callback) {
        // Bound to the main looper so callbacks run on the UI thread; a what other than 0 or 1 is
        // ignored.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    callback.onSuccess(msg.obj.toString());
                } else if (msg.what == 1) {
                    callback.onError((Exception) msg.obj);
                }
            }
        };
    }
}
