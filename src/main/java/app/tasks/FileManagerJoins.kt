package app.tasks

/** The directory properties in the accessor form the Kotlin callers use. */
fun FileManager.getFilesDirectory() = filesDirectory

fun FileManager.getCacheDirectory() = cacheDirectory
