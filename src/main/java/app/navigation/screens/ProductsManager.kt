package app.navigation.screens

/** The presenters take the product store under this name. */
typealias ProductsManager = ProductStore
