package app.storage

import android.content.Context
import app.media.FileManager
import app.media.FileNameGenerator
import image.BitmapLoader
import image.StreamUtils

/**
 * Plain factory methods that build each storage dependency from the ones passed in.
 */
class StorageModule {

    fun provideStreamHelper(streamHelperImpl: StreamUtils): BitmapLoader {
        return BitmapLoader(streamHelperImpl)
    }

    fun provideDirectoryProvider(context: Context): DirectoryProvider {
        return DirectoryProvider(context)
    }

    fun provideStorage(
        context: Context,
        directoryProvider: DirectoryProvider,
        nameGenerator: FileNameGenerator
    ): FileManager {
        // The argument order differs from this method's own parameters, so keep it matched to the
        // FileManager constructor.
        return FileManager(context, nameGenerator, directoryProvider)
    }

    fun provideNameGenerator(): FileNameGenerator {
        return FileNameGenerator()
    }

    fun provideStreamHelperImpl(): StreamUtils {
        return StreamUtils()
    }
}
