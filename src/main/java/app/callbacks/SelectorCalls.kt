package app.callbacks

import aldalia.com.aldalia.presentation.ui.view.crmselector.CrmSelectorView

/** The selector's two icon listeners under the names the location editor passes them by. */
fun CrmSelectorView.setIconClickListeners(onClick: () -> Unit, onClose: () -> Unit) =
    setIconClickListeners(endIconOnClickListener = onClick, closeOnClickListener = onClose)
