/*
 * A base for the app's Moxy screens. It injects shared services on attach, and onCreate runs
 * injectDependencies before super.onCreate. It inflates layoutRes, picks up an optional Toolbar
 * with id toolbar, and makes that toolbar the activity's action bar once the view exists. It
 * implements TaskView's display calls with a progress dialog, white-text snackbars and an update
 * prompt. When the user accepts that prompt, onUpdateConfirmed opens the store page. The back
 * checks chain isBackEnabled, then onBackEnabled, then onBackChanged, so overriding any one of
 * them changes the answer.
 */
package app.injection3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.access.TaskView
import app.command.CommandSender
import app.device.KeyboardController
import app.form.model.TaskStatus
import app.ui.pickers.ProgressDialog
import app.ui.pickers.UpdateDialog
import app.ui.pickers.UpdateDialogListener
import com.google.android.material.snackbar.Snackbar
import dagger.Lazy
import delegates.CacheStore
import delegates.SessionStore
import delegates.SettingsStore
import image.GlideImageLoader
import java.util.LinkedHashMap
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import presentation.fragment.FragmentTracker
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

abstract class BaseFragment : MvpAppCompatFragment(), TaskView, UpdateDialogListener {

    /**
     * javaClass is the runtime subclass, so each screen gets its own class name here rather than
     * BaseFragment's.
     */
    protected val screenName = javaClass.simpleName

    /**
     * These fields are set only in onAttach. The Lazy ones resolve their object on the first
     * get().
     */
    @Inject
    lateinit var routerHolder: Lazy<CommandSender>
    @Inject
    lateinit var navigationDelegate: FragmentTracker
    @Inject
    lateinit var keyboardHelper: Lazy<KeyboardController>
    @Inject
    lateinit var glideManager: GlideImageLoader

    @Inject
    lateinit var delegateFilterFragment: SettingsStore
    @Inject
    lateinit var delegateBottomBar: SessionStore
    @Inject
    lateinit var delegateParentCurrentTaskToolbar: CacheStore

    /**
     * onCreateView inflates this layout. It may or may not contain a Toolbar.
     */
    abstract val layoutRes: Int

    /** The layout under the name TaskFilterFragment overrides; it stands for layoutRes. */
    open val layoutResId: Int get() = layoutRes

    /** The log tag under the name the screens call: the screen's class name. */
    fun getLogTag(): String = screenName

    /**
     * This stays null when the layout has no view with id toolbar, or when that view is not a
     * Toolbar. The toolbar helpers below then throw.
     */
    private var toolbar: Toolbar? = null

    /**
     * clearViews empties this map whenever the view hierarchy is destroyed.
     */
    private val views = LinkedHashMap<Int, View>()

