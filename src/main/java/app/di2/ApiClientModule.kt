/*
 * Supplies the app-wide Gson, an HTTP logging interceptor and a RetrofitProvider built from the
 * timeout passed to the module; the Gson feeds both Gson converter factories in this package.
 */
package app.di2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor

@Module
class ApiClientModule(private val retrofitTimeout: Long) {
    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Null fields are written as JSON null instead of being left out, and lenient parsing
        // accepts loosely formed JSON.
        return GsonBuilder()
            .serializeNulls()
            .setLenient()
            .create()
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)

    @Provides
    @Singleton
    fun provideApiClient(
        loggingInterceptor: HttpLoggingInterceptor
    ) = RetrofitProvider(retrofitTimeout, loggingInterceptor)
}
