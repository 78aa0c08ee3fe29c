/*
 * An option value with its id and sort order; the selection flag changes in place.
 */
package app.form.model

class SelectableValue(
        val value: String,
        var isSelected: Boolean,
        val valueId: Long,
        val sort: Long
)
