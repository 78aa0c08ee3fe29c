/*
 * Hooks analytics setup into App Startup: when the library calls create, the context is passed to
 * AnalyticsManager.init, and no other initializer has to run first.
 */
package aldalia.com.aldalia.utils.analytics

import android.content.Context
import androidx.startup.Initializer
import analytics.AnalyticsManager

class AnalyticsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initializeAnalytics(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = arrayListOf()

    fun initializeAnalytics(context: Context) {
        AnalyticsManager.init(context)
    }
}
