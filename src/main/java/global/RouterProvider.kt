package global

/** The screens that import the router provider from here mean app.injection3's. */
typealias RouterProvider = app.injection3.RouterProvider
