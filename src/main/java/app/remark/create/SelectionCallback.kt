/*
 * Passes a CreateRemarkFragment to a listener through onSelected.
 */
package app.remark.create

interface SelectionCallback {

    fun onSelected(fragment: CreateRemarkFragment)

}
