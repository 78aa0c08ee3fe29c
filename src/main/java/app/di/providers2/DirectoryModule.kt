/*
 * Provides the audio objects: an AudioPlayer built on the injected DirectoryProvider and an
 * AudioRecorder with no dependencies. Neither provider is scoped, so each injection gets a new
 * instance.
 */
package app.di.providers2

import app.audio.AudioPlayer
import app.audio.AudioRecorder
import dagger.Module
import dagger.Provides
import storage.DirectoryProvider

@Module
class DirectoryModule {
    @Provides
    fun provideDirectoryPresenter(directoryProvider: DirectoryProvider): AudioPlayer =
        AudioPlayer(directoryProvider)

    @Provides
    fun provideDirectoryRepository(): AudioRecorder = AudioRecorder()
}
