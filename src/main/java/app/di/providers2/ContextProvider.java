/*
 * Dagger factory that produces an AudioPlayer by handing a DirectoryProvider to
 * DirectoryModule.provideDirectoryPresenter.
 */
package app.di.providers2;

import app.audio.AudioPlayer;

import app.directory.DirectoryProvider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextProvider implements Factory<AudioPlayer> {
  private final DirectoryModule module;

  /**
   * Supplies the DirectoryProvider lazily; it is only read when get is called.
   */
  private final Provider<DirectoryProvider> contextProvider;

  public ContextProvider(DirectoryModule module,
      Provider<DirectoryProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioPlayer get() {
    // A DirectoryProvider is requested from the injected Provider on every get and then passed to
    // the static provide.
    return provide(module, contextProvider.get());
  }

  public static ContextProvider create(DirectoryModule module,
      Provider<DirectoryProvider> contextProvider) {
    return new ContextProvider(module, contextProvider);
  }

  public static AudioPlayer provide(DirectoryModule instance,
      DirectoryProvider contextProvider) {
    // A null result from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectoryPresenter(contextProvider));
  }
}
