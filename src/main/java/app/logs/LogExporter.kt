/*
 * Uploads a log string as a series of text files. The text is cut into slices of 3,000,000
 * characters. Each slice is written to a file named by the current minute and its index, uploaded,
 * and then deleted. Empty text yields no slices, so the Completable completes at once.
 */
package app.logs

import app.media.FileManager
import data.upload.EventUploader
import io.reactivex.Completable
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogExporter(private val logRepository: EventUploader, private val fileManager: FileManager) {

    fun exportLog(text: String): Completable {
        val dateFormat = SimpleDateFormat("dd.MM.yyyy-HH:mm", Locale.ENGLISH)
        // concatMapCompletable starts the next upload only after the previous one completes. An
        // error stops the rest, and the failing file is kept.
        return Observable.fromIterable(splitIntoChunks(text, 3_000_000))
                .concatMapCompletable { logChunk ->
                    val fileName = dateFormat.format(Date()) + "_" + logChunk.index
                    val logFile = fileManager.writeTextFile(logChunk.log, fileName)
                    // delete the local file after the upload
                    logRepository.uploadLogFile(logFile).doOnComplete { logFile.delete() }
                }
    }

    /**
     * Needs a positive size; with 0 the loop never advances. Example: 7,000,000 characters give
     * slices [0,3M), [3M,6M) and [6M,7M), with indices 0 to 2.
     */
    private fun splitIntoChunks(log: String, sizePerBlock: Int): List<LogChunk> {
        val chunks = ArrayList<LogChunk>()

        var startIndex = 0
        while (startIndex < log.length) {
            // Caps the last slice at the string's end so substring stays in range.
            val endIndex = log.length.coerceAtMost(startIndex + sizePerBlock)
            chunks.add(LogChunk(chunks.size, log.substring(startIndex, endIndex)))
            startIndex += sizePerBlock
        }

        return chunks
    }

    companion object
}
