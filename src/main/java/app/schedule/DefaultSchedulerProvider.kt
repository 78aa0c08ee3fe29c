/*
 * Maps each scheduler role to an RxJava default: the Android main thread for ui, and the shared io
 * and computation pools for the others. io2 inherits io.
 */
package app.schedule

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DefaultSchedulerProvider : SchedulerProvider {

    override fun ui(): Scheduler =
            AndroidSchedulers.mainThread()

    override fun io(): Scheduler =
            Schedulers.io()

    override fun computation(): Scheduler =
            Schedulers.computation()

}
