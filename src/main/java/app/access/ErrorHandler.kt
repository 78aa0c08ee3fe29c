/*
 * Turns errors from network and domain calls into messages for the user. Each HTTP status code
 * maps to a string resource, and other throwable types get their own messages. Status 426 in both
 * mappings, and UnknownException in getErrorMessage, fire the version event and give null, so no
 * message reaches the listener. handleError and proceed use getErrorMessage, showErrorMessage uses
 * mapErrorToMessage, and showErrorDescription parses a JSON error body.
 */
package app.access

import app.details.EventDispatcher2 as VersionEvent
import app.error.MessageException
import app.error.UnknownException
import com.google.gson.Gson
import retrofit2.HttpException
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.ErrorBodyModel
import java.io.IOException
import java.net.UnknownHostException

class ErrorHandler(
    private val resourceManager: ResourceProvider,
    private val versionEvent: VersionEvent
    ){
    private var unknownErrorMessage: String
    private var loginErrorMessage: String
    private var incorrectAssignedMessage: String

    /**
     * The three messages are loaded once, at construction.
     */
    init {
        unknownErrorMessage = resourceManager.loadString(R.string.unknown_error)
        loginErrorMessage = resourceManager.loadString(R.string.login_or_password_error)
        incorrectAssignedMessage = resourceManager.loadString(R.string.incorrect_assigned)
    }

    /**
     * Falls back to loginErrorMessage when Gson yields no model or the model has no
     * errorDescription.
     */
    private fun parseErrorDescription(contentErrorModel: String): String {
        val errorBodyModel = Gson().fromJson(contentErrorModel, ErrorBodyModel::class.java)
        return errorBodyModel?.errorDescription ?: loginErrorMessage
    }

    /**
     * Unlike getErrorMessage, this mapping has no UnknownException or MessageException branch. Any
     * other non-IO throwable becomes domain_name_error, not unknown_error. The result is nullable
     * because the 426 branch returns null.
     */
    fun Throwable.mapErrorToMessage(resourceManager: ResourceProvider) =
        when (this) {
            is HttpException -> {
                when (code()) {
                    -401 -> {
                        resourceManager.loadString(R.string.bad_request_error)
                    }

                    426 -> onVersionMismatch()
                    400 -> {
                        resourceManager.loadString(R.string.bad_request_error)
                    }
                    401 -> {
                        resourceManager.loadString(R.string.unauthorized_error)
                    }
                    403 -> {
                        resourceManager.loadString(R.string.forbidden_error)
                    }
                    404 -> {
                        resourceManager.loadString(R.string.not_found_error)
                    }
                    500 -> {
                        resourceManager.loadString(R.string.server_error_error)
                    }
                    501 -> {
                        resourceManager.loadString(R.string.internal_server_error_error)
                    }

                    else -> {
                        // Any unlisted status, for example 502, gives the response's HTTP reason
                        // phrase as Retrofit reports it.
                        message()
                    }
                }
            }
            is IOException -> resourceManager.loadString(R.string.network_error)
             is UnknownHostException -> resourceManager.loadString(R.string.network_error)
            else -> resourceManager.loadString(R.string.domain_name_error)
        }

    /**
     * A 401 HttpException is dropped before any mapping, so the listener never runs for it. Any
     * null result is skipped too, as with 426. A 404 takes the path getErrorMessage →
     * not_found_error → listener.
     */
    fun handleError(error: Throwable, messageListener: (String) -> Unit = {}) {
        if (!(error is HttpException && error.code() == 401)) {
            error.getErrorMessage(resourceManager)?.let {
                messageListener(it)
            }
        }
    }
    /** handleError with no listener: the call form the finish-work presenter uses. */
    fun proceed(error: Throwable) = handleError(error)

    /**
     * Unlike handleError, this passes 401 through to the mapping, which yields unauthorized_error.
     */
    fun showErrorMessage(error: Throwable, messageListener: (String) -> Unit) {
        error.mapErrorToMessage(resourceManager)?.let {
            messageListener(it)
        }
    }
    /**
     * The resourceManager parameter shadows the field; the callers inside this class pass the
     * field.
     */
    fun Throwable.getErrorMessage(resourceManager: ResourceProvider) =
        when (this) {
            is HttpException -> {
                when (code()) {
                    -401 -> {
                        resourceManager.loadString(R.string.bad_request_error)
                    }

                    426 -> onVersionMismatch()
                    400 -> {
                        resourceManager.loadString(R.string.bad_request_error)
                    }
                    401 -> {
                        resourceManager.loadString(R.string.unauthorized_error)
                    }
                    403 -> {
                        resourceManager.loadString(R.string.forbidden_error)
                    }
                    404 -> {
                        resourceManager.loadString(R.string.not_found_error)
                    }
                    500 -> {
                        resourceManager.loadString(R.string.server_error_error)
                    }
                    501 -> {
                        resourceManager.loadString(R.string.internal_server_error_error)
                    }

                    else -> {
                        message()
                    }
                }
            }
            is UnknownException -> {
                // UnknownException is handled as a version mismatch: listeners are notified and no
                // message is shown.
                onVersionMismatch()
            }
            is IOException -> {
                resourceManager.loadString(R.string.network_error)
            }
            is MessageException -> {
                // A MessageException shows its own message, or unknown_error when that message is
                // null.
                message ?: resourceManager.loadString(R.string.unknown_error)
            }

            else -> {
                resourceManager.loadString(R.string.unknown_error)
            }
        }
    /**
     * Returns null so the caller shows no text, leaving the reaction to the version event's
     * listeners.
     */
    private fun onVersionMismatch(): String? {
        versionEvent.notifyListeners()
        return null
    }

    /**
     * The listener always gets a string, because parsing falls back to the login error text.
     */
    fun showErrorDescription(errorBody: String, messageListener: (String) -> Unit) {
        messageListener(parseErrorDescription(errorBody))
    }
}
