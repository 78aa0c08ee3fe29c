package app.taskdetail

import app.injection3.RouterProvider

/** The parent's router, in the form WatchTaskItemsListFragment calls it. */
fun RouterProvider.getRouter() = router
