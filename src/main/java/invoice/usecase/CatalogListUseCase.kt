/*
 * Fetches the ordering catalog list, running the request on the io scheduler and delivering the
 * catalogs on the Android main thread.
 */
package invoice.usecase

import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import invoice.repository.InvoicesRepository
import aldalia.com.aldalia.data.model.entities.remote.invoice.Catalog
import aldalia.com.aldalia.data.model.entities.remote.invoice.Catalogs
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderCatalogResponse

class CatalogListUseCase(private val invoicesRepository: InvoicesRepository) {

    fun getCatalogs(): Maybe<List<Catalog>> {
        return invoicesRepository.getOrderCatalog()
            .map(::extractCatalogs)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun extractCatalogs(it: OrderCatalogResponse): List<Catalog> {
        // A response holding anything other than Catalogs fails this cast, and subscribers receive
        // the ClassCastException as an error.
        return (it.getInvoiceResponse.response as Catalogs).catalogs
    }
}
