package app.ui.pickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import aldalia.com.aldalia.R

/**
 * Full screen frameless progress overlay.
 */
class ProgressDialog : DialogFragment() {

    override fun Z7(bundle: Bundle?) {
        super.Z7(bundle)
        setStyle(STYLE_NO_FRAME, R.style.ProgressDialogFullScreen)
        // Cannot be dismissed by the user; the caller must close it.
        N9(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                    savedInstanceState: Bundle?): View {
        return LayoutInflater.from(b7()).inflate(R.layout.dialog_progress, null)
    }

}
