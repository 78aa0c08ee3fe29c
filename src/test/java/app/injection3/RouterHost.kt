package app.injection3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.command.CommandSender
import org.robolectric.Robolectric

/**
 * For the tests, a parent screen as the flow containers are to their children: it hands its router on
 * and holds the child in a frame with the id the child's route uses.
 */
class RouterHost : Fragment(), RouterProvider {
    override val router = CommandSender()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = requireArguments().getInt("frame") }

    companion object {
        /** A host with the given frame, shown in an activity. */
        fun shown(frameId: Int): RouterHost = RouterHost().apply {
            arguments = Bundle().apply { putInt("frame", frameId) }
            Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
                .supportFragmentManager.beginTransaction().add(android.R.id.content, this).commitNow()
        }
    }
}
