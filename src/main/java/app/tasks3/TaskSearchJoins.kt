package app.tasks3

import app.repository2.TasksRemoteDataSource

/** The remote task list in the form the search calls it: one page of tasks matching text. */
fun TasksRemoteDataSource.getTasks(page: Int, pageSize: Int, text: String?) =
    getTasks(pageSize, page, search = text)
