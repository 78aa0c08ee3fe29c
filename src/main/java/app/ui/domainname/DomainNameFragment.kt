/*
 * Screen where the user types a company domain, which is kept lowercase and sent to the presenter
 * on submit. Dagger injects presenter in onCreate before super, and getPresenterAlias gives that
 * instance to Moxy for domainPresenter. A hint link opens DomainNameHintActivity, and validation
 * errors come back through showDomainNameError. The injection component is released in onDestroy.
 */
package app.ui.domainname

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import aldalia.com.aldalia.R.id as ViewIds
import app.domain.DomainNamePresenter
import app.domain.DomainNameView
import app.injection3.BaseFragment
import app.injection3.InputErrorHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import validation.CompanyNameError
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.auth.domainname.DomainNameHintActivity

class DomainNameFragment : BaseFragment(), View.OnClickListener, DomainNameView {

    @Inject
    lateinit var presenter: DomainNamePresenter

    @ProvidePresenter
    fun getPresenterAlias() = presenter

    @InjectPresenter
    lateinit var domainPresenter: DomainNamePresenter

    @Inject
    lateinit var emailPasswordErrorSetter: InputErrorHelper

    private val layoutId = R.layout.fragment_domain_name

    override val layoutRes = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the soft keyboard hidden when the screen first appears.
        this.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        App.instance.domainNameComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.clearDomainNameComponent()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Matches the clicked view's id against the ids of the submit button and hint text.
            requireView().findViewById<Button>(ViewIds.buttonSubmitDomain).id -> {
                // Lowercased again at submit, using the device locale, the same as the input
                // filter.
                val domainName = requireView().findViewById<TextInputEditText>(ViewIds.inputDomain).text.toString().lowercase(Locale.getDefault())
                domainPresenter.submitDomainName(domainName)
            }
            requireView().findViewById<TextView>(ViewIds.textDomainHint).id -> startActivity(Intent(this@DomainNameFragment.activity, DomainNameHintActivity::class.java))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(ViewIds.textDomainHint).setOnClickListener(this)
        requireView().findViewById<Button>(ViewIds.buttonSubmitDomain).setOnClickListener(this)
        // Every inserted piece of text is replaced by its lowercase copy, so typing "Acme" is
        // stored as "acme". Assigning the array replaces any filters the field already had.
        requireView().findViewById<TextInputEditText>(ViewIds.inputDomain).filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                source.toString().lowercase(Locale.getDefault())
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * The error is shown on the TextInputLayout around the input, not on the edit text.
     */
    override fun showDomainNameError(companyError: CompanyNameError) = emailPasswordErrorSetter.showCompanyError(requireView().findViewById<TextInputLayout>(ViewIds.inputDomainValidation), companyError)

    override fun clearViews() {
        // No cached views to clear.
    }
}
