package collections

/**
 * Base for a set of map entries; membership and removal are answered by
 * the entry-based methods that subclasses implement.
 */
internal abstract class MapEntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

  /**
   * Final so set membership always goes through the entry-based check, never element equality.
   */
  final override fun contains(element: E): Boolean = matchesEntry(element)

  abstract fun matchesEntry(element: Map.Entry<K, V>): Boolean

  /**
   * Accepts any entry type, so callers holding wildcard entries can remove without a cast.
   */
  abstract fun removeEntry(element: Map.Entry<*, *>): Boolean

  final override fun remove(element: E): Boolean = removeEntry(element)
}
