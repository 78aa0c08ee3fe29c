/*
 * Callback contract that hands an EditLocationFragment to whoever implements it.
 */
package app.callbacks

interface EventListener {

    fun accept(editLocationFragment: EditLocationFragment)

}
