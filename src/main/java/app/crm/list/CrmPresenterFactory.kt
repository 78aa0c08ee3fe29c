/*
 * A Dagger module that holds the router, category and optional filters the fragment reads from its
 * arguments. It combines them with the injected CrmItemsProvider and ErrorHandler into a
 * CrmSelectPresenter.
 */
package app.crm.list

import app.access.ErrorHandler
import app.command.CommandSender
import app.ui.main.EntityType
import app.ui.main.ResultType
import crm2.CrmItemsProvider
import dagger.Module
import dagger.Provides

@Module
class CrmPresenterFactory(
    private val router: CommandSender,
    private val crmCategory: ResultType,
    private val crmTabScreen: EntityType?,
    private val locations:List<Int>?,
    private val client:List<Int>?,
    private val contact:List<Int>?,
    private val asset:List<Int>?,
    private val fromCache:Boolean?
) {

    /**
     * Unscoped, so Dagger builds a new presenter each time one is requested. The arguments are
     * positional and must follow the constructor's order.
     */
    @Provides
    fun createPresenter(crmCommonInteractor: CrmItemsProvider, errorHandler: ErrorHandler): CrmSelectPresenter {
        return CrmSelectPresenter(
            router,
            crmCategory,
            crmCommonInteractor,
            errorHandler,
            crmTabScreen,
            locations,
            client,
            contact,
            asset,
            fromCache)
    }
}
