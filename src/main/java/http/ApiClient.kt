package http

/** ApiClient, under the name these callers import. */
typealias ApiClient = app.http.ApiClient
