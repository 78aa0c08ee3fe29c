/*
 * Produces an ImageRepository by passing a BitmapLoader, a FileManager, a DirectoryProvider and a
 * FileNameGenerator to RepositoryModule.provideImageRepository. Each dependency has its own
 * injected provider. get() resolves them in that order on every call and hands them to the static
 * provideMapper, which throws NullPointerException if the module returns null.
 */
package app.di2;

import app.media.FileManager;
import app.media.FileNameGenerator;
import app.tasks.ImageRepository;
import dagger.internal.Preconditions;
import directory.DirectoryProvider;
import image.BitmapLoader;
import javax.inject.Provider;

public final class MapperFactory3 implements Provider {
  private final RepositoryModule module;

  private final Provider<BitmapLoader> sourceProvider;

  /**
   * Supplies the FileManager, the second module argument.
   */
  private final Provider<FileManager> configProvider;

  /**
   * Supplies the DirectoryProvider, the third argument.
   */
  private final Provider<DirectoryProvider> factoryProvider;

  /**
   * Supplies the FileNameGenerator, the last argument.
   */
  private final Provider<FileNameGenerator> extraProvider;

  public MapperFactory3(RepositoryModule module, Provider<BitmapLoader> sourceProvider,
      Provider<FileManager> configProvider,
      Provider<DirectoryProvider> factoryProvider,
      Provider<FileNameGenerator> extraProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
    this.factoryProvider = factoryProvider;
    this.extraProvider = extraProvider;
  }

  public static MapperFactory3 create(RepositoryModule module,
      Provider<BitmapLoader> sourceProvider, Provider<FileManager> configProvider,
      Provider<DirectoryProvider> factoryProvider,
      Provider<FileNameGenerator> extraProvider) {
    return new MapperFactory3(module, sourceProvider, configProvider, factoryProvider, extraProvider);
  }

  /**
   * The FileManager parameter is written fully qualified but is the same type as the imported one.
   */
  public static ImageRepository provideMapper(RepositoryModule module, BitmapLoader loader,
      app.media.FileManager cache, DirectoryProvider directories, FileNameGenerator generator) {
    return Preconditions.checkNotNullFromProvides(module.provideImageRepository(loader, cache, directories, generator));
  }

  @Override
  public ImageRepository get() {
    return provideMapper(module, sourceProvider.get(), configProvider.get(), factoryProvider.get(), extraProvider.get());
  }
}
