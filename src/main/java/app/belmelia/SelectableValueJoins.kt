package app.belmelia

import app.form.model.SelectableValue

/** A choice's check state under the name the presenter reads and writes it. */
var SelectableValue.selected: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }
