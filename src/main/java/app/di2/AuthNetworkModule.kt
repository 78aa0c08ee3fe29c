/*
 * Builds the tenant network stack and the session objects on top of it. An OkHttp client stamps a
 * fixed User-Agent on every request and logs at BASIC. A Retrofit is then pointed at the base URL
 * taken from stored preferences, and the auth API and AuthSessionManager are built from that
 * Retrofit. These bindings carry no qualifier, so they never resolve to the @Named(CENTRAL) client
 * and Retrofit from DomainNameModule.
 */
package app.di2

import app.api.AuthApi as RefreshTokenApi
import app.details.EventDispatcher
import app.details.EventDispatcher2
import app.di.BaseUrlHolder
import app.media.FileManager
import app.network2.AuthSessionManager
import app.network2.TokenAuthenticator
import app.prefs.AppPreferences
import app.prefs.PermissionStore
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executors
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase

@Module
class AuthNetworkModule() {

    @Provides
    @Singleton
    @JvmName("provideOkHttpClient")
    internal fun provideOkHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC
        // Interceptors run in the order they are added, so the logging interceptor receives the
        // request after the User-Agent header has been put on it.
        return OkHttpClient.Builder().addInterceptor(FunctionInterceptor {
            val builder = it.request().newBuilder()
            builder.addHeader("User-Agent", "mobile_com.example.app_2.101.0_144")
            return@FunctionInterceptor it.proceed(builder.build())
        })
            .addInterceptor(logging)
            .build()
    }

    /**
     * Adapts a lambda to OkHttp's Interceptor interface; the lambda has to return a Response,
     * normally by calling chain.proceed, for the request to reach the network.
     */
    class FunctionInterceptor(val function: (Interceptor.Chain) -> Response) : Interceptor {
        override fun intercept(chain: Interceptor.Chain) = function.invoke(chain)
    }

    @Provides
    @Singleton
    @JvmName("provideRetrofit")
    internal fun provideRetrofit(
        baseUrlHolder: BaseUrlHolder,
        okHttpClient: OkHttpClient,
        converterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrlHolder.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .callbackExecutor(Executors.newFixedThreadPool(3))
            .build()
    }

    @Provides
    @Singleton
    @JvmName("provideCallAdapterFactory")
    internal fun provideCallAdapterFactory(): RxJava2CallAdapterFactory {
        return RxJava2CallAdapterFactory.create()
    }

    @Singleton
    @Provides
    fun provideAuthHolder(
        api: RefreshTokenApi,
        prefs: AppPreferences,
        versionEvent: EventDispatcher2,
        logoutEvent: EventDispatcher,
        appRoomDataBase: AppRoomDataBase,
        sharedPreferencesStorage: AppPreferences,
        fileManager: FileManager,
        userPermissionPreferences: PermissionStore
    ) = AuthSessionManager(
        api, prefs, versionEvent, logoutEvent, appRoomDataBase, sharedPreferencesStorage, fileManager, userPermissionPreferences
    )

    @Singleton
    @Provides
    fun provideAuthInterceptorProvider(
        authHolder: AuthSessionManager,
        prefs: AppPreferences,
        versionEvent: EventDispatcher2
    ) = TokenAuthenticator(authHolder, prefs)

    @Singleton
    @Provides
    fun provideBaseUrlHolder(prefs: AppPreferences) = BaseUrlHolder(prefs.getDomainName())

    @Singleton
    @Provides
    fun provideVersionEvent() = EventDispatcher2()

    @Provides
    @Singleton
    fun provideConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }


    @Singleton
    @Provides
    fun provideLogoutEvent() = EventDispatcher()

    @Provides
    @Singleton
    fun provideRefreshTokenApi(retrofit: Retrofit): RefreshTokenApi = retrofit.create(RefreshTokenApi::class.java)
}
