package network

import app.task.status.TaskStatusInteractor

/** The network state, as the task-info cards name it. */
typealias NetworkStateCase = TaskStatusInteractor
