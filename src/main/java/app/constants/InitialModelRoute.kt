/*
 * Opens AudioRecorderFragment, passing the non-null FormResultInitialModel unchanged to its
 * factory.
 */
package app.constants

import app.audio2.AudioRecorderFragment
import app.form.model.FormResultInitialModel
import navigation.Screen

class InitialModelRoute(
    private val initialModel: FormResultInitialModel,
) : Screen() {

    override fun createFragment(): AudioRecorderFragment = AudioRecorderFragment.newInstance(initialModel)
}
