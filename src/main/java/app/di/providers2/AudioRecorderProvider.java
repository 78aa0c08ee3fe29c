/*
 * Dagger factory that produces an AudioRecorder from DirectoryModule.provideDirectoryRepository;
 * get delegates to the static provide, so each call asks the module again.
 */
package app.di.providers2;

import app.audio.AudioRecorder;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AudioRecorderProvider implements Factory<AudioRecorder> {
  private final DirectoryModule module;


  public AudioRecorderProvider(DirectoryModule module) {
    this.module = module;
  }

  @Override
  public AudioRecorder get() {
    return provide(module);
  }

  public static AudioRecorderProvider create(DirectoryModule module) {
    return new AudioRecorderProvider(module);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static AudioRecorder provide(DirectoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectoryRepository());
  }
}
