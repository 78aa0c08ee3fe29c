/*
 * A base for screens that host nested navigation. It inflates layout_container and, only while the
 * screen is resumed, attaches a ContainerNavigator over its child fragment manager to the injected
 * CommandSource. It detaches it again on pause.
 */
package app.injection3

import android.view.View
import app.command.CommandSink
import app.command.CommandSource
import java.util.LinkedHashMap
import javax.inject.Inject
import aldalia.com.aldalia.R

abstract class BaseNavigationFragment : BaseFragment() {

    @Inject
    lateinit var navigatorHolder: CommandSource

    override val layoutRes: Int = R.layout.layout_container

    private val views = LinkedHashMap<Int, View>()

    /**
     * This is built on the first onResume, when requireActivity and childFragmentManager are
     * available. The same instance is reused on every later resume.
     */
    private val lazyNavigator: CommandSink by lazy {
        ContainerNavigator(requireActivity(), childFragmentManager)
    }

    override fun onPause() {
        navigatorHolder.detach()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.attach(lazyNavigator)
    }

    override fun clearViews() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
