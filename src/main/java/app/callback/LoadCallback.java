/*
 * Callbacks reporting a load's start, its success, or a failure message.
 */
package app.callback;

public interface LoadCallback<D> {
    void onStart();
    void onSuccess();
    void onError(String msg);
}
