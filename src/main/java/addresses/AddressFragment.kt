/*
 * Runs the address search screen and connects its widgets to AddressPresenter. Each edit of the
 * address field goes to the presenter, which answers through showAddresses into the adapter.
 * Tapping a suggestion stores it in the presenter and copies its text into the field. The right
 * toolbar action confirms the field's text; the presenter then calls onAddressSelected, which
 * posts the choice as a fragment result. Views are looked up once and cached until the view is
 * destroyed.
 */
package addresses

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.map.LocationInfo
import app.taskdetail.getRouter
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.CustomToolbar

class AddressFragment : BaseFragment(), AddressView {

    @Inject
    lateinit var presenter: AddressPresenter

    private val viewCache = mutableMapOf<Int, View>()

    val adapter: AddressAdapter by lazy {
        AddressAdapter(clickListener = {
            presenter.setLocationInfo(it)
            findCachedView<AppCompatEditText>(ViewIds.editTextViewAddress).setText(it.address)
        })
    }

    companion object {
        fun newInstance() = AddressFragment()
    }

    fun getPresenterInstance(): AddressPresenter {
        return presenter
    }

    /**
     * Tells the presenter first, which resets the router, then leaves the answer to the base
     * fragment.
     */
    override fun isBackEnabled(): Boolean
        {
            presenter.onBackClicked()
            return super.isBackEnabled()
        }

    /**
     * Injects before super.onCreate. The parent fragment must implement RouterProvider, otherwise
     * the cast throws ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.instance
            .addressComponent((parentFragment as RouterProvider).getRouter())
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        App.instance.authFlowComponent()
        super.onDestroy()
    }

    override fun onDestroyView() {
        delegateBottomBar.onDestroyView()
        super.onDestroyView()
        // Empties the cache after the view is gone, so a recreated view is looked up fresh and not
        // through old references.
        clearViews()
    }

    override fun onAddressSelected(address: LocationInfo) {
        // The same string is both the request key and the bundle key, and a listener reads the
        // LocationInfo back as a Parcelable under it.
        setFragmentResult("ADDRESS_RESULT", Bundle().apply { putParcelable("ADDRESS_RESULT", address) })
    }

    override fun onResume() {
        super.onResume()
        delegateBottomBar.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)
        findCachedView<RecyclerView>(ViewIds.recyclerViewAddress).adapter = adapter
        findCachedView<CustomToolbar>(ViewIds.toolbarAddress).setOnLeftClickListener {
            presenter.onBackClicked()
        }
        findCachedView<CustomToolbar>(ViewIds.toolbarAddress).setOnRightClickListener {
            presenter.onAddressConfirmed(findCachedView<AppCompatEditText>(ViewIds.editTextViewAddress).text.toString())
        }
        findCachedView<AppCompatEditText>(ViewIds.editTextViewAddress).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every change reaches the presenter, including the setText from a suggestion tap, and
            // the presenter debounces before searching.
            override fun afterTextChanged(s: Editable?) {
                presenter.onSearchTextChanged(s.toString())
            }
        })
    }

    override val layoutRes get() = R.layout.fragment_address

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * Returns the cached view for the id, or finds it in the current view and caches it. It throws
     * NullPointerException when there is no view or no such id, and the cast to T is unchecked.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T {
        return viewCache[id] as? T ?: view?.findViewById<T>(id)?.let {
            viewCache[id] = it as View
            it
        }!!
    }

    override fun showAddresses(addresses: List<LocationInfo>) {
        adapter.replaceItems(addresses)
    }
}
