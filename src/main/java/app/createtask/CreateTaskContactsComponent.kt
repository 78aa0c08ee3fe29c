package app.createtask

import app.createtask.di.CreateTaskContactsModule
import app.crm.detail.CreateTaskContactFragment
import dagger.Subcomponent

/**
 * The contact picker's part of the graph: AppComponent creates it for App, which keeps it until the
 * screen releases it.
 */
@Subcomponent(modules = [CreateTaskContactsModule::class])
interface CreateTaskContactsComponent {
    fun inject(fragment: CreateTaskContactFragment)
}
