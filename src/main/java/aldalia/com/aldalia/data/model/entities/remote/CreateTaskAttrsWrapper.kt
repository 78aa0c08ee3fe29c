/*
 * Generic result page that pages by limit and offset, starting at offset 0 with limit 20.
 */
package aldalia.com.aldalia.data.model.entities.remote

data class CreateTaskAttrsWrapper<T>(
    val count: Int?,
    val nextLimit: Int = 20,
    val nextOffset: Int = 0,
    val searchQuery: String = "",
    val results: List<T>? = null
)
