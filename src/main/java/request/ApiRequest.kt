package request

/** ApiClient's request builder, under the name this caller imports. */
typealias ApiRequest = app.http.ApiClient.RequestBuilder
