package backlog

import app.injection3.RouterProvider

/** The parent's router under the call form the asset's activity list uses. */
internal fun RouterProvider.getRouter() = router
