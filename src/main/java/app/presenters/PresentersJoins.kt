package app.presenters

import android.content.Context
import app.injection3.BaseFragment
import app.injection3.RouterProvider

/*
 * The profile screen reads the parent's router in call form and the context in property form;
 * Moxy finds the screens' presenter binders (PagePresenterProvider, PresenterProvider) by these
 * names.
 */
internal fun RouterProvider.getRouter() = router

internal val BaseFragment.nonNullContext: Context
    get() = getNonNullContext()

class `ProfileFragment$$PresentersBinder` : PagePresenterProvider()

class `GpsServiceFragment$$PresentersBinder` : PresenterProvider()
