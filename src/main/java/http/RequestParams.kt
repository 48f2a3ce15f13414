package http

/** ApiClient's request builder, under the name these callers use (RequestParams.create(url).put(k, v)). */
typealias RequestParams = app.http.ApiClient.RequestBuilder
