/*
 * Declares a single reset action for filters.
 */
package filters.reset

interface FilterResetter {

    fun reset()
}
