/*
 * A Dagger module that holds the router and the screen's fixed arguments. Its provider combines
 * them with an injected CrmItemsProvider and ErrorHandler to build a CrmPresenter. The provider
 * has no scope annotation, so Dagger builds a new presenter for each request.
 */
package crm

import app.access.ErrorHandler
import crm2.CrmItemsProvider
import main.CrmTab
import app.ui.main.ResultType
import app.command.CommandSender
import dagger.Module
import dagger.Provides

@Module
class CrmPresenterFactory(
    private val router: CommandSender,
    private val crmCategory: ResultType,
    private val crmTabScreen: CrmTab,
    private val locations: List<Int>?,
    private val client: List<Int>?,
    private val contact: List<Int>?,
    private val asset: List<Int>?
) {

    @Provides
    fun createPresenter(
        crmCommonInteractor: CrmItemsProvider,
        errorHandler: ErrorHandler
    ): CrmPresenter {
        return CrmPresenter(
            router,
            crmCategory,
            crmCommonInteractor,
            errorHandler,
            crmTabScreen,
            locations,
            client,
            contact,
            asset
        )
    }
}
