/*
 * Dagger module that builds an InputErrorHelper from the injected Context and a plain
 * FieldValidator; neither is scoped, so each injection gets a new one.
 */
package app.di2

import android.content.Context
import app.injection3.InputErrorHelper
import dagger.Module
import dagger.Provides
import validation.FieldValidator

@Module
class ContextModule {

    @Provides
    fun createDeviceInfoProvider(context: Context): InputErrorHelper {
        return InputErrorHelper(context)
    }

    @Provides
    fun createLocaleProvider(): FieldValidator {
        return FieldValidator()
    }
}
