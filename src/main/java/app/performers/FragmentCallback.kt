/*
 * Callback that receives a PossiblePerformersFragment, used to inject its dependencies.
 */
package app.performers

interface FragmentCallback {

    fun accept(fragment : PossiblePerformersFragment)

}
