package com.lannevel.base.http.utils

import app.http.ApiClient
import app.sdk.SdkConfigHolder
import reactive.ApiCall

/**
 * Token is read at each call, so the current value is sent; this one uses POST.
 */
fun ApiClient.RequestBuilder.bodyWithToken(): ApiCall<String> {
    addParam("token", SdkConfigHolder.netConfig.token)
    return post()
}

/**
 * Same token parameter, but sent with PUT.
 */
fun ApiClient.RequestBuilder.observableWithToken(): ApiCall<String> {
    addParam("token", SdkConfigHolder.netConfig.token)
    return put()
}
