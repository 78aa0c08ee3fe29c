package product

import app.api.AldaliaApi
import app.prefs.AppPreferences

/** The product parameters' page (AldaliaApi.getProductParams) as ProductRepositoryImpl fetches it. */
internal fun AldaliaApi.getProductsPage() = getProductParams()

/** The saved products (AppPreferences.getProducts) under the property name the repository reads. */
internal val AppPreferences.products get() = getProducts()
