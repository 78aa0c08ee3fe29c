/*
 * Declares a single callback that receives a ready CrmFragment.
 */
package app.crm.list

interface CrmSelectionListener {
    fun onCrmFragmentReady(screen: CrmFragment)
}
