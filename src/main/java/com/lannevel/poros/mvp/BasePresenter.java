package com.lannevel.poros.mvp;

import com.google.gson.Gson;
import com.lannevel.poros.utils.AccountUtil;

import java.io.IOException;
import java.util.Map;

import app.http.ApiClient;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.RequestBody;
import okio.Buffer;
import schedulers.SchedulerProvider;

/**
 * The base of the older screens' presenters: holds the screen while it is attached and asks the
 * app's backend (ApiClient) on its behalf. An answer is read whole, envelope and all, into the
 * screen's answer class, and handed over only while the screen is still attached.
 */
public class BasePresenter<V> {

    /** What is done with an answer read into its class. */
    public interface Result<T> {
        void onResult(T result);
    }

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void setView(V view) {
        attachView(view);
    }

    public void detachView() {
        view = null;
    }

    protected V getView() {
        return view;
    }

    protected boolean isViewAttached() {
        return view != null;
    }

    /** Posts the params (with the user's token) to the url; the answer goes to result as type. */
    protected <T> void request(String url, Map<String, Object> params, final Class<T> type, final Result<T> result) {
        ApiClient.RequestBuilder builder = ApiClient.Api.newRequest(url).addParam("token", AccountUtil.INSTANCE.getToken());
        builder.addParams(params);
        deliver(builder.postJson(Schedulers.io()), type, result);
    }

    /** Posts a JSON body the screen made (it carries the token) to the url. */
    protected <T> void request(String url, RequestBody body, final Class<T> type, final Result<T> result) {
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        deliver(ApiClient.getInstance().apiService.postJSON(url, buffer.readUtf8()).subscribeOn(Schedulers.io()), type, result);
    }

    private <T> void deliver(Observable<String> call, final Class<T> type, final Result<T> result) {
        call.compose(SchedulerProvider.<String>applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String body) {
                        if (isViewAttached()) {
                            result.onResult(new Gson().fromJson(body, type));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
