/*
 * Declares one hook that receives an EpicDescriptionFragment to bind.
 */
package app.velrora

interface EpicDescriptionBinder {

    fun bindView(view: EpicDescriptionFragment)
}
