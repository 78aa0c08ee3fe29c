/*
 * A callback that hands a CrmDetailFragment to whoever listens.
 */
package app.taskdetail2

interface DetailEventListener {
    fun onEvent(crmDetailFragment: CrmDetailFragment)
}
