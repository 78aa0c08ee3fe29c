/*
 * Validates login credentials and sends them to the user data source only when both the email and
 * the password pass; otherwise it returns the validation errors without any request. It also
 * stores the device's Android ID, looks up email domain info on the IO scheduler, and reads the
 * stored client ID.
 */
package app.core

import android.annotation.SuppressLint
import android.provider.Settings
import app.form.model.CompanyError
import app.form.model.LoginUserModel
import app.prefs.AppPreferences
import app.schedule.SchedulerProvider
import app.tasks.EmailApi
import app.tasks.UserDataSource
import io.reactivex.Single
import javax.inject.Provider
import validation.EmailError
import validation.FieldValidator
import validation.PasswordError

class LoginUseCase(
    private val prefs: AppPreferences,
    private val emailPasswordValidator: FieldValidator,
    private val schedulers: SchedulerProvider,
    private val domainDataSource: EmailApi
) {

    /**
     * Must be assigned before login is called with valid input, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var usersDataSource: Provider<UserDataSource>

    @SuppressLint("HardwareIds")
    fun saveDeviceId() {
        // The Android ID is read through the content resolver of the context that the preferences
        // hold.
        prefs.saveDeviceId(Settings.Secure.getString(prefs.getContext().contentResolver, Settings.Secure.ANDROID_ID))
    }

    fun chooseDomain(email: String): Single<CompanyError> {
        return domainDataSource.getEmailInfo(email).subscribeOn(schedulers.io())
    }

    fun login(email: String, password: String): Single<LoginUserModel> {

        val userLoginData = LoginUserModel(email, password, emailPasswordValidator.validateEmail(email), emailPasswordValidator.validatePassword(password))
        return if (userLoginData.emailErrorType == EmailError.NONE_ERROR && userLoginData.passwordErrorType == PasswordError.NONE_ERROR) {

            // A failed update short-circuits with its own status, and a successful one is followed
            // by fetching the user, whose result becomes the emitted model.
            usersDataSource.get().updateUser(userLoginData).flatMap { loginStatus ->
                if (loginStatus.isAnyError()) {
                    Single.just(loginStatus)

                } else {
                    usersDataSource.get().getUser()
                }
            }

        } else {
            // The model carrying both error types is emitted as is.
            Single.fromCallable { userLoginData }
        }
    }

    fun getUserToken(): String {
        return prefs.clientId
    }

}
