package search

/** The parsed search reply under the name AddressSearchService reads it (TaskResponseMapper's result). */
typealias SearchResponse = app.network.response.TaskListResponse
