package com.lannevel.poros.utils.net;

/** The answer of a request of the older screens: its body, or a failure with a code and message. */
public interface ResponseCallback {
    void onSuccess(String response);

    void onFailure(int code, String msg);
}
