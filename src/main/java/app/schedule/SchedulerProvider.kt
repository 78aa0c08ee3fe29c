/*
 * Abstracts the choice of scheduler. io2 returns io() unless an implementation overrides it.
 */
package app.schedule

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun ui(): Scheduler
    fun io(): Scheduler
    fun io2(): Scheduler = io()
    fun computation(): Scheduler
}
