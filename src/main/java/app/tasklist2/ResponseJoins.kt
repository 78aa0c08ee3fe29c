package app.tasklist2

import app.network2.ErrorModel
import app.network2.ErrorResponseMapper

/** A server response of any body type, as TaskListRepositoryImpl's mappers take it. */
typealias AnyResponse = retrofit2.Response<*>

/** resolveResponse for a response whose body type the caller names by its class. */
@Suppress("UNCHECKED_CAST")
internal fun <T : ErrorModel?> ErrorResponseMapper.resolveResponse(response: AnyResponse, classResponseModel: Class<T>): T =
    resolveResponse(response as retrofit2.Response<T>, classResponseModel)
