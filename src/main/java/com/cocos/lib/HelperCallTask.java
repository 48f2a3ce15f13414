/*
 * Stores the result of CocosWebViewHelper.checkWebViewRequest in results[0] and then counts down
 * the latch, so a thread waiting on await can read the answer.
 */
package com.cocos.lib;

import java.util.concurrent.CountDownLatch;

class HelperCallTask implements Runnable {

    private CountDownLatch latch;
    private boolean[] results;
    private final int code;
    private final String text;

    HelperCallTask(CountDownLatch latch, boolean[] results, int code, final String text) {
        this.latch = latch;
        this.results = results;
        this.code = code;
        this.text = text;
    }

    @Override
    public void run() {
        results[0] = CocosWebViewHelper.checkWebViewRequest(code, text);
        latch.countDown();
    }
}
