/*
 * Drives the login screen. A login click first resolves the company from the email through
 * chooseDomain, and only on success runs the email and password login. Both steps run as Rx
 * streams whose results arrive on the UI scheduler; each stream toggles the view's loading state
 * and is kept with the presenter's disposables. A clean login result starts analytics, the event
 * manager, a location permission request and navigation to the main screen. Other results become
 * validation messages, a network message or a server error text. eventManager must be set before a
 * successful login.
 */
package login

import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.ForgotPasswordRoute as OkRoute
import app.core.LoginUseCase
import app.eventinfo.EventInfoManager
import app.form.model.LoginUserModel as LoginAuthWrapper
import app.form.model.CompanyError as LoginCompanyWrapper
import app.schedule.SchedulerProvider
import validation.CompanyNameError
import validation.EmailError
import validation.PasswordError
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import dagger.Lazy

class LoginPresenter constructor(private val router: CommandSender,
                                 private val loginInteractor: LoginUseCase,
                                 private val schedulers: SchedulerProvider,
                                 private val errorHandler: ErrorHandler
)
    : BasePresenter<LoginView>() {

    /**
     * Lazy delays creating the event manager until the first successful login; as lateinit,
     * reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var eventManager: Lazy<EventInfoManager>

    private fun login(email: String,
                      password: String) {
        val disposable = loginInteractor
                .login(email, password)
                .subscribeOn(schedulers.io2())
                .doOnSubscribe { view.setLoading(true) }
                .observeOn(schedulers.ui())
                .doFinally { view.setLoading(false) }
                .subscribe({ loginResult: LoginAuthWrapper ->
                    when {
                        (!loginResult.isAnyError() && loginResult.emailErrorType == EmailError.NONE_ERROR
                                && loginResult.passwordErrorType == PasswordError.NONE_ERROR) -> {
                            // The when takes the first matching branch. A result with no error
                            // flag but a failed field check therefore skips this block and reaches
                            // the validation branch below. A version error only hides progress.
                            AnalyticsManager.getInstance().track(AnalyticsEvent("session start"))
                            // Uses the stored user token as the analytics user id.
                            AnalyticsManager.getInstance().setUserId(loginInteractor.getUserToken())
                            eventManager.get().start()
                            App.instance.requestLocationPermission()
                            view.showMainScreen()
                        }
                        (!loginResult.isAnyError()) ->
                            view.showLoginResult(loginResult.emailErrorType, loginResult.passwordErrorType)
                        (loginResult.isVersionError) ->
                            view.hideProgress()
                        (loginResult.errorBody.isEmpty() && loginResult.isNetworkError) -> // нет сети
                            view.showErrorResource(R.string.network_error_has_no_network_connection)
                        else -> // ошибка сервера
                            view.showError(loginResult.errorBody)
                    }
                }) { throwable: Throwable ->
                    throwable.printStackTrace()
                    // Stream errors go to the error handler, which passes a message to the
                    // callback; the callback asserts that message is non-null.
                    errorHandler.handleError(throwable) { message: String? ->
                        view.showError(message!!)
                    }
                }
        addDisposable(disposable)
    }

    private fun chooseCompany(email: String,
                              password: String) {
        // Tracked before the domain request, so every attempt is counted, including ones that
        // later fail.
        AnalyticsManager.getInstance().track(AnalyticsEvent("company name entered"))
        val disposable = loginInteractor.chooseDomain(email)
                .doOnSubscribe { view.setLoading(true) }
                .observeOn(schedulers.ui())
                .doOnTerminate { view.setLoading(false) }
                .subscribe({ loginResult: LoginCompanyWrapper ->
                    when (loginResult.companyErrorType) {
                        // Only an error-free company result tags analytics with the company name
                        // and moves on to the credential login.
                        CompanyNameError.NONE_ERROR -> {
                            AnalyticsManager.getInstance().setTenant(loginResult.companyName)
                            login(email, password)
                        }
                        else ->
                            errorHandler.showErrorDescription(loginResult.errorBody) { message ->
                                view.showError(message!!)
                            }
                    }
                }, { throwable: Throwable ->
                    errorHandler.showErrorMessage(throwable
                    ) { message: String? -> view.showError(message!!) }
                })
        addDisposable(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        loginInteractor.saveDeviceId()
    }

    fun goBack() {
        router.sendReset()
    }

    fun openNextScreen() {
        router.sendProperty(OkRoute)
    }

    fun onLoginClicked(email: String,
                       password: String) {
        // A login click always goes through company resolution first, never straight to login().
        chooseCompany(email, password)

    }

    fun loginOffline(email: String,
                     password: String) {
       view.showLoginResult(EmailError.NONE_ERROR, PasswordError.NONE_ERROR)
    }
}
