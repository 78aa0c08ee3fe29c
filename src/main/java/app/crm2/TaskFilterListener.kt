/*
 * Callback pair signalling that task filter criteria were applied or cleared.
 */
package app.crm2

interface TaskFilterListener {
    fun onFilterApplied()
    fun onFilterCleared()
}
