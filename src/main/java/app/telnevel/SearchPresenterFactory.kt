/*
 * Dagger module that builds SearchPresenter. Router, category and tab are fixed when the module is
 * created, and the interactor and error handler come from the graph.
 */
package app.telnevel

import app.access.ErrorHandler
import app.command.CommandSender
import app.ui.main.CrmTab
import app.ui.main.ResultType
import crm2.CrmItemsProvider
import dagger.Module
import dagger.Provides

@Module
class SearchPresenterFactory(
    private val router: CommandSender,
    private val crmCategory: ResultType,
    private val crmTab: CrmTab
) {
    @Provides
    fun createPresenter(
        crmCommonInteractor: CrmItemsProvider,
        errorHandler: ErrorHandler
    ): SearchPresenter {
        return SearchPresenter(
            router,
            crmCommonInteractor,
            crmCategory,
            crmTab,
            errorHandler
        )
    }
}
