/*
 * Single-method callback that receives a MultiChoiceFragment, which may be null.
 */
package app.formresult

import multichoice.MultiChoiceFragment

interface ResultListener {
    fun onResult(multiChoiceFragment: MultiChoiceFragment?)
}
