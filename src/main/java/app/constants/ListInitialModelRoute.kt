/*
 * Opens PhotoPickerFragment, passing the non-null FormResultInitialModel unchanged to its factory.
 */
package app.constants

import app.form.model.FormResultInitialModel
import navigation.Screen
import photo.PhotoPickerFragment

class ListInitialModelRoute(
    private val initialModel: FormResultInitialModel,
) : Screen() {

    override fun createFragment(): PhotoPickerFragment = PhotoPickerFragment.newInstance(initialModel)
}
