/*
 * A Dagger module that supplies the audio recorder's view model and presenter. CommandSender and
 * FormResultInitialModel come from the module's constructor, and every other argument comes from
 * the graph. The methods carry no scope annotation, so Dagger calls them again for each injection.
 */
package app.provider

import dagger.Module
import dagger.Provides
import app.access.ErrorHandler
import app.access.ResourceProvider
import app.audio3.AudioRecorderViewModel
import app.command.CommandSender
import app.form.model.FormResultInitialModel
import app.schedule.SchedulerProvider
import app.tasks.MediaPlayerControls
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import app.ui.player.AudioRecorderPresenter

@Module
class RecorderModule constructor(
        private val router: CommandSender,
        private val formResultInitialModel: FormResultInitialModel
) {

    @Provides
    fun createInteractor(saveTaskResult: BelmeLiaSaver, taskResultUseCase : TaskResultUseCase, schedulersProvider: SchedulerProvider, currentTaskDataSource: TaskDataSource, audioFilesDataSource: MediaPlayerControls): AudioRecorderViewModel {
        return AudioRecorderViewModel(formResultInitialModel, saveTaskResult, taskResultUseCase, schedulersProvider, currentTaskDataSource, audioFilesDataSource)
    }

    @Provides
    fun createPresenter(audioRecorderInteractor: AudioRecorderViewModel, schedulersProvider: SchedulerProvider, resourceManager: ResourceProvider, errorHandler: ErrorHandler): AudioRecorderPresenter {
        // The router passed in is the instance held by this module, not one taken from the graph.
        return AudioRecorderPresenter(audioRecorderInteractor, router, schedulersProvider, resourceManager, errorHandler)
    }
}
