package network

/** ApiClient's request builder, under the name these callers import. */
typealias RequestBuilder = app.http.ApiClient.RequestBuilder
