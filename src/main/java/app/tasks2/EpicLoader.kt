package app.tasks2

import app.date.EpicDateLocalizer
import app.form.model.EpicModel
import app.schedule.SchedulerProvider
import app.tasks.TaskLocalDataSource
import m8.j_2
import mapper.EpicUiMapper

class EpicLoader(

        tasksDataSource: TaskLocalDataSource,
        private val schedulers: SchedulerProvider,

        private val epicEntityMapper: EpicUiMapper,
        private val formatEpicPlanedDateTime: EpicDateLocalizer)

    : EpicEnricher(tasksDataSource) {

    /**
     * Keeps its own reference to the data source because the superclass holds it privately.
     */
    private val tasksDataSource2 = tasksDataSource

    fun getEpic(id: Long): j_2<EpicModel> {

        // Steps run in order. Mapping and localizing come first, then the enrichers change the
        // mapped model in place before it reaches the UI scheduler.
        return tasksDataSource2.getEpic(id)
                .p { epicEntityMapper.transform(it) }
                .p { formatEpicPlanedDateTime.localizeEpic(it) }
                .h { fillTasks(it) }
                .h { fillLinkedTask(it) }
                .h { fillLinkedTaskByKey(it) }
                .w(schedulers.io2())
                .q(schedulers.ui())
    }

}
