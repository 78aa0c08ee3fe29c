package app.di.repository

import android.content.Context
import app.network2.ErrorModel
import app.network2.ErrorResponseMapper
import app.util3.LogUtils
import app.util3.NetworkUtils
import app.util3.ObjectUtils
import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import retrofit2.Call
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.remote.ServiceError

class ApiCallHandler
/**
 * Default constructor
 */
@Inject
constructor(val serviceGenerator: ApiServiceFactory,
            private val gson: Gson,
            private val context: Context,
            private val responseHelper: ErrorResponseMapper
) {
    private val tag = ApiCallHandler::class.java.simpleName

    /**
     * Handler for making network requests
     *
     * @param call   The network call to be made
     * @param isVoid Boolean indicating if the return value from the response is returned or a
     * null value (which is the case for requests not requiring any data in response other than statuscode
     */
    fun execute(call: Call<*>, isVoid: Boolean): ServiceResponse<Any?> {
        // Checked before execute so an offline device fails at once with a string resource rather
        // than a timeout.
        if (!NetworkUtils.isNetworkConnected(context)) {
            LogUtils.logDebug(tag, "No network2131886481")
            return ServiceResponse(
                null, ServiceError(
                    null, R.string.no_internet_connection,
                    STATUS_EMPTY
                )
            )
        }

        try {
            /* Try to execute the request */
            val response = call.execute()
            if (ObjectUtils.isNull(response)) {
                return ServiceResponse(
                    null, ServiceError(
                        "No response from server", null,
                        STATUS_EMPTY
                    )
                )
            }
            /* Check HTTP status and return response */
            val responseCode = response.code()
            return if (response.isSuccessful()) {
                // When isVoid is true the body is dropped even on success, leaving only the status
                // code for the caller.
                ServiceResponse(null, ServiceError(), false, responseCode, if (isVoid) null else response.body())
            } else { //HTTP error

                var errorResponse: ErrorModel? = null

                //parse error response
                errorResponse = responseHelper.parseErrorResponse(response, ErrorModel::class.java)
                var errorMessage = errorResponse?.errorText

                val serviceError: ServiceError
                // Falls back to a fixed message when the error body cannot be parsed or carries no
                // text; the parsed model is attached either way.
                if (!ObjectUtils.isNull(errorMessage)) {
                    serviceError = ServiceError(errorMessage, null, responseCode)
                } else {
                    serviceError = ServiceError(
                        "Null response body from server",
                        responseCode
                    )
                }
                serviceError.errorModel = errorResponse
                ServiceResponse(null, serviceError, false, responseCode)
            }
        } catch (e: IOException) {
            LogUtils.logError(e)
            //IOException
            return ServiceResponse(
                null, ServiceError(
                    null,
                    R.string.something_went_wrong, STATUS_EMPTY
                )
            )
        }
    }

    companion object {
        /**Empty http status code  */
        const val STATUS_EMPTY = -1
    }
}
