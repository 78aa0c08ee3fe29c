package app.createremark

import app.remark.create.CreateRemarkFragment
import dagger.Subcomponent
import app.remark.create.CreateRemarkModule as TreeCreateRemarkModule

/**
 * The create-remark screen's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [CreateRemarkModule::class])
interface CreateRemarkComponent {
    fun inject(fragment: CreateRemarkFragment)
}

/** The bindings: the tree's app.remark.create.CreateRemarkModule. */
typealias CreateRemarkModule = TreeCreateRemarkModule
