/*
 * On an authentication challenge, asks AuthSessionManager to refresh the token and retries the
 * request with the access token stored in prefs.
 */
package app.network2

import app.prefs.AppPreferences
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val authHolder: AuthSessionManager,
    private val prefs: AppPreferences
) : Authenticator {

    // Refreshes only when the rejected request carried the current token; the request is then retried
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val tokenBearer = prefs.accessToken
        val responseToken = response.request.header("Authorization")
        val requestBuilder = response.request.newBuilder()

        // For example, a stored "Bearer a" and a header of "Bearer a" trigger a refresh. A
        // different header or an empty stored token returns null, which makes OkHttp stop retrying
        // and pass the response on.
        val doRefresh = tokenBearer == responseToken && tokenBearer.isNotEmpty()

        if (doRefresh) {
            authHolder.refresh()
        }

        return if (doRefresh) buildAuthorizedRequest(requestBuilder) else null
    }

    /**
     * The retried request replaces the Authorization header with the access token as read after
     * refresh() returns.
     */
    private fun buildAuthorizedRequest(requestBuilder: Request.Builder) = requestBuilder
        .header("Authorization", prefs.accessToken)
        .build()

}
