package request

/** ApiClient's request builder, under the name this caller imports. */
typealias HttpRequest = app.http.ApiClient.RequestBuilder
