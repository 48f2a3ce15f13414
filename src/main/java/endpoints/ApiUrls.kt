package endpoints

/** The same object as app.endpoints.ApiUrls, under the name these callers import. */
typealias ApiUrls = app.endpoints.ApiUrls
