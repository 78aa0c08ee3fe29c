package app.createtask

import app.createtask.asset.CreateWelbeRenFragment
import app.createtask.di.CreateTaskLocationModule
import dagger.Subcomponent

/**
 * The asset picker's part of the graph: AppComponent creates it for App, which keeps it until the
 * screen releases it.
 */
@Subcomponent(modules = [CreateWelbeRenModule::class])
interface CreateWelbeRenComponent {
    fun inject(fragment: CreateWelbeRenFragment)
}

/** The bindings: the tree's app.createtask.di.CreateTaskLocationModule. */
typealias CreateWelbeRenModule = CreateTaskLocationModule
