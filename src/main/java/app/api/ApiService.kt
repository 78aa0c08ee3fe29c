package app.api

/** The main API as TaskListRepositoryImpl names it. */
typealias ApiService = AldaliaApi
