/*
 * Callback interface that receives a MultiChoiceDialogFragment as its result.
 */
package taskform.factory

import choice.MultiChoiceDialogFragment

interface ResultListener{
        fun onResult(result : MultiChoiceDialogFragment)
}
