/*
 * Company list response that is also an ErrorModel; data defaults to null.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel

data class CreateTaskCompanyResponseObject(val data: List<CreateTaskListCompanyResponse>? = null) : ErrorModel()
