package core.events

/**
 * The handler of events
 *
 */
interface EventHandler{

    /**
     * Handle owner
     */
    suspend fun resolveOwner(owner: Any)

    /**
     * The invocation of the event
     */
    fun onEvent(event: Any?)

}
