package data.remote

import app.di2.ApiClientModule
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class RemoteStringRepositoryTest {

    @Test
    fun buildUrlDownloadsThePathUnderTheBaseUrlAsText() {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/files/tasks.json") { exchange ->
            val body = "[{\"id\":1}]".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val module = ApiClientModule(5)
            val repository = RemoteStringRepository(module.provideApiClient(module.provideLoggingInterceptor()))

            val text = repository.buildUrl("http://localhost:${server.address.port}/files/", "tasks.json").blockingFirst()

            assertEquals("[{\"id\":1}]", text)
        } finally {
            server.stop(0)
        }
    }
}
