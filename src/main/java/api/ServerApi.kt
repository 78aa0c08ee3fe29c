package api

/** The server API under the name the product repository imports. */
typealias ServerApi = app.api.AldaliaApi
