/*
 * Opens PhotoFragment for a form model. The position defaults to null and is forwarded as given.
 */
package app.constants

import app.form.model.FormResultInitialModel
import app.photo.PhotoFragment
import navigation.Screen

class PositionedModelRoute(
    private val initialModel: FormResultInitialModel,
    private val position: Int? = null,
) : Screen() {

    override fun createFragment(): PhotoFragment = PhotoFragment.newInstance(initialModel, position)
}
