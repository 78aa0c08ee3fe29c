package invoice.usecase

import k9.Schedulers
import m8.j_2
import o8.AndroidSchedulers
import invoice.repository.InvoicesRepository
import aldalia.com.aldalia.data.model.entities.remote.invoice.Catalog
import aldalia.com.aldalia.data.model.entities.remote.invoice.Catalogs
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderCatalogResponse

/**
 * Loads the ordering catalog off the main thread and delivers the catalog list on the main thread.
 */
class CatalogListUseCase(private val invoicesRepository: InvoicesRepository) {

    fun getCatalogs(): j_2<List<Catalog>> {
        return invoicesRepository.getOrderCatalog()
            .p(::extractCatalogs)
            .w(Schedulers.c())
            .q(AndroidSchedulers.mainThread())
    }

    private fun extractCatalogs(it: OrderCatalogResponse): List<Catalog> {
        // The cast assumes the catalog call always answers with Catalogs; any other payload type
        // fails the stream with a ClassCastException.
        return (it.getInvoiceResponse.response as Catalogs).catalogs
    }
}
