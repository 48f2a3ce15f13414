package httprequest

/** ApiClient's request builder, under the name this caller imports. */
typealias RequestBuilder = app.http.ApiClient.RequestBuilder
