/*
 * Declares building a URL from a base and a path, emitted asynchronously.
 */
package app.repository2

import io.reactivex.Observable

interface UrlBuilder {

    fun buildUrl(baseUrl: String, path: String): Observable<String>
}
