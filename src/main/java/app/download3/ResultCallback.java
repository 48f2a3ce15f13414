/*
 * Single callback reporting success, an error text and whether the operation was cancelled.
 */
package app.download3;

/**
 * 结果回调
 */
public interface ResultCallback {
    void onResult(boolean success, String error, boolean cancel);
}
