package app.presenter.selection

import app.belmelia.BelmeLiaPresenter
import app.form.model.SelectableValue
import io.reactivex.Single

// The calls BarcodeListPresenter makes on its interactor, under the names BelmeLiaPresenter carries.

internal fun BelmeLiaPresenter.getBarcodes(): Single<MutableList<SelectableValue>> = loadTaskItems()

/** Removes the checked barcodes and hands back the list that is left. */
internal fun BelmeLiaPresenter.deleteSelectedBarcodes(): Single<MutableList<SelectableValue>> = saveSelectedResults()

internal val BelmeLiaPresenter.isAnySelected: Boolean get() = isAnySelected()

internal val BelmeLiaPresenter.hasSelection: Boolean get() = hasSelection()
