/*
 * Builds a second Retrofit stack whose base URL is fixed when the module is constructed, with
 * every piece marked @Named(CENTRAL) apart from the API it produces. The client logs through the
 * interceptor from ApiClientModule and records traffic with Chucker. Connect, read and write each
 * time out after 30 seconds. Consumers reach this stack only through the AccountApi interface,
 * imported here as DomainNameApi.
 */
package app.di2

import android.content.Context
import app.api.AccountApi as DomainNameApi
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class DomainNameModule(private val baseUrl: String) {
    @Provides
    @Named(CENTRAL)
    @JvmName("provideOkHttpClient")
    internal fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor, ctx: Context): OkHttpClient {
        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request before the Chucker interceptor does.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(ChuckerInterceptor.Builder(ctx).build())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Named(CENTRAL)
    @JvmName("provideRetrofit")
    internal fun provideRetrofit(
        @Named(CENTRAL)
        okHttpClient: OkHttpClient,
        @Named(CENTRAL)
        converterFactory: GsonConverterFactory,
        @Named(CENTRAL)
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit {
        // No callback executor is set here, unlike the tenant Retrofit, so Retrofit falls back to
        // its platform default.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .build()
    }

    @Provides
    @Named(CENTRAL)
    @JvmName("provideCallAdapterFactory")
    internal fun provideCallAdapterFactory(): RxJava2CallAdapterFactory {
        return RxJava2CallAdapterFactory.create()
    }

    /**
     * Unscoped like every provider in this module, so each injection of the API builds a new
     * client, Retrofit, call adapter factory and converter factory; only the Gson is a shared
     * singleton.
     */
    @Provides
    @JvmName("provideDomainNameApi")
    internal fun provideDomainNameApi(@Named(CENTRAL) retrofit: Retrofit): DomainNameApi {
        return retrofit.create(DomainNameApi::class.java)
    }

    @Provides
    @Named(CENTRAL)
    fun provideConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    companion object {
        /** Qualifies the central service's network stack apart from the tenant one AuthNetworkModule builds. */
        const val CENTRAL = "central"
    }
}
