/*
 * Refreshes the stored permissions through PermissionStore and reports success once they load.
 */
package aldalia.com.aldalia.data.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import javax.inject.Inject
import app.navigation.screens.PermissionStore
import aldalia.com.aldalia.App
import aldalia.com.aldalia.data.model.entities.remote.permission.PermissionResponse

class UpdatePermissionWorker(
    context: Context,
    workerParameters: WorkerParameters
) : RxWorker(context, workerParameters) {
    @Inject
    lateinit var permissionManager: PermissionStore

    init {
        App.appComponent.inject(this)
    }

    override fun createWork(): Single<Result> {
        // The PermissionResponse is discarded, because only completion matters. An error from
        // loadPermissions fails the work.
        return permissionManager
            .loadPermissions()
            .map { toSuccessResult(it) }
    }

    companion object {
        val workerName: String = UpdatePermissionWorker::class.java.simpleName
        /**
         * Ignores its argument and always returns success.
         */
        private fun toSuccessResult(it: PermissionResponse) = Result.success()
    }

}
