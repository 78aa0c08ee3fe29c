package app.taskdetailbarcode

import app.task.details.TaskDetailsBarcodeFactory
import app.usecase.CommonUseCaseModule
import barcode.BarcodeFragment
import dagger.Subcomponent

/**
 * The barcode field's part of the graph: AppComponent creates it for App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [TaskDetailBarcodeModule::class, CommonUseCaseModule::class])
interface TaskDetailBarcodeComponent {
    fun inject(fragment: BarcodeFragment)
}

/** The bindings: the tree's app.task.details.TaskDetailsBarcodeFactory. */
typealias TaskDetailBarcodeModule = TaskDetailsBarcodeFactory
