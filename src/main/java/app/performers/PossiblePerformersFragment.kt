/*
 * Screen that lists the people whose ids are passed in its arguments. newInstance stores the ids
 * in a Bundle. onViewCreated reads them back, asks PossiblePerformersPresenter to load the
 * matching profiles and sets up the list. The presenter hands the results back through
 * showPossiblePerformers, which passes them to PossiblePerformersAdapter. The bottom bar delegate
 * is attached when the view is created and detached when it is destroyed.
 */
package app.performers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import global.BaseFragment
import app.localdata.PersonName
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class PossiblePerformersFragment : BaseFragment(),
    PossiblePerformersView {

    @Inject
    lateinit var possiblePerformersPresenter: PossiblePerformersPresenter

    fun getPresenter() = possiblePerformersPresenter

    /** The presenter, in the form the view's presenter binder asks for it. */
    fun getPresenterAlias() = getPresenter()

    private var adapter : PossiblePerformersAdapter? = null

    override val layoutRes: Int = R.layout.fragment_posiible_performers

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter is already assigned when the base
        // class's onCreate and every later callback run.
        App.instance.injectPossiblePerformers().accept(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        delegateBottomBar.attach()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        delegateBottomBar.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val performersIds = arguments?.getStringArrayList(BUNDLE_PERFORMERS_IDS)
        // A fragment created without the ids argument loads an empty list of ids.
        possiblePerformersPresenter.loadPerformers(performersIds?: emptyList())
        requireView().findViewById<AppCompatTextView>(ViewIds.screenTitle).text= getString(R.string.epic_description_possible_performers)
        requireView().findViewById<AppCompatImageView>(
            ViewIds.backButton).setOnClickListener { possiblePerformersPresenter.goBack() }

        adapter = PossiblePerformersAdapter(glideManager)
        requireView().findViewById<RecyclerView>(ViewIds.performersList).let {
            // Tells RecyclerView that adapter changes do not alter its own size, so it need not
            // lay itself out again on each update.
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
    }

    override fun showPossiblePerformers(possiblePerformers: List<PersonName>) {
        adapter?.updatePerformers(possiblePerformers)
    }

    companion object Factory {

        private const val BUNDLE_PERFORMERS_IDS = "BUNDLE_PERFORMERS_IDS"

        fun newInstance(performersIds : ArrayList<String>) : PossiblePerformersFragment {
            val fragment = PossiblePerformersFragment()
            with (Bundle()) {
                // Stored under the same key that onViewCreated reads the ids from.
                putStringArrayList(BUNDLE_PERFORMERS_IDS, performersIds)
                fragment.arguments = this
            }
            return fragment
        }

    }
}
