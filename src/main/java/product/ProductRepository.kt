package product

import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.Product

/**
 * The interface Product repository.
 */
interface ProductRepository {
    /**
     * Get products.
     *
     * @return the products
     */
    fun getProducts(): List<Product>

    /**
     * Fetches products from the server and saves them.
     *
     * @return the products
     */
    fun fetchProducts(): Single<List<Product>>
}
