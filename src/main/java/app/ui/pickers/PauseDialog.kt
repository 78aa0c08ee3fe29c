/*
 * Shows a paused task's id, name and info in a custom layout with open-task and cancel buttons.
 * The open-task tap is reported to a parent fragment that implements PauseDialogListener.
 */
package app.ui.pickers

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import aldalia.com.aldalia.R

class PauseDialog : DialogFragment() {

    private var listener: PauseDialogListener? = null


    companion object PauseDialogFactory {
        /**
         * All three values go into the fragment arguments so onCreateDialog can read them back
         * after recreation.
         */
        fun newInstance( taskId: Long,  taskName: String,  taskInfo: String): DialogFragment {
            val pauseDialog = PauseDialog()
            val arg = Bundle()
            arg.run {
                putLong("TASK_ID", taskId)
                putString("TASK_NAME", taskName)
                putString("TASK_INFO", taskInfo)
                pauseDialog.arguments = this
            }
            return pauseDialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! calls throw if the dialog was created without arguments, so build it through
        // newInstance.
        val taskId: Long = arguments!!.getLong("TASK_ID")
        val taskName: String? = arguments!!.getString("TASK_NAME")
        val taskInfo: String? = arguments!!.getString("TASK_INFO")
        // Inflated with a null root because the dialog has no parent view yet; the AlertDialog
        // supplies the container.
        val view: View = requireActivity().layoutInflater.inflate(R.layout.pause_dialog, null)

        // The numeric id is shown as plain text, so 42 becomes "42".
        view.findViewById<TextView>(R.id.textViewIdPauseDialog).text = taskId.toString()
        view.findViewById<TextView>(R.id.textViewNamePauseDialog).text = taskName
        view.findViewById<TextView>(R.id.textViewInfoPause).text = taskInfo

        val builder = AlertDialog.Builder(requireContext(), R.style.StackedButtonBarButtonStyle)
                .setView(view)
                .setPositiveButton(R.string.time_sheet_open_task) { dialog: DialogInterface, id: Int -> openTaskClicked() }
                .setNegativeButton(R.string.cancel_text) { dialog, id -> cancelClicked() }
        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // the listener is the hosting parent fragment
        if (parentFragment is PauseDialogListener) {
            listener = parentFragment as PauseDialogListener
        }
    }

    /**
     * Only the listener is notified here. Without a parent listener, the tap does nothing beyond
     * AlertDialog's default close on a button press.
     */
    private fun openTaskClicked() {
        listener?.onPauseConfirmed()
    }

    private fun cancelClicked() {
        dismiss()
    }

}
