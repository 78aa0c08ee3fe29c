/*
 * Answers whether a user is logged in from UserDataSource.isUserActive().
 */
package crm2

import app.tasks.UserDataSource
import javax.inject.Inject

class LoggedInChecker @Inject constructor(
    private val usersDataSource: UserDataSource,
) {
    fun isLoggedIn() = usersDataSource.isUserActive()

}
