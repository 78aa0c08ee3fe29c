/*
 * A container fragment that owns one navigation stack per flow. The argument extra_flow_name
 * selects a CommandHolder from the shared CiceroneHolder. That holder's host is exposed as router.
 * While the fragment is resumed, the holder's command source drives a ScreenNavigator into
 * main_container.
 */
package app.injection3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.command.CommandHolder
import app.command.CommandSender
import app.command.CommandSink
import java.util.LinkedHashMap
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import navigation.ScreenNavigator

open class ContainerFragment : Fragment(), RouterProvider {

    @Inject
    lateinit var ciceroneHolder: CiceroneHolder

    private var navigator: CommandSink? = null

    // Each container keeps its own navigation stack, keyed by the flow name from the arguments.
    val cicerone: CommandHolder<CommandSender>?
        get() = ciceroneHolder.getCicerone(flowName!!)

    /**
     * The arguments must exist and carry this key. cicerone applies !! to the result, so a missing
     * value throws there.
     */
    private val flowName: String?
        get() = arguments!!.getString("extra_flow_name")

    override val router: CommandSender
        get() = cicerone!!.host

    private val views = LinkedHashMap<Int, View>()

    /**
     * This is created on the first resume and then kept, so every resume attaches the same
     * navigator.
     */
    private val navigatorForThisContainer: CommandSink
        get() {
            if (navigator == null) {
                navigator = ScreenNavigator(requireActivity(), childFragmentManager, R.id.main_container)
            }
            return navigator!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // ciceroneHolder must be injected before any lifecycle step reads cicerone.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        // Detaching on pause pairs with attaching on resume, so only a resumed container executes
        // its flow's commands.
        cicerone!!.commandSource.detach()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        cicerone!!.commandSource.attach(navigatorForThisContainer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.layout_container, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun clearViews() {
        views.clear()
    }
}
