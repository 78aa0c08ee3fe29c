package app.mainactivity

import aldalia.com.aldalia.presentation.ui.MainActivity
import app.command.CommandSender
import app.core.LoginStateChecker
import app.prefs.AppPreferences
import app.presenter.provider.TaskNotificationPresenter
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import notification2.NotificationRelay

/**
 * The main activity feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [MainActivityModule::class])
interface MainActivityComponent {

    fun inject(activity: MainActivity)
}

/**
 * The bindings the main activity feature adds to the graph.
 */
@Module
class MainActivityModule {

    @Provides
    fun provideLoginStateChecker(prefs: AppPreferences) = LoginStateChecker(prefs)

    @Provides
    fun provideTaskNotificationPresenter(
        router: CommandSender,
        prefs: AppPreferences,
        interactor: LoginStateChecker,
        notificationTaskNotifier: NotificationRelay
    ) = TaskNotificationPresenter(router, prefs, interactor, notificationTaskNotifier)
}
