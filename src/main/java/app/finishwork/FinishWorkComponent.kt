package app.finishwork

import app.settings.FinishWorkPresenterFactory
import app.settings.ViewBinder
import dagger.Subcomponent

/**
 * The finish work feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it; it injects the finish-work screen (ViewBinder.bind).
 */
@Subcomponent(modules = [FinishWorkModule::class])
interface FinishWorkComponent : ViewBinder

/**
 * The bindings the finish work feature adds to the graph: the tree's presenter factory, which
 * holds the router.
 */
typealias FinishWorkModule = FinishWorkPresenterFactory
