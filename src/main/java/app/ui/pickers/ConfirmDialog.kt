/*
 * Single-button confirmation dialog. The title and message travel in fragment arguments, and OK
 * notifies the host context if it implements ConfirmListener, then dismisses.
 */
package app.ui.pickers

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import aldalia.com.aldalia.R

class ConfirmDialog : DialogFragment() {

    private var listener: ConfirmListener? = null

    companion object ConfirmDialogFactory {
        /**
         * The values go into the arguments bundle rather than fields so they survive fragment
         * recreation; a null title or message is allowed.
         */
        fun newInstance(title: String?, message: String?): DialogFragment {
            val infoDialogFragment = ConfirmDialog()
            val arg = Bundle()
            arg.run {
                putString("BUNDLE_TITLE", title)
                putString("BUNDLE_DESCRIPTION", message)
                infoDialogFragment.arguments = this
            }
            return infoDialogFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.StackedButtonBarButtonStyle).setTitle(arguments?.getString("BUNDLE_TITLE"))
                .setMessage(arguments?.getString("BUNDLE_DESCRIPTION"))
                .setPositiveButton(R.string.text_ok) { dialog: DialogInterface, id: Int -> okClicked(dialog, id) }
        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener comes from the attaching context rather than a parent fragment. A host that
        // does not implement it gets a dialog that only closes.
        if (context is ConfirmListener) {
            listener = context
        }

    }

    private fun okClicked(dialog: DialogInterface, id: Int) {
        listener?.onConfirmed()
        dismiss()
    }

}
