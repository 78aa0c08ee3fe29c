package app.di.providers2;

import app.audio.AudioRecorder;

import k8.b_2;

import m9.a_2;

/**
 * Gets the AudioRecorder from the module's provideDirectoryRepository on each get.
 */
public final class AudioRecorderProvider implements a_2<AudioRecorder> {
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

  public static AudioRecorder provide(DirectoryModule instance) {
    // The module's result is passed through b_2.c before it is returned.
    return b_2.c(instance.provideDirectoryRepository());
  }
}
