/*
 * Clears the list and then refills it. elements must not be this same list, since clear would
 * empty it first.
 */
package extensions

inline fun <T> MutableList<T>.replaceAll(elements: Collection<T>) {
    clear()
    addAll(elements)
}
