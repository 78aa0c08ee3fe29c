/*
 * Fills display fields on an EpicModel in place from the local task data source. It adds the
 * possible assignees' profiles and copies names from the profiles of the assigned user and the
 * creator. A name lookup that finds no id or no profile leaves those fields unchanged.
 */
package app.tasks2

import app.form.model.EpicModel
import app.tasks.TaskLocalDataSource

open class EpicEnricher(private val tasksDataSource: TaskLocalDataSource) {

    fun fillLinkedTask(epicModel: EpicModel) {

        epicModel.assignedUser?.let {

            tasksDataSource.getTaskSummary(it)?.let { personProfile ->

                epicModel.assignedFirstName = personProfile.firstName
                epicModel.assignedSecondName = personProfile.secondName
            }
        }
    }
    fun fillLinkedTaskByKey(epicModel: EpicModel) {

            tasksDataSource.getTaskSummary(epicModel.creator)?.let { personProfile ->

                epicModel.creatorFirstName = personProfile.firstName
                epicModel.creatorSecondName = personProfile.secondName
            }
        }


    fun fillTasks(epicModel: EpicModel) {

        // addAll appends, so calling this twice on one model adds the profiles again.
        epicModel.possibleAssigneesProfile.addAll(tasksDataSource.getTaskSummariesByIds(epicModel.possibleAssignees))
    }
}
