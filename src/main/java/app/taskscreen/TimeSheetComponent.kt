package app.taskscreen

/**
 * Built per fragment and cleared again in its onDestroy.
 */
interface TimeSheetComponent {
    fun inject(timeSheetFragment: TimeSheetFragment)
}
