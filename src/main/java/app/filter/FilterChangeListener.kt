package app.filter

/**
 * Told by a CRM filter store (ListenerHolder) that its selection changed, so the list reloads.
 */
interface FilterChangeListener {
    fun onRefresh()
}
