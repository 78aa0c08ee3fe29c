/*
 * Frameless full-screen progress overlay that the user cannot cancel, so the code that shows it
 * must dismiss it.
 */
package app.ui.pickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import aldalia.com.aldalia.R

class ProgressDialog : DialogFragment() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NO_FRAME, R.style.ProgressDialogFullScreen)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                    savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the layout's root gets no layout params from a container.
        return LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
    }

}
