package http

/** ApiClient (its request factory), under the name these callers import. */
typealias RequestHttp = app.http.ApiClient
