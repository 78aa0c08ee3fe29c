/*
 * Loads one epic by id from local storage and maps it to a UI model. It then localizes its planned
 * dates, adds assignee profiles, and fills the assigned and creator names in that order. Work runs
 * on io2 and results arrive on the UI scheduler, and an absent epic completes empty and skips
 * every step.
 */
package app.tasks2

import app.date.EpicDateLocalizer
import app.form.model.EpicModel
import app.schedule.SchedulerProvider
import app.tasks.TaskLocalDataSource
import io.reactivex.Maybe
import mapper.EpicUiMapper

class EpicLoader(

        tasksDataSource: TaskLocalDataSource,
        private val schedulers: SchedulerProvider,

        private val epicEntityMapper: EpicUiMapper,
        private val formatEpicPlanedDateTime: EpicDateLocalizer)

    : EpicEnricher(tasksDataSource) {

    /**
     * Keeps its own reference to the source, since the parent's property is private.
     */
    private val tasksDataSource2 = tasksDataSource

    fun getEpic(id: Long): Maybe<EpicModel> {

        return tasksDataSource2.getEpic(id)
                .map { epicEntityMapper.transform(it) }
                .map { formatEpicPlanedDateTime.localizeEpic(it) }
                .doOnSuccess { fillTasks(it) }
                .doOnSuccess { fillLinkedTask(it) }
                .doOnSuccess { fillLinkedTaskByKey(it) }
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.ui())
    }

}
