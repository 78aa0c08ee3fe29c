/*
 * View contract for the barcode list: shows items and toggles footer and empty-state visibility.
 */
package app.presenter.selection

import app.access.TaskView
import app.form.model.SelectableValue

interface BarcodeListView : TaskView {
    fun showBarcodes(barcodes: List<SelectableValue>)
    fun setFooterVisible(visible: Boolean)
    fun setEmptyViewVisible(visible: Boolean)
}
