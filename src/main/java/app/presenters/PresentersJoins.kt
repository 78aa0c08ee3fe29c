package app.presenters

import android.content.Context
import app.injection3.BaseFragment

/*
 * The profile screen reads the context in property form; Moxy finds the screens' presenter binders
 * (PagePresenterProvider, PresenterProvider) by these names.
 */
internal val BaseFragment.nonNullContext: Context
    get() = getNonNullContext()

class `ProfileFragment$$PresentersBinder` : PagePresenterProvider()

class `GpsServiceFragment$$PresentersBinder` : PresenterProvider()
