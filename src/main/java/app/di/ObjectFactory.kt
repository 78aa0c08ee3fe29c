/*
 * Dagger module that creates the CiceroneHolder once per component, which is @Singleton scoped,
 * and reuses it for every request.
 */
package app.di

import app.injection3.CiceroneHolder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ObjectFactory {

    @Provides
    @Singleton
    fun createSession() = CiceroneHolder()
}
