/*
 * Binds app-wide singletons that either wrap the App instance given to the module or need no
 * dependencies; every provider is @Singleton, so each runs at most once per component.
 */
package app.di2

import app.device.GpsWatchers
import app.device.KeyboardController
import app.device.SoftKeyboard
import app.schedule.AppHolder
import delegates.CacheStore
import delegates.SessionStore
import delegates.SettingsStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import aldalia.com.aldalia.App

@Module
class AppModule(private val app: App) {
    @Singleton
    @Provides
    fun provideGpsWatchers(): GpsWatchers = GpsWatchers(
        app.observeFlagFirst(),
        app.observeCoordinates(),
        app.observeAddressPair(),
        app.observeTaskCount(),
        app.observeFlagSecond()
    )

    @Provides
    @Singleton
    fun provideSessionStore() = SessionStore()

    @Provides
    @Singleton
    fun provideSettingsStore() = SettingsStore()

    @Provides
    @Singleton
    fun provideCacheStore() = CacheStore()

    @Provides
    @Singleton
    fun provideServiceFactory(): KeyboardController = SoftKeyboard()

    @Provides
    @Singleton
    fun provideSchedulersHolder(): AppHolder = AppHolder(app)
}
