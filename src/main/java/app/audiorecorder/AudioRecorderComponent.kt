package app.audiorecorder

import app.audio2.AudioRecorderFragment
import app.provider.RecorderModule
import app.usecase.CommonUseCaseModule
import dagger.Subcomponent

/**
 * The audio field's part of the graph: AppComponent creates it for App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [AudioRecorderModule::class, CommonUseCaseModule::class])
interface AudioRecorderComponent {
    fun inject(fragment: AudioRecorderFragment)
}

/** The bindings: the tree's app.provider.RecorderModule. */
typealias AudioRecorderModule = RecorderModule
