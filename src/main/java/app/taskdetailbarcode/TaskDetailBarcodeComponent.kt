package app.taskdetailbarcode

import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The task detail barcode feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
@Subcomponent(modules = [TaskDetailBarcodeModule::class, CommonUseCaseModule::class])
interface TaskDetailBarcodeComponent

/**
 * The bindings the task detail barcode feature adds to the graph.
 */
@Module
class TaskDetailBarcodeModule
