package app.tasks4

import app.db.entity.CurrentLocalTask
import app.tasks.TaskDataSource

/** The current task; with none the read fails, as a null from a callable does. */
internal val TaskDataSource.currentTask: CurrentLocalTask
    get() = getCurrentTask()!!
