/*
 * Dagger module wiring GPS. It builds GpsServiceUseCase from GpsWatchers, then GpsFacade from that
 * use case, TaskStatusInteractor and LogExporter. GpsPresenter gets the facade and the router.
 * None of the providers are scoped, so each injection gets a new instance.
 */
package app.gps

import app.access.ErrorHandler
import app.command.CommandSender
import app.device.GpsWatchers
import app.gps2.GpsPresenter
import app.logs.LogExporter
import app.schedule.SchedulerProvider
import app.task.status.TaskStatusInteractor
import gps.GpsFacade
import gps.GpsServiceUseCase
import dagger.Module
import dagger.Provides

@Module
class GpsModule(private val router: CommandSender) {

    @Provides
    fun provideGpsServiceInteractor(
        gpsServiceUseCase: GpsServiceUseCase,
        subscribeNetworkStateCase: TaskStatusInteractor,
        logUseCase: LogExporter
    ): GpsFacade {
        return GpsFacade(gpsServiceUseCase, subscribeNetworkStateCase, logUseCase)
    }

    @Provides
    fun provideGpsPresenter(
        gpsServiceInteractor: GpsFacade,
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler
    ): GpsPresenter {
        // The router comes from the module's constructor, not the graph, so the module must be
        // created with it.
        return GpsPresenter(gpsServiceInteractor, router, schedulers, errorHandler)
    }

    @Provides
    fun provideGpsServiceUseCase(gpsStatusManager: GpsWatchers): GpsServiceUseCase {
        return GpsServiceUseCase(gpsStatusManager)
    }
}
