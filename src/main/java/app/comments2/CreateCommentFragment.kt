/*
 * Screen where the user types a comment and either sends or cancels it. onCreate builds an
 * injection component from the parent fragment's router and the CommentsType argument, injects the
 * presenter, and only then calls super. onViewCreated wires the cancel and send icons, focuses the
 * text field and opens the keyboard. Sending reads the id argument and hands the text to the
 * presenter. Back, like the cancel icon, goes through presenter.cancel().
 */
package app.comments2

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.command.CommandSender
import app.comments.CommentsType
import app.device.KeyboardController
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import javax.inject.Inject

class CreateCommentFragment : BaseFragment(), CreateCommentView {
    override val layoutRes: Int
        get() = R.layout.fragment_create_comment

    /**
     * Back is routed through presenter.cancel(), the same path the cancel icon takes.
     */
    override fun isBackEnabled(): Boolean
        {
            presenter.cancel()

            return true
        }

    @Inject
    lateinit var presenter: CreateCommentPresenter

    fun providePresenter(): CreateCommentPresenter = presenter

    /** The presenter under the name the tree's binder (PresenterRegistry) reads it. */
    val presenterAlias: CreateCommentPresenter get() = presenter

    /**
     * Injecting before super.onCreate means the lateinit presenter is set before the base class's
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // Fails if this fragment is not hosted inside a parent fragment that implements
        // RouterProvider.
        val router: CommandSender = (parentFragment as RouterProvider).router
        App.instance
            .getCreateCommentComponent(router, requireArguments().getParcelable<CommentsType>(BUNDLE_TYPE)!!)
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        App.instance.clearEpicDescriptionComponentReset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Pairs with attach() in onViewCreated, so each view attaches and detaches once.
        delegateBottomBar.detach()

        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationDelegate.bind(this)
        delegateBottomBar.attach()

        requireView().findViewById<AppCompatImageView>(R.id.imageViewCancel).setOnClickListener {
            cancelComment(
                it
            )
        }
        requireView().findViewById<AppCompatImageView>(R.id.imageViewSend).setOnClickListener {
            sendComment(
                it
            )
        }

        val editComment = requireView().findViewById<EditText>(R.id.editTextComment)

        editComment.requestFocus()

        // The cast fails if keyboardHelper yields anything other than a KeyboardController.
        val keyboardController = keyboardHelper.get() as KeyboardController
        keyboardController.showKeyboard(editComment)
    }

    private fun cancelComment(view: View) {
        presenter.cancel()
    }

    private fun sendComment(view: View) {
        // With no arguments, id is null and the click does nothing. If the key is absent from an
        // existing Bundle, getLong returns 0.
        val id = arguments?.getLong(BUNDLE_ID)

        id?.let {
            presenter.sendComment(id, requireView().findViewById<EditText>(R.id.editTextComment).text.toString())
        }
    }

    companion object {
        private const val BUNDLE_ID = "BUNDLE_ID"
        private const val BUNDLE_TYPE = "BUNDLE_TYPE"

        /**
         * Both values are required later: onCreate force-unwraps the type, and sendComment reads
         * the id.
         */
        fun newInstance(id: Long, type: CommentsType): Fragment {
            return CreateCommentFragment().apply {
                arguments = Bundle().apply {
                    putLong(BUNDLE_ID, id)
                    putParcelable(BUNDLE_TYPE, type)
                }
            }
        }
    }
}
