package api

import app.http.ApiClient
import app.net.request.getWithToken
import app.net.request.postWithToken
import reactive.ApiCall

/** The signed-in user's request sent as a JSON post. */
fun ApiClient.RequestBuilder.toCall(): ApiCall<String> = postWithToken()

/** The signed-in user's request sent as a GET with its parameters in the query. */
fun ApiClient.RequestBuilder.toQueryCall(): ApiCall<String> = getWithToken()
