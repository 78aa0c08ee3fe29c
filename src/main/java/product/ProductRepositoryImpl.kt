/*
 * Fetches products from the server for the domain stored in preferences, unwraps the paged result
 * and saves the list back into preferences. getProducts only reads that saved list, so it reflects
 * the last successful fetch.
 */
package product

import api.ServerApi
import io.reactivex.Single
import app.prefs.AppPreferences
import app.di.repository.ApiCallHandler
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.Product

/**
 * The product repository.
 */
class ProductRepositoryImpl(private val prefs: AppPreferences,
    private val gatewayRepositories: ApiCallHandler) : ProductRepository {

    /**
     * Fetches products from the server and saves them.
     *
     * @return the products
     */
    override fun fetchProducts(): Single<List<Product>> {
        // The service is built on every call from the current domainName, so a changed domain
        // takes effect on the next fetch.
        val api = gatewayRepositories.serviceGenerator.createService(ServerApi::class.java,
            prefs.domainName)
        // Saving happens in doOnSuccess only, so a failed request leaves the stored products
        // untouched and passes the error downstream.
        return api.getProductsPage()
            .map(::toProductList)
            .doOnSuccess(::onProductsFetched)
    }

    private fun onProductsFetched(products: List<Product>) {
        saveProductsParam(products)
    }

    private fun saveProductsParam(products: List<Product>) {
        prefs.saveProducts(products)
    }

    private fun toProductList(pagingResult: PagingResult<List<Product>>) = pagingResult.result

    override fun getProducts(): List<Product> {
        return prefs.products
    }
}
