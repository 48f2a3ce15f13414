package com.lannevel.poros.utils.net;

import java.io.IOException;

import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.RequestBody;
import okio.Buffer;
import schedulers.SchedulerProvider;

/** A JSON body to post to one address of the backend, sent when enqueued. */
public class PendingRequest {
    private final String url;
    private final RequestBody body;

    public PendingRequest(String url, RequestBody body) {
        this.url = url;
        this.body = body;
    }

    /** Sends the request; the callback hears the answer on the main thread. */
    public void enqueue(final ResponseCallback callback) {
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
        } catch (IOException e) {
            callback.onFailure(-1, e.getMessage());
            return;
        }
        app.http.ApiClient.getInstance().apiService.postJSON(url, buffer.readUtf8())
                .subscribeOn(Schedulers.io())
                .compose(SchedulerProvider.<String>applySchedulers())
                .subscribe(callback::onSuccess, e -> callback.onFailure(-1, e.getMessage()));
    }
}
