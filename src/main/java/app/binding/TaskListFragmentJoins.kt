package app.binding

import android.content.Context
import app.injection3.BaseFragment

/** The screen's context in the property form the task form screens read. */
internal val BaseFragment.nonNullContext: Context
    get() = getNonNullContext()
