/*
 * A base for dialog fragments. It injects its fields from the app component on attach and inflates
 * the subclass's layoutRes as the dialog's content view. It empties its view map whenever that
 * view is destroyed.
 */
package app.injection3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.command.CommandSender
import app.device.KeyboardController
import dagger.Lazy
import java.util.LinkedHashMap
import javax.inject.Inject
import moxy.MvpAppCompatDialogFragment
import presentation.fragment.FragmentTracker
import aldalia.com.aldalia.App

abstract class BaseDialogFragment : MvpAppCompatDialogFragment() {

    /**
     * These fields are lateinit and are set only by the inject call in onAttach. Reading one
     * earlier throws.
     */
    @Inject
    lateinit var routerHolder: Lazy<CommandSender>
    @Inject
    lateinit var navigationDelegate: FragmentTracker
    @Inject
    lateinit var keyboardHelper: Lazy<KeyboardController>

    abstract val layoutRes: Int

    private val views = LinkedHashMap<Int, View>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are already set when the base
        // class's attach work and every later callback run.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    open fun clearViews() {
        views.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
