package app.di2

import android.content.Context
import app.injection3.InputErrorHelper
import validation.FieldValidator

class ContextModule {

    /**
     * The context passed in is handed to the helper as it is.
     */
    fun createDeviceInfoProvider(context: Context): InputErrorHelper {
        return InputErrorHelper(context)
    }

    fun createLocaleProvider(): FieldValidator {
        return FieldValidator()
    }
}
