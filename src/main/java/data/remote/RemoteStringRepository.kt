/*
 * Downloads a file through a Retrofit API created for the given base URL and emits its whole body
 * as UTF-8 text. Each emission is one complete file, read to a string inside map.
 */
package data.remote

import android.util.Log
import app.di2.RetrofitProvider
import app.repository2.UrlBuilder
import io.reactivex.Observable
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream

class RemoteStringRepository(private val retrofitProvider: RetrofitProvider): UrlBuilder {

    override fun buildUrl(baseUrl: String, path: String): Observable<String> =
        retrofitProvider.createApi(baseUrl)
            .downloadFile(path)
            .map { response ->
                response.body()!!.getInputAsString()
            }

    private fun ResponseBody.getInputAsString(): String {
        // the byte stream is closed in every case, also after a failure
        var stream: InputStream? = null
        return try {
            stream = byteStream()
            stream.reader(Charsets.UTF_8).buffered().use {
                it.readText()
            }
        } catch (ioException: IOException) {
            // An IOException while reading is logged and turned into an empty string, so the
            // observable still emits instead of failing.
            Log.e(RemoteStringRepository::class.java.canonicalName, "failure create createString: $ioException")
            ""
        } finally {
            stream?.close()
        }
    }
}
