package app.injection3

/**
 * Exposes the router a screen should navigate with.
 */
interface RouterProvider {
    val router: yd.f_2
}
