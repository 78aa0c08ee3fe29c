/*
 * Immutable row data for FabAdapter: an id, the label text and a drawable resource.
 */
package app.ui.fab

import androidx.annotation.DrawableRes

class FabItem(val id: Int, val text: String, @DrawableRes val drawableId: Int)
