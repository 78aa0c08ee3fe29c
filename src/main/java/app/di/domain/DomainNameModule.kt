/*
 * Dagger module that builds a DomainCheckUseCase from a field validator, schedulers and an
 * EmailApi, and a DomainNamePresenter from a command sender, that use case, schedulers and an
 * error handler. Dagger feeds the use case from the first provider into the second.
 */
package app.di.domain

import app.access.ErrorHandler
import app.command.CommandSender
import app.domain.DomainNamePresenter
import app.domain.check.DomainCheckUseCase
import app.schedule.SchedulerProvider
import app.tasks.EmailApi
import dagger.Module
import dagger.Provides
import validation.FieldValidator

@Module
class DomainNameModule {

    @Provides
    fun provideDomainNameInteractor(emailPasswordValidator: FieldValidator, schedulers: SchedulerProvider, domainDataSource: EmailApi): DomainCheckUseCase {
        return DomainCheckUseCase(emailPasswordValidator, schedulers, domainDataSource)
    }

    
    @Provides
    fun provideDomainNameController(router: CommandSender, domainNameInteractor: DomainCheckUseCase, schedulers: SchedulerProvider, errorHandler: ErrorHandler): DomainNamePresenter {
        return DomainNamePresenter(router, domainNameInteractor, schedulers, errorHandler)
    }
}
