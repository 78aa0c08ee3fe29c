package dh

import app.schedule.SchedulerProvider
import io.reactivex.Scheduler

/** FormTaskInteractor maps the loaded field on the computation pool. */
internal fun SchedulerProvider.computation2(): Scheduler = computation()
