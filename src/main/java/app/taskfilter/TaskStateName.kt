package app.taskfilter

import app.taskstate.TaskState

/** The label a due-state row shows. */
val TaskState.name: String
    get() = stateName
