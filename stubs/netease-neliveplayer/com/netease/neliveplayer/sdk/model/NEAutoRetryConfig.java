// Stand-in for the NetEase live player SDK (neliveplayer): written from the app's calls only. There is
// no stream or decoder in-process: a player prepares, starts and stops as asked and reports that
// through its listeners; it plays no media.
package com.netease.neliveplayer.sdk.model;

/** How often and how long apart a player retries a broken stream; the listener hears each retry. */
public class NEAutoRetryConfig {
    public int count;
    public long delayDefault;
    public long[] delayArray;
    public OnRetryListener retryListener;

    public interface OnRetryListener {
        void onRetry(int what, int extra);
    }
}
