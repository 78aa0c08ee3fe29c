package app.tasks3

import app.localdata.PersonName
import app.tasks.TaskLocalDataSource

/** The stored people (assignees, creators) with the given ids, as the profile loader asks for them. */
fun TaskLocalDataSource.getProfilesInfo(ids: List<String>): List<PersonName> = getTaskSummariesByIds(ids)
