/*
 * Contract for receiving a CrmFragment once it is ready.
 */
package crm

interface CrmFragmentListener {
    fun onFragmentReady(fragment: CrmFragment)
}
