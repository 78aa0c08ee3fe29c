/*
 * Converts failed Retrofit responses and thrown exceptions into an instance of a caller-given
 * ErrorModel class. parseErrorResponse reads the JSON error body with Gson and sets one flag group
 * per HTTP status. fromThrowable separates network failures from server failures. resolveResponse
 * returns the body, or falls back to parseErrorResponse when there is none. Models are created by
 * reflection, so the class needs a no-argument constructor.
 */
package app.network2

import com.google.gson.Gson
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response
import aldalia.com.aldalia.data.model.entities.remote.ErrorBodyModel

class ErrorResponseMapper {


    /**
     * Создаем экземпляр класса.
     * Заполняем его данными об ошибке
     *
     * @param response ответ сервера
     * @param classResponseModel class, на основе которого будет создаваться ошибка
     * @param <T>  класс ошибки
     * @return ошибка
     */
    fun <T : ErrorModel?> parseErrorResponse(response: Response<*>,
                                             classResponseModel: Class<T>): T? {
        // Stays null if newInstance fails, so the method then returns null.
        var errorModel: T? = null
        try {
            errorModel = classResponseModel.newInstance()
            val bodyError: ResponseBody? = response.errorBody()
            // string() consumes the body; a missing or empty body gives a null model, and the
            // toString calls below then store the text "null".
            val bodyErrorModel = Gson().fromJson<ErrorBodyModel>(
                bodyError?.string(),
                ErrorBodyModel::class.java)
            errorModel?.errorText = bodyErrorModel?.error.toString()
            errorModel?.errorBody = bodyErrorModel?.errorDescription.toString()
            // Codes not listed here leave the flags untouched; for example, 401 sets both auth
            // flags and 404 sets only the not-found flag.
            when (response.code()) {
                201, 200 -> errorModel?.isError = false
                400 -> {
                    errorModel?.isInvalidError = true
                }

                401 -> {
                    errorModel?.isAuthClean = true
                    errorModel?.isAuthError = true
                }

                403 -> {
                    errorModel?.isError = true
                    // Uses an empty array when objs is absent, so taskIds stays non-null.
                    errorModel?.taskIds = bodyErrorModel?.objs ?: emptyArray()
                    errorModel?.isIncorrectAssigned = (
                        bodyErrorModel?.error.toString().contains("incorrect_assigned")
                    )
                }

                404 -> {
                    errorModel?.isNotFoundError = true
                }

                426 -> errorModel?.isVersionError = true
                500 -> errorModel?.isInternalServerError = true
                502 -> errorModel?.istBadGatewayError = true
                503 -> errorModel?.isMaintenanceError = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return errorModel
    }

    /**
     * Создаем экземпляр класса.
     * Заполняем его данными об ошибке
     *
     * @param throwable ошибка
     * @param classResponseModel class, на основе которого будет создаваться ошибка
     * @param <T>    класс ошибки
     * @return ошибка
     */
    fun <T : ErrorModel?> fromThrowable(throwable: Throwable,
                                        classResponseModel: Class<T>?): T {
        var errorModel: ErrorModel? = null
        try {
            val className = classResponseModel?.getName()
            val classLoader = classResponseModel?.getClassLoader()
            // A null class or class loader leaves errorModel null, and so does an instance that is
            // not an ErrorModel.
            val classModelError = if (className != null && classLoader != null) classLoader.loadClass(
                    className) else null
            val errorModelObject = classModelError?.newInstance()
            if (errorModelObject is ErrorModel) errorModel = errorModelObject
            // IOException and its subclasses count as network errors; any other throwable is a
            // server error.
            if (throwable is IOException) errorModel?.isNetworkError = true else errorModel?.isServerError = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return errorModel as T
    }

    // обработка ответа сервера
    // если тела ответа нет, создаем модель ошибки
    fun <T : ErrorModel?> resolveResponse(response: Response<T>,
                                          classResponseModel: Class<T>): T {
        // A non-null body is returned as is, whatever the status code.
        var data = response
            .body()
        if (data == null) {
            try {
                data = classResponseModel.newInstance()
                if (response.errorBody() != null) {
                    // Swaps the fresh model for one parsed from the error body, then sets
                    // errorText to the HTTP status message.
                    data = parseErrorResponse(response, data!!.javaClass)
                    data?.errorText = (response.message())
                }
            } catch (e: Exception) {

            }
        }
        return data as T
    }
}
