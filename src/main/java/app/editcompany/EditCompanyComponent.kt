package app.editcompany

import dagger.Module
import dagger.Subcomponent

/**
 * The edit company feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [EditCompanyModule::class])
interface EditCompanyComponent

/**
 * The bindings the edit company feature adds to the graph.
 */
@Module
class EditCompanyModule
