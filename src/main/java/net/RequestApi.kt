package net

/** The request builder of app.http.ApiClient, under the name CPViewModel imports. */
typealias RequestApi = app.http.ApiClient.RequestBuilder
