package app.http

/** ApiClient's factory, under the name these callers import (Api.request(url), ...). */
typealias Api = ApiClient.Factory
