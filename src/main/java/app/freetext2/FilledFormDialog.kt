package app.freetext2

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.form.model.FormResultInitialModel
import app.freetext.FreeTextPresenter
import app.freetext.FreeTextView
import app.injection3.BaseDialogFragment
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import javax.inject.Inject

/**
 * Text or number answer for one form field: loads the saved answer, saves the typed one and closes
 * once it is saved.
 */
class FilledFormDialog : BaseDialogFragment(), FreeTextView {

    override val layoutRes = R.layout.dialog_filled_form

    @Inject
    lateinit var freeTextPresenter: FreeTextPresenter

    fun getCurrentPresenter(): FreeTextPresenter = freeTextPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        App.getInstance().getFreeTextComponent(
            requireArguments().getParcelable(EXTRA_INITIAL_MODEL)!!,
            requireArguments().getBoolean(EXTRA_IS_NUMBER)
        ).onResult(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.confirmButton).setOnClickListener {
            freeTextPresenter.onConfirmClicked(view.findViewById<EditText>(R.id.textInput).text.toString())
        }
        view.findViewById<Button>(R.id.cancelButton).setOnClickListener { dismiss() }
    }

    override fun showSaveSuccess() = dismiss()

    override fun showLoadedText(input: String) {
        requireView().findViewById<EditText>(R.id.textInput).setText(input)
    }

    /** The presenter picks this state for a number field. */
    override fun showFilledState() {
        requireView().findViewById<EditText>(R.id.textInput).inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    override fun showEmptyState() {
        requireView().findViewById<EditText>(R.id.textInput).inputType = InputType.TYPE_CLASS_TEXT
    }

    companion object {
        private const val EXTRA_INITIAL_MODEL = "extra_free_text_initial_model"
        private const val EXTRA_IS_NUMBER = "extra_free_text_is_number"

        fun newInstance(formResultInitialModel: FormResultInitialModel, isNumber: Boolean) = FilledFormDialog().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_INITIAL_MODEL, formResultInitialModel)
                putBoolean(EXTRA_IS_NUMBER, isNumber)
            }
        }
    }
}
