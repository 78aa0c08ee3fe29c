/*
 * Dagger module that builds a SplashPresenter from the injected CommandSender and AppPreferences
 * each time the presenter is requested.
 */
package app.di.client

import app.command.CommandSender
import app.defaults.SplashPresenter
import app.prefs.AppPreferences
import dagger.Module
import dagger.Provides

@Module
class ReportNavigatorFactory {

    @Provides
    fun createReportNavigator(router: CommandSender, preferenceHelper: AppPreferences):SplashPresenter{
        return SplashPresenter(router,preferenceHelper)
    }
}
