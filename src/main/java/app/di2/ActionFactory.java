package app.di2;

import app.audio.AudioPlayer;
import app.audio.AudioRecorder;
import app.media.FileNameGenerator;
import app.tasks.MediaPlayerControls;
import storage.DirectoryProvider;
import checks.Lazies;
import provider.ProviderModule;

/**
 * Supplies the MediaPlayerControls, built from the recorder, player, file name generator and
 * directory provider.
 */
public final class ActionFactory implements ProviderModule<MediaPlayerControls> {
    private final RepositoryModule module;
    private final ProviderModule<AudioRecorder> audioRecorderProvider;
    private final ProviderModule<AudioPlayer> audioPlayerProvider;
    private final ProviderModule<FileNameGenerator> fileNameGeneratorProvider;
    private final ProviderModule<DirectoryProvider> directoryProvider;

    public ActionFactory(RepositoryModule repositoryModule, ProviderModule<AudioRecorder> audioRecorderProvider, ProviderModule<AudioPlayer> audioPlayerProvider, ProviderModule<FileNameGenerator> fileNameGeneratorProvider, ProviderModule<DirectoryProvider> directoryProvider) {
        module = repositoryModule;
        this.audioRecorderProvider = audioRecorderProvider;
        this.audioPlayerProvider = audioPlayerProvider;
        this.fileNameGeneratorProvider = fileNameGeneratorProvider;
        this.directoryProvider = directoryProvider;


    }

    public static ActionFactory create(RepositoryModule repositoryModule, ProviderModule<AudioRecorder> audioRecorderProvider, ProviderModule<AudioPlayer> audioPlayerProvider, ProviderModule<FileNameGenerator> fileNameGeneratorProvider, ProviderModule<DirectoryProvider> directoryProvider) {
        return new ActionFactory(repositoryModule, audioRecorderProvider, audioPlayerProvider, fileNameGeneratorProvider, directoryProvider);
    }

    public static MediaPlayerControls provideAction(RepositoryModule module, AudioRecorder audioRecorder, AudioPlayer audioSource, FileNameGenerator fileNameGenerator, DirectoryProvider storageEnv) {
        // provideTaskAudioRepository needs exactly this argument order.
        MediaPlayerControls instance = module.provideTaskAudioRepository(audioRecorder, audioSource, fileNameGenerator, storageEnv);
        return Lazies.checkNotNull(instance);
    }

    @Override
    public MediaPlayerControls get() {
        // All four providers are resolved again on each get().
        return provideAction(module, audioRecorderProvider.get(), audioPlayerProvider.get(), fileNameGeneratorProvider.get(), directoryProvider.get());
    }
}
