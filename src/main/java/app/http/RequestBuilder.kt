package app.http

/** ApiClient's request builder, under the name these callers import. */
typealias RequestBuilder = ApiClient.RequestBuilder
