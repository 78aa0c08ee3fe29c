/*
 * Outcome of TaskPhotosManager.removePhoto: list emptied, first path removed, or another path
 * removed.
 */
package report.task

enum class RemovalResult {
    EMPTY,
    REMOVED_FIRST,
    REMOVED_ANY
}
