package app.createremark

import dagger.Module
import dagger.Subcomponent

/**
 * The create remark feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [CreateRemarkModule::class])
interface CreateRemarkComponent

/**
 * The bindings the create remark feature adds to the graph. The tree's
 * app.remark.create.CreateRemarkModule takes its place when that feature's classes compile.
 */
@Module
class CreateRemarkModule
