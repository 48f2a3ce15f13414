package com.lannevel.poros.utils.http;

import com.lannevel.poros.utils.net.ResponseCallback;

/** The answer of a RetrofitManager request (the same callback as the other older requests). */
public interface StringCallback extends ResponseCallback {
}
