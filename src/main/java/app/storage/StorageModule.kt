/*
 * Dagger module for the file and image helpers. StreamUtils and FileNameGenerator are built
 * directly, BitmapLoader wraps the StreamUtils instance, and FileManager combines the Context, the
 * generator and a DirectoryProvider built from that same Context. No method carries a scope, so
 * Dagger creates new objects for each injection.
 */
package app.storage

import android.content.Context
import app.media.FileManager
import app.media.FileNameGenerator
import dagger.Module
import dagger.Provides
import image.BitmapLoader
import image.StreamUtils

@Module
class StorageModule {

    @Provides
    fun provideStreamHelper(streamHelperImpl: StreamUtils): BitmapLoader {
        return BitmapLoader(streamHelperImpl)
    }

    @Provides
    fun provideDirectoryProvider(context: Context): DirectoryProvider {
        return DirectoryProvider(context)
    }

    @Provides
    fun provideStorage(
        context: Context,
        directoryProvider: DirectoryProvider,
        nameGenerator: FileNameGenerator
    ): FileManager {
        // The constructor takes the generator before the directory provider, which differs from
        // the parameter order above.
        return FileManager(context, nameGenerator, directoryProvider)
    }

    @Provides
    fun provideNameGenerator(): FileNameGenerator {
        return FileNameGenerator()
    }

    @Provides
    fun provideStreamHelperImpl(): StreamUtils {
        return StreamUtils()
    }
}
