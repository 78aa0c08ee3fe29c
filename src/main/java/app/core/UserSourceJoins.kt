package app.core

import app.tasks.UserDataSource

/** The user property in the accessor form LoginUseCase calls. */
internal fun UserDataSource.getUser() = user
