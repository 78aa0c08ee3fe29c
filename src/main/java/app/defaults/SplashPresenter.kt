/*
 * Picks the first screen after the splash. Once started, the presenter waits 100 ms on a Handler.
 * It then sends MainRoute through the router when both the stored domain name and the access token
 * are non-empty, and LoginRoute otherwise.
 */
package app.defaults

import android.os.Handler
import app.access.BasePresenter
import app.command.CommandSender
import app.constants.LoginRoute
import app.constants.MainRoute
import app.prefs.AppPreferences
import moxy.MvpView

/**
 * Класс сплеш-экрана, тут проверяем доступы и переходим по разным экранам
 */
class SplashPresenter(private val router: CommandSender, private val prefs: AppPreferences) : BasePresenter<MvpView>() {

    override fun onStart() {
        super.onStart()
        // небольшая задержка перед переходом
        Handler().postDelayed({
            navigateAfterSplash()
        }, 100)
    }

    private fun navigateAfterSplash() {
        if (prefs.getDomainName().isNotEmpty() && prefs.accessToken.isNotEmpty()) {
            router.sendSetter(MainRoute)
        } else {
            router.sendSetter(LoginRoute)
        }
    }
}
