package app.crm3

/**
 * Callback used to hand a ready CrmFragment to its host.
 */
interface CrmFragmentListener {
    
    fun onCrmFragmentReady(fragment: CrmFragment)
}
