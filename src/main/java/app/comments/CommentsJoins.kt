package app.comments

import aldalia.com.aldalia.data.model.entities.remote.Product
import app.navigation.screens.ProductStore

/** The product list the presenter reads in property form. */
val ProductStore.products: List<Product> get() = getCurrentProducts()
