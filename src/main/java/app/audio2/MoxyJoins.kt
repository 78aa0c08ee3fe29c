package app.audio2

import app.ui.player.AudioRecorderPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/*
 * What Moxy's annotation processor makes for the recorder screen, found by this name: the binder of
 * the injected presenter, handed to Moxy through providePresenter.
 */
class `AudioRecorderFragment$$PresentersBinder` : PresenterBinder<AudioRecorderFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AudioRecorderFragment>> = listOf(
        object : PresenterField<AudioRecorderFragment>("audioRecorderPresenter", null, AudioRecorderPresenter::class.java) {
            override fun bind(target: AudioRecorderFragment, presenter: MvpPresenter<*>) {
                target.audioRecorderPresenter = presenter as AudioRecorderPresenter
            }

            override fun providePresenter(target: AudioRecorderFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}
