package app.audiorecorder

import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The audio recorder feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [AudioRecorderModule::class, CommonUseCaseModule::class])
interface AudioRecorderComponent

/**
 * The bindings the audio recorder feature adds to the graph.
 */
@Module
class AudioRecorderModule
