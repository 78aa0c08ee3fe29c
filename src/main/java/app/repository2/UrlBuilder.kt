package app.repository2

import m8.Observable

interface UrlBuilder {

    /**
     * Returns the result as a stream, not a plain string.
     */
    fun buildUrl(baseUrl: String, path: String): Observable<String>
}
