/*
 * Reloads every setting through SettingsRepository whenever the worker runs.
 */
package aldalia.com.aldalia.data.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import javax.inject.Inject
import app.navigation.screens.SettingsRepository
import aldalia.com.aldalia.App

class UpdateGpsSettingsWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {
    @Inject
    lateinit var settingsManager: SettingsRepository

    init {
        App.appComponent.inject(this)
    }

    /**
     * The completable maps to success when it finishes. An error in loading makes WorkManager
     * record a failure.
     */
    override fun createWork(): Single<Result> {
        return settingsManager
            .loadAllSettings()
            .toSingleDefault(Result.success())
    }

    companion object {
        val workerName: String = UpdateGpsSettingsWorker::class.java.simpleName
    }
}
