package notification2

/**
 * The interface Ids listener.
 */
interface IdsListener {
    /**
     * Called on the main thread with the dispatched ids.
     *
     * @param ids the dispatched ids
     */
    fun onIdsChanged(ids: List<Long>)
}
