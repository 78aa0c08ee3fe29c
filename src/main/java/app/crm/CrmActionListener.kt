package app.crm

/**
 * Callback that hands a CrmLocationFragment to its receiver.
 */
interface CrmActionListener {
    fun onAction(action: CrmLocationFragment)
}
