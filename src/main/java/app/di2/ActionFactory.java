/*
 * Builds a MediaPlayerControls by passing an AudioRecorder, an AudioPlayer, a FileNameGenerator
 * and a DirectoryProvider to the module's provideTaskAudioRepository. The instance keeps the
 * module and one Provider per input. Each get() call pulls a value from every provider and routes
 * them through the static provideAction, which can also be called directly without a factory
 * instance.
 */
package app.di2;

import app.audio.AudioPlayer;
import app.audio.AudioRecorder;
import app.media.FileNameGenerator;
import app.tasks.MediaPlayerControls;
import storage.DirectoryProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActionFactory implements Factory<MediaPlayerControls> {
    /**
     * Module that performs the actual construction; this class only gathers its arguments.
     */
    private final RepositoryModule module;
    private final Provider<AudioRecorder> audioRecorderProvider;
    private final Provider<AudioPlayer> audioPlayerProvider;
    private final Provider<FileNameGenerator> fileNameGeneratorProvider;
    private final Provider<DirectoryProvider> directoryProvider;

    public ActionFactory(RepositoryModule repositoryModule, Provider<AudioRecorder> audioRecorderProvider, Provider<AudioPlayer> audioPlayerProvider, Provider<FileNameGenerator> fileNameGeneratorProvider, Provider<DirectoryProvider> directoryProvider) {
        module = repositoryModule;
        this.audioRecorderProvider = audioRecorderProvider;
        this.audioPlayerProvider = audioPlayerProvider;
        this.fileNameGeneratorProvider = fileNameGeneratorProvider;
        this.directoryProvider = directoryProvider;


    }

    public static ActionFactory create(RepositoryModule repositoryModule, Provider<AudioRecorder> audioRecorderProvider, Provider<AudioPlayer> audioPlayerProvider, Provider<FileNameGenerator> fileNameGeneratorProvider, Provider<DirectoryProvider> directoryProvider) {
        return new ActionFactory(repositoryModule, audioRecorderProvider, audioPlayerProvider, fileNameGeneratorProvider, directoryProvider);
    }

    /**
     * Arguments reach provideTaskAudioRepository positionally, in the same order they are received
     * here.
     */
    public static MediaPlayerControls provideAction(RepositoryModule module, AudioRecorder audioRecorder, AudioPlayer audioSource, FileNameGenerator fileNameGenerator, DirectoryProvider storageEnv) {
        MediaPlayerControls instance = module.provideTaskAudioRepository(audioRecorder, audioSource, fileNameGenerator, storageEnv);
        // checkNotNullFromProvides throws NullPointerException if the module returned null, so
        // callers never receive a null MediaPlayerControls.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public MediaPlayerControls get() {
        // The providers are queried left to right on every call, and nothing is cached between
        // calls.
        return provideAction(module, audioRecorderProvider.get(), audioPlayerProvider.get(), fileNameGeneratorProvider.get(), directoryProvider.get());
    }
}
