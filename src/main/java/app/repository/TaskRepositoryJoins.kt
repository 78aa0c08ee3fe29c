package app.repository

import aldalia.com.aldalia.data.remote.ServiceError
import app.network2.ErrorModel
import app.repository2.RecordingDataSource

// The members TaskRepositoryImpl reads under other names than they stand.

/** The server's error text ("incorrect_assigned", ...), as ErrorResponseMapper stores it. */
internal val ServiceError.errorCode: String? get() = errorModel?.errorText

/** The parsed error, with the ids of the tasks it concerns. */
internal val ServiceError.errorDetails: ErrorModel? get() = errorModel

internal fun RecordingDataSource.getAllSummaries() = allSummaries

internal fun RecordingDataSource.getStorageInfo() = storageInfo

internal fun RecordingDataSource.observeTimeSheets() = observeSummaries()

/** The entries not yet synced, which the main flow uploads. */
internal fun RecordingDataSource.observeTasks() = pendingEntries
