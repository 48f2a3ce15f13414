/*
 * Carries one upload result back to uploadBytes, which blocks on done. Success sets succeeded[0],
 * failure stores the message in errorHolder[0], and both open the condition variable to release
 * the waiting loop.
 */
package recorder;

import android.os.ConditionVariable;

import net.BuyCoupleCardView;

class UploadCallback extends BuyCoupleCardView {
    final GameInfoRecorder recorder;
    final boolean[] succeeded;
    final ConditionVariable done;
    final String[] errorHolder;

    UploadCallback(GameInfoRecorder recorder, boolean[] succeeded, ConditionVariable done, String[] errorHolder) {
        this.recorder = recorder;
        this.succeeded = succeeded;
        this.done = done;
        this.errorHolder = errorHolder;
    }

    @Override
    public void onSuccess(String response) {
        AppLogger.d("GameInfo", "http post succed:%s", response);
        succeeded[0] = true;
        done.open();
    }

    @Override
    public void onFailure(int code, String msg) {
        errorHolder[0] = msg;
        AppLogger.d("GameInfo", "http post failed:%d, %s", code, msg);
        done.open();
    }
}
