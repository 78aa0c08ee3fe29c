/*
 * Streams a file from a caller-given URL; @Streaming leaves the body unbuffered, so the caller
 * must read and close it.
 */
package app.api

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Streaming
import retrofit2.http.Url
import retrofit2.http.GET

import retrofit2.Response

interface DownloadApi {
    @Streaming
    @GET()
    fun downloadFile(@Url url: String): Observable<Response<ResponseBody>>
}
