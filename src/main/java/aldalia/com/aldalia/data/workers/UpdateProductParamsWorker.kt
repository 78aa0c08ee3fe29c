/*
 * Refreshes product data through ProductStore on each run.
 */
package aldalia.com.aldalia.data.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import javax.inject.Inject
import app.navigation.screens.ProductStore
import aldalia.com.aldalia.App

class UpdateProductParamsWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {
    @Inject
    lateinit var productsManager: ProductStore

    init {
        App.appComponent.inject(this)
    }

    override fun createWork(): Single<Result> {
        // The refreshed list is ignored, even when it is empty, and only its arrival yields
        // success. An error from refreshProducts propagates, so the work fails.
        return productsManager
            .refreshProducts()
            .map { toSuccessResult(it) }
    }


    companion object {
        private fun toSuccessResult(it: List<Any>) = Result.success()
        val workerName: String = UpdateProductParamsWorker::class.java.simpleName
    }

}
