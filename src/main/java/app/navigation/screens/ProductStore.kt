/*
 * Caches the product list and tells listeners when it changes. loadProducts fetches from the
 * repository and, if the result differs from the cache, stores it and hands productsListeners only
 * the products whose value is new or changed. refreshProducts stores the fetch unconditionally and
 * pings updateListeners with no data. Both run the fetch on an I/O thread and update the cache on
 * the main thread.
 */
package app.navigation.screens

import extensions.SafeLazy
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import product.ProductRepository
import aldalia.com.aldalia.data.model.entities.remote.Product

class ProductStore(
    private val productsRepository: ProductRepository
) {
    /**
     * Read from the repository on first access; later reads use the last list set here.
     */
    // The setter's JVM name differs from setProducts below, which would otherwise clash with it.
    @set:JvmName("replaceProducts")
    private var products by SafeLazy { productsRepository.getProducts() }
    private val productsListeners = mutableListOf<(List<Product>) -> Unit>()
    private val updateListeners = mutableListOf<() -> Unit>()

    private fun onProductsLoaded(products: List<Product>) {
        handleProductsDiffer(products)
    }

    /**
     * Replaces the cache even when unchanged and notifies update listeners without running the
     * diff.
     */
    private fun onProductsUpdated(products: List<Product>) {
        setProducts(products)
        updateListeners.forEach { it.invoke() }
    }

    /**
     * subscribeOn applies to the whole chain wherever it sits, so the fetch runs on I/O, while
     * doOnSuccess, placed after observeOn, runs on the main thread.
     */
    fun loadProducts(): Single<List<Product>> {
        return productsRepository.fetchProducts()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSuccess { products ->
                onProductsLoaded(products)
            }
    }

    fun refreshProducts(): Single<List<Product>> {
        return productsRepository.fetchProducts()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSuccess { products ->
                onProductsUpdated(products)
            }
    }

    /**
     * Products are matched by name and compared by value, and removed products are never reported.
     * Example: cache [A=1, B=2] and fetch [A=1, B=3, C=5] give [B=3, C=5], since C has no match
     * and its value differs from null. Equal lists store and send nothing. Reading products here
     * may trigger the first repository read.
     */
    private fun handleProductsDiffer(newProducts: List<Product>) {
        if (products != newProducts) {
            val differences = mutableListOf<Product>()
            newProducts.forEach { newProduct ->
                val oldProduct = products.find { it.name == newProduct.name }
                if (newProduct.value != oldProduct?.value) {
                    differences.add(newProduct)
                }
            }
            setProducts(newProducts)
            productsListeners.forEach { it.invoke(differences) }
        }
    }

    fun getCurrentProducts(): List<Product> {
        return products
    }

    /**
     * Aliases of getCurrentProducts; Java sees the second one as getProductList, and both hand out
     * the cached list reference.
     */
    fun getProducts2(): List<Product> = getCurrentProducts()

    @JvmName("getProductList")
    fun getProducts(): List<Product> = getCurrentProducts()

    private fun setProducts(newProducts: List<Product>) {
        products = newProducts
    }

    fun addProductsListener(listener: (List<Product>) -> Unit) {
        productsListeners.add(listener)
    }

    fun removeProductsListener(listener: (List<Product>) -> Unit) {
        productsListeners.remove(listener)
    }

    fun addUpdateListener(listener: () -> Unit) {
        updateListeners.add(listener)
    }

    fun removeUpdateListener(listener: () -> Unit) {
        updateListeners.remove(listener)
    }
}
