package request

/** The request builder of app.http.ApiClient, under the name these callers import. */
typealias RequestBuilder = app.http.ApiClient.RequestBuilder
