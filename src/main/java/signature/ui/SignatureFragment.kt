/*
 * Fragment that hosts a signature pad and forwards its actions to an injected ImagePresenter. In
 * onCreate it builds a signature component from the parent fragment's router and the
 * FormResultInitialModel passed in its arguments, then injects itself. Once the activity is
 * created, a listener on the SignatureView enables or disables the confirm and clear controls as
 * the pad is signed or cleared. Clicks save the pad's bitmap, navigate back, or clear the pad. The
 * fragment must be created through newInstance and nested in a parent that implements
 * RouterProvider.
 */
package signature.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.signature.OnSignedListener
import app.ui.ImagePresenter
import app.ui.ImageView2
import app.form.model.FormResultInitialModel
import app.form.model.ImageHolder
import app.views.disable
import app.views.enable
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.SignatureView
import javax.inject.Inject

class SignatureFragment : BaseFragment(), View.OnClickListener, ImageView2 {

    @Inject
    lateinit var signaturePresenter: ImagePresenter

    override val layoutRes = R.layout.fragment_signature

    companion object Factory {

        /**
         * Stores the model under the key that onCreate reads back; without this argument, onCreate
         * fails on a null assertion.
         */
        fun newInstance(formResultInitialModel: FormResultInitialModel): SignatureFragment =
            SignatureFragment().apply {
                setArguments(Bundle().apply {
                    putParcelable("signature_initial_model", formResultInitialModel)
                })
            }
    }

    /**
     * The color is resolved on first use, so the fragment must have a context at that moment.
     */
    private val whiteColor: Int by lazy {
        ContextCompat.getColor(getNonNullContext(), R.color.colorWhite)
    }

    private val taskButtonDisabledColor: Int by lazy {
        ContextCompat.getColor(getNonNullContext(), R.color.bg_disable_state_btn_task)
    }

    private val clearButtonDisabledColor: Int by lazy {
        ContextCompat.getColor(getNonNullContext(), R.color.bg_disable_state_btn_clear)
    }

    private val signatureListener: OnSignedListener = object : OnSignedListener {
        // Disables confirm and clear. It then tints the clear button's first relative compound
        // drawable, which is the start side, and greys its text.
        override fun onClear() {

            requireView().findViewById<AppCompatImageView>(ViewIds.ivConfirm).disable()

            requireView().findViewById<AppCompatButton>(ViewIds.btnClear)?.let {

                it.isEnabled = false

                val compoundDrawablesRelative = it.compoundDrawablesRelative

                val drawableEnd = compoundDrawablesRelative.first()

                drawableEnd?.setColorFilter(
                    taskButtonDisabledColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                it.setTextColor(clearButtonDisabledColor)
            }
        }

        // Reverses onClear: it enables confirm and clear and tints the clear button's text and
        // start drawable white.
        override fun onSigned() {

            requireView().findViewById<AppCompatImageView>(ViewIds.ivConfirm).enable()

            requireView().findViewById<AppCompatButton>(ViewIds.btnClear)?.let {

                it.isEnabled = true
                it.setTextColor(whiteColor)

                val drawableEnd = it.compoundDrawablesRelative.first()

                drawableEnd?.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The listeners are wired here because requireView needs the inflated view.
        super.onActivityCreated(savedInstanceState)

        // Define Signature View
        requireView().findViewById<SignatureView>(ViewIds.signatureView).setOnSignedListener(
            signatureListener
        )

        // Define Buttons
        requireView().findViewById<AppCompatImageView>(ViewIds.ivConfirm).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(ViewIds.ivBack).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(ViewIds.btnClear).setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. It needs the parent fragment to be a
        // RouterProvider and the argument set by newInstance; otherwise the cast or the !! throws.
        App.instance
            .getSignatureComponent(
                ((parentFragment as RouterProvider).router),
                (arguments!!.getParcelable<Parcelable>("signature_initial_model")!! as FormResultInitialModel)
            ).inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The bottom bar delegate is called before the view is inflated; the matching call in onDestroyView
        // runs before the super teardown.
        delegateBottomBar.a()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks App for the base task-flow component once this fragment is destroyed.
        App.instance.baseTaskFlowComponent()
    }

    override fun onDestroyView() {
        delegateBottomBar.d()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // Matches the clicked view's id against ids read from the current view. Confirm wraps the
        // pad's bitmap in an ImageHolder for the presenter, back delegates navigation, and clear
        // wipes the pad.
        when (v?.id) {
            requireView().findViewById<AppCompatImageView>(ViewIds.ivConfirm).id -> {
                signaturePresenter.saveImage(ImageHolder(requireView().findViewById<SignatureView>(ViewIds.signatureView).bitmap))
            }
            requireView().findViewById<AppCompatImageView>(ViewIds.ivBack).id -> {
                signaturePresenter.navigateBack()
            }
            requireView().findViewById<AppCompatButton>(ViewIds.btnClear).id -> {
                requireView().findViewById<SignatureView>(ViewIds.signatureView).clear()
            }
        }
    }

    /**
     * Reading this before injection in onCreate throws UninitializedPropertyAccessException,
     * because the field is lateinit.
     */
    fun providePresenter(): ImagePresenter = signaturePresenter

    // Sends a synthetic touch-down event to the signature view
    override fun setLoading2(isLoading: Boolean) {

        // The event has down time and event time 0, sits at coordinates (0, 0), and carries no
        // meta state.
        requireView().findViewById<SignatureView>(ViewIds.signatureView).dispatchTouchEvent(
            MotionEvent.obtain(
                0, 0,
                MotionEvent.ACTION_DOWN, 0f, 0f, 0
            )
        )
    }

    override fun showImage(bitmapWrapper: ImageHolder) {
        // Passes the holder's image to SignatureView.draw with offsets 0 and 0 and a null final
        // argument.
        requireView().findViewById<SignatureView>(ViewIds.signatureView).draw(
            bitmapWrapper.image,
            0f,
            0f,
            null
        )
    }
}
