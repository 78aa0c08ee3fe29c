package app.taskscreen

import dagger.Subcomponent

/** The time sheet module under the name AppComponent gives it. */
typealias TimeSheetModule = TimeSheetPresenterFactory

/**
 * Built per fragment and cleared again in its onDestroy.
 */
@Subcomponent(modules = [TimeSheetPresenterFactory::class])
interface TimeSheetComponent {
    fun inject(timeSheetFragment: TimeSheetFragment)
}
