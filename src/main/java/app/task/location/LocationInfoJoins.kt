package app.task.location

import app.task.info.TaskLocationMapper
import delegates.SessionStore

// The name the location info presenter loads a location by.
fun TaskLocationMapper.loadTaskLocationInfo(id: Long) = getTaskLocationInfo(id)

/** The bottom bar is set up for a standalone screen by showing it. */
fun SessionStore.setup() = show()
