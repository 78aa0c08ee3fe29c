package crm2

import app.tasks.UserDataSource

class LoggedInChecker(
    private val usersDataSource: UserDataSource,
) {
    /**
     * Reports whether the user data source considers the current user active.
     */
    fun isLoggedIn() = usersDataSource.isUserActive()

}
