/*
 * Lists the three outcomes that TaskStatus.resolveSyncAction can return.
 */
package app.form.model

enum class SyncAction {
    UPDATE_SERVER,
    UPDATE_LOCAL,
    NOTHING
}
