/*
 * Provides AppPreferences without a scope, so each injection point gets a newly constructed
 * instance over the given context.
 */
package app.di2

import android.content.Context
import app.prefs.AppPreferences
import dagger.Module
import dagger.Provides

@Module
class PreferencesModule {
    @Provides
    fun providePreferencesStorage(context: Context): AppPreferences {
        return AppPreferences(context)
    }
}
