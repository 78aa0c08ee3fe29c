/*
 * Non-cancelable update notice with one OK button, reported to a parent fragment that implements
 * UpdateDialogListener. It takes no arguments.
 */
package app.ui.pickers

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import aldalia.com.aldalia.R

class UpdateDialog : DialogFragment() {

    private var listener: UpdateDialogListener? = null

    companion object UpdateDialogFactory {
        fun newInstance(): DialogFragment {
            return UpdateDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.StackedButtonBarButtonStyle)
                .setMessage(getString(R.string.update_dialog_message))
                .setCancelable(false)
                .setPositiveButton(R.string.text_ok) { dialog: DialogInterface, id: Int -> okClicked() }
        return builder.create()
    }

    /**
     * Only the parent fragment is checked, so an activity host that implements the listener is not
     * picked up.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // the listener is the hosting parent fragment
        if (parentFragment is UpdateDialogListener) {
            listener = parentFragment as UpdateDialogListener
        }

    }

    /**
     * Without a listener, the tap only closes the dialog through AlertDialog's default button
     * handling.
     */
    private fun okClicked() {
        listener?.onUpdateConfirmed()
    }

}
