package app.forms

import app.localdata.TaskDetail2
import app.tasks.TaskLocalDataSource

class TaskByIdRepository(private val tasksDataSource: TaskLocalDataSource) {
    /**
     * Same scheduler pair as remark creation: the k9 scheduler for work, the o8 scheduler for
     * results.
     */
    fun getTaskById(taskId: Long): m8.u_2<TaskDetail2> =
        tasksDataSource.getTaskById(taskId)
            .D(k9.a_2.c())
            .x(o8.a_2.a())
}
