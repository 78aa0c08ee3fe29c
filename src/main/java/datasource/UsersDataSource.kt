package datasource

import app.tasks.UserDataSource

/** The signed-in user's data source, as the task-info cards name it. */
typealias UsersDataSource = UserDataSource
