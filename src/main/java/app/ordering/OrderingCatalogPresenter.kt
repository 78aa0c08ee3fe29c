/*
 * Loads the catalog, marks the rows already in the current order draft, and keeps the selected
 * count in the view current. Loading starts each time a view attaches, and the subscription is
 * registered through addDisposable. createOrder moves the selected rows into OrderDraft, while
 * goBack leaves the draft untouched. Both send a reset to the router.
 */
package app.ordering

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.payment.invoice.OrderDraft
import invoice.usecase.CatalogListUseCase
import aldalia.com.aldalia.data.model.entities.remote.invoice.Catalog

class OrderingCatalogPresenter(
    private val router: CommandSender,
    private val errorHandler: ErrorHandler,
    private val catalogInteractor: CatalogListUseCase,
    private val createOrderItem: OrderDraft
) : BasePresenter<OrderingCatalogView>() {

    /**
     * Holds the last loaded wrappers, and updateCount counts against this list.
     */
    private var items: List<CatalogWrapper> = mutableListOf()

    /**
     * Each catalog starts unselected with a count of 0.
     */
    private fun mapCatalogs(data: List<Catalog>): List<CatalogWrapper> =
        data.map { CatalogWrapper(it, 0) }.toList()

    private fun applyPreviousSelection(list: List<CatalogWrapper>) {
        for (catalogWrapper in list){
            // Rows are matched by positionId. A draft item with positionId 7 and count 3 makes the
            // wrapper with positionId 7 selected, with count 3.
            val existIntem = createOrderItem.items.find { it.catalog.positionId == catalogWrapper.catalog.positionId }

            if (existIntem != null){
                catalogWrapper.count = existIntem.count
                catalogWrapper.isSelected = true
            }
        }
    }

    private fun updateCount() {
        val count = items.filter { it.isSelected }.size
        // Example: five wrappers with two selected give showCount(2, 5).
        view().showCount(count, items.size)
    }

    override fun attachView(view: OrderingCatalogView) {
        super.attachView(view)
        // Loading is shown on subscribe and hidden in doFinally, so it clears after success and
        // after error alike. Errors reach the view through the error handler.
        val disposableItems = catalogInteractor.getCatalogs()
            .map(::mapCatalogs)
            .doOnSuccess(::applyPreviousSelection)
            .doOnSubscribe { view().setLoading(true) }
            .doFinally { view().setLoading(false) }
            .subscribe({ list ->
                items = list
                updateCount()
                view().showItems(list)
            }, { error ->
                errorHandler.handleError(error) { view().showError(it) }
            })

        addDisposable(disposableItems)
    }

    fun createOrder(
        items: List<CatalogWrapper>
    ) {

        val selectedItems = items.filter { it.isSelected }
        // Flags are cleared before the rows go to the draft, so the stored wrappers are
        // unselected. The next load selects them again by positionId.
        selectedItems.forEach{ it.isSelected = false }
        createOrderItem.setItems(selectedItems)

        router.sendReset()
    }

    fun refresh() {
        updateCount()
        view().refreshList()
    }

    fun goBack() {
        router.sendReset()
    }
}

/**
 * The view state under the name Moxy looks it up by (the name its annotation processor gives it).
 */
class `OrderingCatalogPresenter$$ViewStateProvider` : ListViewFactory()
