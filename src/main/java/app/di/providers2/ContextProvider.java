package app.di.providers2;

import app.audio.AudioPlayer;

import app.directory.DirectoryProvider;

import k8.b_2;

import m9.a_2;

/**
 * Gets the AudioPlayer from the module's provideDirectoryPresenter, with a DirectoryProvider
 * fetched fresh on each get.
 */
public final class ContextProvider implements a_2<AudioPlayer> {
  private final DirectoryModule module;

  private final a_2<DirectoryProvider> contextProvider;

  public ContextProvider(DirectoryModule module,
      a_2<DirectoryProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioPlayer get() {
    return provide(module, contextProvider.get());
  }

  public static ContextProvider create(DirectoryModule module,
      a_2<DirectoryProvider> contextProvider) {
    return new ContextProvider(module, contextProvider);
  }

  public static AudioPlayer provide(DirectoryModule instance,
      DirectoryProvider contextProvider) {
    // The module's result is passed through b_2.c before it is returned.
    return b_2.c(instance.provideDirectoryPresenter(contextProvider));
  }
}
