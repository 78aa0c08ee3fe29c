package app.createtask

import dagger.Module
import dagger.Subcomponent

/**
 * The create task company feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
@Subcomponent(modules = [CreateTaskCompanyModule::class])
interface CreateTaskCompanyComponent

/**
 * The bindings the create task company feature adds to the graph. The tree's
 * app.createtask.di.CreateTaskCompanyModule takes its place when that feature's classes compile.
 */
@Module
class CreateTaskCompanyModule