    override fun onAttach(context: Context) {
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    /**
     * The default chain ends in onBackChanged, which returns true.
     */
    open fun isBackEnabled(): Boolean {
        return onBackEnabled()
    }

    /** The back check under the name some screens override (with the same default); isBackEnabled asks it. */
    open fun onBackEnabled(): Boolean = onBackChanged()

    /** The same back check under the name the assignee list overrides; onBackEnabled asks it. */
    open fun onBackChanged(): Boolean = true

    /** A back press handed to the screen; true when the screen consumed it. */
    open fun onBackPressed(): Boolean = false

    open fun clearViews() {
        views.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(layoutRes, container, false)
        // The safe cast turns a missing view, or one of another type, into null instead of
        // throwing.
        toolbar = rootView.findViewById<View>(R.id.toolbar) as? Toolbar
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so the toolbar field is already resolved.
        setupToolbar()
    }

    /** Injects the screen's own graph before the screen (and its presenter) is created. */
    open fun injectDependencies(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: if this call came after super.onCreate, the base class's creation
        // work would run before the subclass's graph is injected.
        injectDependencies(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    private fun setupToolbar() {
        // The host activity must be an AppCompatActivity, or the cast throws. The built-in title
        // is turned off so that a layout's own title TextView can show the title.
        if (toolbar != null) {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * The tag "bf_progress" makes this call idempotent: it shows a dialog only when none exists
     * and isActive is true, and dismisses only when one exists and isActive is false. Without
     * executePendingTransactions, two quick setLoading(true) calls would both fail to find the
     * tag, and two dialogs would appear.
     */
    override fun setLoading(isActive: Boolean) {
        // childFragmentManager is not usable while the fragment is detached, so the call is
        // dropped then.
        if (!isAdded) return
        val fragment = childFragmentManager.findFragmentByTag("bf_progress")
        if (fragment != null && !isActive) {
            (fragment as ProgressDialog).dismiss()
            childFragmentManager.executePendingTransactions()
        } else if (fragment == null && isActive) {
            val dialog = ProgressDialog()
            dialog.show(childFragmentManager, "bf_progress")
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * This throws a RuntimeException when the layout has no Toolbar.
     */
    fun setToolbarNavigationIcon(@DrawableRes icon: Int) {
        if (toolbar != null) {
            toolbar!!.setNavigationIcon(icon)
        } else {
            throw RuntimeException("Toolbar must not be null")
        }
    }

    fun setToolbarNavigationClick(click: (View) -> Unit) {
        if (toolbar != null) {
            toolbar!!.setNavigationOnClickListener(click)
        } else {
            throw RuntimeException("Toolbar must not be null")
        }
    }

    /**
     * This needs both a Toolbar and a TextView with id txt_toolbar_title in the fragment's view.
     * Otherwise it throws.
     */
    fun setToolbarTitle(@StringRes titleRes: Int) {
        if (toolbar != null) {
            val title = view?.findViewById<TextView>(R.id.txt_toolbar_title)
                    ?: throw RuntimeException("Title TextView must not be null")

            title.text = getString(titleRes)
        } else {
            throw RuntimeException("Toolbar must not be null")
        }
    }

    /** Looks a view of this screen's layout up by id, as the screens' view code reads it. */
    fun <T : View> findViewById(@IdRes id: Int): T = requireView().findViewById(id)

    /** The image loader under the call form the CRM activity lists use. */
    @JvmName("glideManagerOf")
    fun getGlideManager(): GlideImageLoader = glideManager

    /** The navigation delegate under the call form the CRM activity lists use. */
    @JvmName("navigationDelegateOf")
    fun getNavigationDelegate(): FragmentTracker = navigationDelegate

    /**
     * The !! throws when the fragment is not attached to a context.
     */
    fun getNonNullContext(): Context {
        return context!!
    }

    /**
     * The snackbar is anchored on the fragment's own view, so nothing shows before onCreateView or
     * after onDestroyView.
     */
    override fun showError(message: String) {
        view?.let {
            val snackBar = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            snackBar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)
            snackBar.show()
        }
    }

    /**
     * The string resource is used as a format pattern. For example, the pattern "%s saved" with
     * the argument "Task" gives "Task saved". The activity must contain a view with id rootCL.
     */
    override fun showFormattedMessage(@StringRes stringId: Int, vararg args: Any) {
        activity?.let {
            var view: View = it.findViewById(R.id.rootCL)
            var message: String = getString(stringId)
            message = String.format(message, *args)
            val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            snackBar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)
            snackBar.show()
        }
    }

    /**
     * The resource id goes to Snackbar unformatted, anchored on the activity's rootCL view.
     */
    override fun showErrorResource(@StringRes stringId: Int) {
        activity?.let {
            var view: View = it.findViewById(R.id.rootCL)
            val snackBar = Snackbar.make(view, stringId, Snackbar.LENGTH_LONG)
            snackBar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)
            snackBar.show()
        }
    }

    /**
     * This shows a non-cancelable UpdateDialog, tagged with its class name. The tag check keeps
     * repeated calls from stacking dialogs.
     */
    override fun hideProgress() {
        if (childFragmentManager.findFragmentByTag(UpdateDialog::class.java.name) == null) {
            val dialog = UpdateDialog.newInstance()
            dialog.isCancelable = false
            dialog.show(childFragmentManager, UpdateDialog::class.java.name)
        }
    }

    /**
     * Screens that show a task status override this; the others have nothing to show.
     */
    override fun showTask(task: TaskStatus) {
    }

    /**
     * The market: URI opens the store app. When no activity handles it, the https page is tried
     * instead.
     */
    override fun onUpdateConfirmed() {
        val appPackageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }

    }

    /**
     * The view map is emptied after the base class has torn the view down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
