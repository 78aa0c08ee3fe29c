package app.navigation.screens

import app.tasks.UserDataSource

/**
 * User operations over the users data source.
 */
class UsersUseCase(private val usersDataSource: UserDataSource)
