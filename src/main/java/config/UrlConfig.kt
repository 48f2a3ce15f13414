package config

/** The same object as app.config2.UrlConfig, under the name this caller imports. */
typealias UrlConfig = app.config2.UrlConfig
