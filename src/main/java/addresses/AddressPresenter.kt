/*
 * Turns typed search text into address suggestions and builds the final LocationInfo on confirm.
 * onStart opens a stream that onSearchTextChanged feeds. After 800 ms with no new text, it loads
 * up to five addresses and shows them as LocationInfo rows.
 */
package addresses

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.core.AddressSearch
import app.geo.Address2
import app.map.LocationInfo
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AddressPresenter(
    private val router: CommandSender,
    private val errorHandler: ErrorHandler,
    private val addressInteractor: AddressSearch
) : BasePresenter<AddressView>() {

    /**
     * Stays null until onStart subscribes the stream; text typed before then is only stored in
     * text.
     */
    private var emitter: ObservableEmitter<String>? = null
    private var selectedAddress: LocationInfo? = null
    private var text = ""

    fun onSearchTextChanged(text: String) {
        this.text = text
        emitter?.onNext(text)
    }

    override fun onStart() {
        super.onStart()
        val textEmitter = Observable
            .create<String>{ emitter = it }
            .debounce(800, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadAddresses()
            }, {})

        textEmitter.addDisposable()
    }

    fun loadAddresses() {
        // Searches with the text field rather than the debounced value, so the newest text is the
        // one used.
        addressInteractor.getAddresses(text, limit = 5).subscribe({
            publishAddresses(it)
        }, {}).addDisposable()
    }

    private fun publishAddresses(addresses: List<Address2>) {
        val list = addresses.map {
            LocationInfo(
                it.address.orEmpty(),
                it.latitude,
                it.longitude
            )
        }
        view.showAddresses(list)
    }

    fun onAddressConfirmed(address: String) {
        // Keeps the picked suggestion, coordinates included, only while the text still equals its
        // address. For example, picking "Main St 1" and then typing "Main St 12" sends a
        // LocationInfo built from the text alone.
        if (address == selectedAddress?.address) {
            view.onAddressSelected(selectedAddress!!)
        } else {
            view.onAddressSelected(LocationInfo(address))
        }
        router.sendReset()
    }

    fun onBackClicked() {
        router.sendReset()
    }

    fun setLocationInfo(locationInfo: LocationInfo) {
        selectedAddress = locationInfo
    }
}
