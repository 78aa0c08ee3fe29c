package app.ordering

import app.access.TaskView

/**
 * Screen contract for the ordering catalog list and its selected/total counter.
 */
interface OrderingCatalogView : TaskView {

    fun showItems(items: List<CatalogWrapper>)

    fun showCount(selectedCount: Int, totalCount: Int)

    fun refreshList()

    /** The view state's names for TaskView's progress and error calls. */
    fun setProgressVisible(visible: Boolean) = setLoading(visible)

    fun showErrorMessage(text: String) = showError(text)

    fun showErrorMessageResource(resource: Int) = showErrorResource(resource)
}
