/*
 * Bundles one emission of the form load: outer and optional inner button states, the prepared
 * visible items, and the elapsed time as text.
 */
package app.taskform

import app.form.model.CurrentTaskItemModel

class FormControlState(
        val innerControlButtonState: InnerControlButtonState?,
        val currentControlButtonsState: ControlButtonsState,
        val data: MutableList<CurrentTaskItemModel>,
        val buttonTime: String)
