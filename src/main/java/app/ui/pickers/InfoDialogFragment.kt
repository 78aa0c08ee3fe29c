/*
 * Information dialog with a title, message and one OK button. It uses the same argument keys as
 * the confirm dialog and tells its parent fragment whenever it is dismissed.
 */
package app.ui.pickers

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import aldalia.com.aldalia.R

class InfoDialogFragment : DialogFragment() {

    private var listener: InfoListener? = null

    companion object InfoDialogFactory {

        fun newInstance(title: String?, description: String?): InfoDialogFragment {
            val infoDialogFragment = InfoDialogFragment()
            val arg = Bundle()
            arg.run {
                putString("BUNDLE_TITLE", title)
                putString("BUNDLE_DESCRIPTION", description)
                infoDialogFragment.arguments = this
            }
            return infoDialogFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.StackedButtonBarButtonStyle).setTitle(arguments?.getString("BUNDLE_TITLE"))
                .setMessage(arguments?.getString("BUNDLE_DESCRIPTION"))
                .setPositiveButton(R.string.text_ok) { dialog: DialogInterface, id: Int -> okClicked() }
        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // the listener is the hosting parent fragment
        if (parentFragment is InfoListener) {
            listener = parentFragment as InfoListener
        }

    }

    /**
     * Fires for any dismissal, whether through OK, the back button or a touch outside, not only
     * when OK is pressed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onInfoDismissed()
    }


    /**
     * No listener call is made here; the notification comes from onDismiss after dismiss().
     */
    private fun okClicked() {
        dismiss()
    }

}
