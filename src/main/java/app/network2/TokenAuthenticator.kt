package app.network2

import app.prefs.AppPreferences
import vc.b_2
import vc.c0_2
import vc.e0_2
import vc.g0_2

class TokenAuthenticator(
    private val authHolder: AuthSessionManager,
    private val prefs: AppPreferences
) : b_2 {

    // Refreshes only when the rejected request carried the current token; the request is then retried
    @Synchronized
    override fun a(route: g0_2?, response: e0_2): c0_2? {
        val tokenBearer = prefs.getAccessToken()
        val responseToken = response.v0().d("Authorization")
        val requestBuilder = response.v0().h()

        // An empty stored token never triggers a refresh; a mismatch means another request already
        // refreshed, so no new refresh starts.
        val doRefresh = tokenBearer == responseToken && tokenBearer.isNotEmpty()

        if (doRefresh) {
            authHolder.refresh()
        }

        // Returning null tells OkHttp to give up and pass the 401 on; otherwise the same request
        // is retried with the stored token.
        return if (doRefresh) buildAuthorizedRequest(requestBuilder) else null
    }

    private fun buildAuthorizedRequest(requestBuilder: c0_2.a_2) = requestBuilder
        .d("Authorization", prefs.getAccessToken())
        .b()

}
