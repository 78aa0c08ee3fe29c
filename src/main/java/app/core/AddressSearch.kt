/*
 * Runs address searches from the search service on the IO scheduler and delivers the results on
 * the Android main thread; getAddresses forwards to searchAddresses, with limit used as the count.
 */
package app.core

import address.Address2
import app.addresssearch.AddressSearchService
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * SearchAddresses
 */
class AddressSearch(private val addressManager: AddressSearchService) {

    fun searchAddresses(phrase: String, count: Int): Maybe<List<Address2>> {
        // The search only starts when the caller subscribes to the returned Maybe.
        return addressManager.searchAddresses(phrase, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    /** The search under the name AddressPresenter calls. */
    fun getAddresses(phrase: String, limit: Int): Maybe<List<Address2>> = searchAddresses(phrase, limit)
}
