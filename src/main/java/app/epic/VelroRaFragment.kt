/*
 * Hosts the epic detail screen. It injects EpicPresenter through the app-level component, starts
 * loading the epic whose id came in through newInstance, and renders what the presenter pushes
 * into a header and a child container. Tab clicks go to the presenter, which picks the child
 * fragment, and after recreation the selected tab is set from whichever child the manager
 * restored. Back presses and toolbar navigation both end in the presenter's router reset.
 */
package app.epic

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.command.CommandSender
import aldalia.com.aldalia.R.id as ViewIds
import app.details.ToCurrentTaskNavigator
import app.velrora.EpicDescriptionFragment
import app.form.model.EpicModel
import app.form.model.statusIconRes
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import com.google.android.material.tabs.TabLayout
import epics.EpicListFragment
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class VelroRaFragment : BaseFragment(), EpicView, TabLayout.OnTabSelectedListener, RouterProvider, ToCurrentTaskNavigator {

    /**
     * Read from the parent fragment on each access, and the cast throws if the parent does not
     * implement RouterProvider.
     */
    override val router: CommandSender
        get() = (parentFragment as RouterProvider).router

    @Inject
    lateinit var velroRaPresenter: EpicPresenter

    override val layoutRes get() = R.layout.fragment_epic_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before loadEpic, because velroRaPresenter is lateinit.
        App
            .getInstance()
            .getVelroRaComponent(router)
            .inject(this)
        // Throws unless the fragment was built through newInstance, which stores the id under this
        // key.
        velroRaPresenter
            .loadEpic(
                arguments!!.getLong("EPIC_ID")
            )

        (activity as AppCompatActivity)
            .setSupportActionBar(view?.findViewById<Toolbar>(ViewIds.toolbar))

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.register(this)
        super.onViewCreated(view, savedInstanceState)
        // Keeps the tab strip in step with a child fragment that the manager restored; for
        // example, a restored EpicListFragment selects tab 1.
        updateSelectedTab()
        requireView()
            .findViewById<Toolbar>(ViewIds.toolbar)
            .setNavigationOnClickListener { velroRaPresenter.onBackClick() }
        requireView()
            .findViewById<TabLayout>(ViewIds.tabLayout)
            .addOnTabSelectedListener(this)
    }

    private fun updateSelectedTab() {
        val fragment = childFragmentManager.findFragmentById(R.id.frameLayoutVelroRa)
        when (fragment) {
            is EpicDescriptionFragment -> requireView().findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(0)?.select()
            is EpicListFragment -> requireView().findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(1)?.select()
        }
    }

    override fun openDefaultTab() {
        (parentFragment as? ToCurrentTaskNavigator)?.openDefaultTab()
    }


    override fun showEpic(epic: EpicModel) {
        requireView().findViewById<TextView>(ViewIds.textViewEpicName).text = epic.name
        requireView().findViewById<TextView>(ViewIds.textViewEpicId).text = "${epic.epicId}"
        requireView().findViewById<ImageView>(ViewIds.imageViewEpicStatus).setImageResource(epic.statusIconRes())
    }

    override fun showFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.frameLayoutVelroRa, fragment
            )
            .commit()
    }

    /**
     * Consumes every back press: the presenter resets the router and true is returned.
     */
    override fun isBackEnabled(): Boolean {
        velroRaPresenter.onBackClick()
        return true
    }

    fun getPresenter() = velroRaPresenter

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * In showTab, position 0 maps to the description and position 1 to the list, while other
     * positions do nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.run {
            velroRaPresenter
                .showTab(position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * The epic id travels in the arguments bundle, so it can be read again in onCreate after
         * the fragment is recreated.
         */
        fun newInstance(epicId: Long) = VelroRaFragment().apply {
            arguments = bundleOf(
                "EPIC_ID" to epicId
            )
        }
    }
}
