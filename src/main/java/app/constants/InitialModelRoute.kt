package app.constants

import app.audio2.AudioRecorderFragment
import app.form.model.FormResultInitialModel
import navigation.FragmentRoute

/**
 * Route that opens AudioRecorderFragment for the given form result model.
 */
class InitialModelRoute(
    private val initialModel: FormResultInitialModel,
) : FragmentRoute() {

    override fun createFragment(): AudioRecorderFragment = AudioRecorderFragment.newInstance(initialModel)
}
