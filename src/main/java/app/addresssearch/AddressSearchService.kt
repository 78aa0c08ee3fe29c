/*
 * Searches addresses through the remote API and keeps one session in memory, so a search logs in
 * only when needed. With no saved session, or when a search answers with error code 1,
 * loginAndSearch logs in with the fixed token, saves the new uid and sid, then repeats the search
 * with them. Raw responses arrive as untyped objects, and the task response mapper turns them into
 * SearchResponse before the items are emitted.
 */
package app.addresssearch

import addresses.LoginResponse
import app.network.mapper.TaskResponseMapper
import com.google.gson.Gson
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import search.Address2
import search.CrmTabScreen
import search.LoginParams
import search.SearchResponse

object AddressSearchService {
    private val apiClientHolder = lazy { WialonApiClient }
    private val responseMapperHolder = lazy { TaskResponseMapper() }

    /**
     * Null until the first login succeeds, so the first search in a process always goes through
     * loginAndSearch; every later login overwrites it.
     */
    private var currentSession: CrmTabScreen? = null

    fun searchAddresses(
        phrase: String,
        count: Int
    ): Maybe<List<Address2>> {
        val session = currentSession ?: return loginAndSearch(phrase, count)

        return apiClient
            .searchApi
            .search(
                phrase = phrase,
                count = count,
                uid = session.uid,
                sid = session.sid
            )
            .map { mapSearchResponse(it) }
            .flatMap {
                // error code 1 from the search: log in again and repeat the search
                if (isSuccessful(it)) {
                    // The repeated search does not check the error code again, so one call logs in
                    // at most once.
                    loginAndSearch(phrase, count)
                } else {
                    Maybe.just(it.items)
                }
            }
    }

    /**
     * Both holders are lazy, so the client and the mapper are created on first use rather than
     * when the object loads.
     */
    private val apiClient: WialonApiClient get()= apiClientHolder.value

    private val responseMapper: TaskResponseMapper get() = responseMapperHolder.value

    private fun isSuccessful(searchResponse: SearchResponse) = searchResponse.errorCode == 1

    private fun saveSession(loginResponse: LoginResponse) {
        currentSession = CrmTabScreen(
            loginResponse.user.id,
            loginResponse.sid
        )
    }

    private fun loginAndSearch(phrase: String, count: Int): Maybe<List<Address2>> {
        return apiClient
            .loginApi
            .login(
                svc = WialonApiClient.LOGIN_SVC,
                params = LoginParams(WialonApiClient.TOKEN)
                    .let { Gson().toJson(it) }
            )
            .doOnSuccess {
                // The session is saved before the search runs, so later calls reuse this uid and
                // sid even if this search fails.
                saveSession(it)
            }
            .flatMap {
                searchWithSession(phrase, count, it)
            }
            .map {
                // This parses the search answer from searchWithSession, not the login answer, and
                // its error code is not checked here.
                mapLoginResponse(it)
            }
            .map {
                extractItems(it)
            }
    }

    private fun searchWithSession(
        phrase: String,
        count: Int,
        loginResponse: LoginResponse
    ): MaybeSource<Any> {
        return apiClient
            .searchApi
            .search(
                phrase = phrase,
                count = count,
                uid = loginResponse.user.id,
                sid = loginResponse.sid
            )
    }

    private fun mapSearchResponse(response: Any): SearchResponse {
        return responseMapper.parseTaskResponse(response)
    }

    private fun mapLoginResponse(response: Any): SearchResponse {
        return responseMapper.parseTaskResponse(response)
    }

    private fun extractItems(response: SearchResponse) = response.items
}
