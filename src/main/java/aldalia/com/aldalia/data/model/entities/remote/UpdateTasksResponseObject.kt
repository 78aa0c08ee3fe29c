package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel

/**
 * Wraps a list of task results; data stays null when the response carries no list.
 */
data class UpdateTasksResponseObject(
    val data: List<UpdateTasksResponse>? = null
) : ErrorModel() {

    // Appends the base model's description after the data
    override fun toString(): String {
        // Adds the base model's text so error details show up in logs.
        return "UpdateTasksResponseObject(data=$data)\n" + super.toString()
    }
}
