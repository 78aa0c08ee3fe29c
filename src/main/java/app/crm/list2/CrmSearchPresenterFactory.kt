/*
 * Dagger module that holds the screen's runtime arguments and combines them with the graph's
 * CrmItemsProvider and ErrorHandler to build the presenter.
 */
package app.crm.list2

import app.access.ErrorHandler
import app.command.CommandSender
import crm2.CrmItemsProvider
import dagger.Module
import dagger.Provides
import aldalia.com.aldalia.presentation.ui.main.crm.CrmTab
import app.ui.main.ResultType

@Module
class CrmSearchPresenterFactory(
    private val router: CommandSender,
    private val crmCategory: ResultType,
    private val crmTabScreen: CrmTab?,
    private val locations: List<Int>?,
    private val client: List<Int>?,
    private val contact: List<Int>?,
    private val asset: List<Int>?,
    private val fromCache: Boolean?
) {

    /**
     * Has no scope annotation, so each request for a presenter builds a new one. The argument
     * order must follow the presenter's constructor.
     */
    @Provides
    fun create(
        crmCommonInteractor: CrmItemsProvider,
        errorHandler: ErrorHandler
    ): CrmSearchPresenter =
        CrmSearchPresenter(
            router,
            crmCategory,
            crmCommonInteractor,
            errorHandler,
            crmTabScreen,
            locations,
            client,
            contact,
            asset,
            fromCache
        )
}
