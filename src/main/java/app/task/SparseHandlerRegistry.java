/*
 * Keeps Android Handlers keyed by task id in a SparseArray and broadcasts empty messages to them.
 * startAll sends what 2 to every stored handler, while finishAll sends what 3 only to the handlers
 * of the listed ids.
 */
package app.task;

import android.os.Handler;
import android.util.SparseArray;

import java.util.List;

class SparseHandlerRegistry implements HandlerRegistry {

    private final SparseArray<Handler> handlers = new SparseArray<>();

    private void sendFinishedMessage(Handler handler){
        handler.sendEmptyMessage(3);
    }

    private void sendStartedMessage(Handler handler){
        handler.sendEmptyMessage(2);
    }

    @Override
    public int size() {
        return handlers.size();
    }

    @Override
    public boolean contains(int tasKId) {
        return handlers.get(tasKId) != null;
    }

    @Override
    public void startAll() {
        // keyAt followed by get visits the stored entries in ascending key order.
        for(int i = 0; i < handlers.size(); i++){
            int key = handlers.keyAt(i);
            sendStartedMessage(handlers.get(key));
        }
    }

    @Override
    public void finishAll(List<Integer> targets) {
        for(Integer t : targets){
            // Each listed id must have a stored handler, since get returns null for an unknown id
            // and the send would then throw NullPointerException.
            sendFinishedMessage(handlers.get(t.intValue()));
        }
    }
}
