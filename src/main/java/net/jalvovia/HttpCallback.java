package net.jalvovia;

/**
 * HttpClient delivers both methods on the context's main looper thread.
 */
public interface HttpCallback {
    void onSuccess(String result);

    void onError(Exception e);
}
