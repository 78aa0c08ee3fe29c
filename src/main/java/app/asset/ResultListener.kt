/*
 * Declares a single callback that receives an EditAssetFragment instance.
 */
package app.asset

interface ResultListener {

    fun onResult(fragment: EditAssetFragment)

}
