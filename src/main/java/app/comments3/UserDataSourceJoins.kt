package app.comments3

import app.tasks.UserDataSource

/** The signed-in user, as CommentsInteractor reads it. */
val UserDataSource.userDao get() = getUserDao()
