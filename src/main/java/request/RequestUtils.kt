package request

/** The request helpers' object, under the name this caller imports. */
typealias RequestUtils = app.net.request.RequestExtensions
