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
 * Same token parameter; the API service has no PUT, so it is sent as a post like bodyWithToken.
 */
fun ApiClient.RequestBuilder.observableWithToken(): ApiCall<String> {
    addParam("token", SdkConfigHolder.netConfig.token)
    return post()
}

/** The request made from this builder, sent with the user's token. */
fun ApiClient.RequestBuilder.toRequest(): ApiCall<String> = observableWithToken()

/** The same, with the request as the argument. */
@JvmName("observableWithTokenOf")
fun observableWithToken(builder: ApiClient.RequestBuilder): ApiCall<String> = builder.observableWithToken()
